package com.telrofen.welcome_sdk.data.local.db.dao;

import com.telrofen.welcome_sdk.data.local.FeatureConfig;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Stored feature flags; every call returns a source that runs on subscription.
 */
public interface FeatureConfigDao {

    Completable deleteAll();

    Single<List<FeatureConfig>> getAll();

    Single<Long> insert(FeatureConfig config);
}
