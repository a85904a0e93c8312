package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ProcessIdResultDao {

    Single<Long> insertProcessIdResult(ProcessIdResultEntity entity);

    Completable deleteAll();
}
