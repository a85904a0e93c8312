package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface DelayedOnboardingDao {

    Single<Long> insert(DelayedOnboardingEntity entity);

    Completable updateDelayedOnboarding(DelayedOnboardingEntity entity);

    Maybe<DelayedOnboardingEntity> getDelayedOnboardingById(long id);

    Single<List<DelayedOnboardingEntity>> getCompletedUnsyncedOnboardings();

    Completable deleteAll();
}
