package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Access to the stored ID processing steps.
 */
public interface ProcessIdDao {

    Maybe<ProcessIdEntity> getProcessIdById(long id);

    Completable markSynced(long processId);
}
