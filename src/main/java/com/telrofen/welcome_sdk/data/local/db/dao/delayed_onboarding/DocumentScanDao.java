package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface DocumentScanDao {

    Single<Long> insertDocumentScan(DocumentScanEntity entity);

    Completable update(DocumentScanEntity entity);

    Maybe<DocumentScanEntity> getDocumentScanById(long id);

    Completable setDocumentScanResultId(long id, long resultId);

    Single<List<DocumentScanEntity>> getFilesForDeletion();

    Completable deleteAll();
}
