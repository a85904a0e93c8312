/*
 * Pairs a repository with one untyped argument and a boolean, and forwards them to one of three
 * repository helpers chosen by kind when used as an RxJava Function.
 */
package com.telrofen.welcome_sdk.data;

import io.reactivex.functions.Function;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;

public final class StartMatchMapper implements Function {
    // Selects which repository call apply() forwards to, and so how argument is cast.
    public final int kind;
    public final Object argument;
    public final boolean flag;
    public final IncodeWelcomeRepository repository;

    public StartMatchMapper(IncodeWelcomeRepository repository, Object argument, boolean flag, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object item) {
        // argument is cast to FaceMatch.MatchType for kind 0, to an ImageType array for kind 1 and
        // to an IdInfoModel otherwise. The default branch also differs in its item: it expects a
        // String, not a ResponseOnboardingStart, so it only fits a stream of strings.
        switch (this.kind) {
            case 0:
                return IncodeWelcomeRepository.accessFaceMatchAfterStart(this.repository, (FaceMatch.MatchType) this.argument, this.flag, (ResponseOnboardingStart) item);
            case 1:
                return IncodeWelcomeRepository.accessFetchImagesFlaggedAfterStart(this.repository, (ImageType[]) this.argument, this.flag, (ResponseOnboardingStart) item);
            default:
                return IncodeWelcomeRepository.accessSubmitIdInfo(this.repository, (IdInfoModel) this.argument, this.flag, (String) item);
        }
    }
}
