package com.telrofen.welcome_sdk.data.local.db.dao;

import com.telrofen.welcome_sdk.data.local.FaceInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

/**
 * Stored face templates; every call returns a source that runs on subscription.
 */
public interface FaceInfoDao {

    Completable addFaceInfo(FaceInfo faceInfo);

    Completable deleteFaceInfos();

    Maybe<List<FaceInfo>> getFaceInfos();

    Maybe<List<FaceInfo>> getFaceInfosByCustomerId(String customerId);

    Completable removeFaceInfo(String id);

    Completable setFaceInfos(List<FaceInfo> faceInfos);
}
