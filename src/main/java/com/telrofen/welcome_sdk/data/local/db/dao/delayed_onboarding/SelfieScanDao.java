package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface SelfieScanDao {

    Single<List<SelfieScanEntity>> getFilesForDeletion();

    Maybe<SelfieScanEntity> getSelfieScanById(long id);

    Completable update(SelfieScanEntity entity);

    Completable deleteAll();
}
