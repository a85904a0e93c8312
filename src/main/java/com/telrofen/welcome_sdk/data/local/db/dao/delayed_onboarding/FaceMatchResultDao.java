package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface FaceMatchResultDao {

    Single<Long> insertFaceMatchResult(FaceMatchResultEntity entity);

    Completable deleteAll();
}
