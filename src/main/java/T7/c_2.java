package T7;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/** Repeat handler of the results polling: each repeat waits for the repository's delay. */
public final class c_2 implements Function {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object completions) {
        return IncodeWelcomeRepository.accessAsSource((Observable) completions);
    }
}
