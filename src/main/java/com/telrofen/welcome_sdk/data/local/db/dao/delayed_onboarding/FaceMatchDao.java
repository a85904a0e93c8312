package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

public interface FaceMatchDao {

    Single<Long> insertFaceMatch(FaceMatchEntity entity);

    Completable updateFaceMatch(FaceMatchEntity entity);

    Maybe<FaceMatchEntity> getFaceMatchById(long id);

    Completable deleteAll();
}
