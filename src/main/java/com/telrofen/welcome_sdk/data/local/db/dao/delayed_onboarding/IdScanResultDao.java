package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface IdScanResultDao {

    Single<Long> insertIdScanResult(IdScanResultEntity entity);

    Completable deleteAll();
}
