package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface DocumentScanResultDao {

    Single<Long> insertDocumentScanResult(DocumentScanResultEntity entity);

    Completable deleteAll();
}
