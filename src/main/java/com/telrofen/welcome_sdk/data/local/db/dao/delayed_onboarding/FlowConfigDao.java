package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public interface FlowConfigDao {

    Single<Long> insert(FlowConfigEntity entity);

    Maybe<FlowConfigEntity> getFlowConfigById(long id);

    Single<Long> getFlowConfigId(long delayedOnboardingId);

    Completable deleteAll();
}
