package errors;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import io.reactivex.functions.Function;

/**
 * Turns the error of a failed repository call into the error source the repository maps it to;
 * kind 8 is the ID upload, any other kind the face request.
 */
public final class ErrorResumeFunction implements Function {
    public final int kind;

    public ErrorResumeFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object error) {
        if (this.kind == 8) {
            return IncodeWelcomeRepository.accessHandleError((Throwable) error);
        }
        return IncodeWelcomeRepository.accessErrorSource((Throwable) error);
    }
}
