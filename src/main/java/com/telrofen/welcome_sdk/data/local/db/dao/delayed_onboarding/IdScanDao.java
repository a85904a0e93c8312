package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface IdScanDao {

    Single<Long> insertIdScan(IdScanEntity entity);

    Completable update(IdScanEntity entity);

    Maybe<IdScanEntity> getIdScanById(long id);

    Single<List<IdScanEntity>> getFilesForDeletion();

    Completable deleteAll();
}
