package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public interface SessionConfigDao {

    Single<Long> insert(SessionConfigEntity entity);

    Completable updateSessionConfig(SessionConfigEntity entity);

    Maybe<SessionConfigEntity> getSessionConfigById(long id);

    Completable deleteAll();
}
