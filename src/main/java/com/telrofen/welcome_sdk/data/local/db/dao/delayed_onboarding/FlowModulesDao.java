package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

public interface FlowModulesDao {

    Completable setFlowModules(FlowModulesEntity entity);

    Maybe<List<FlowModulesEntity>> getFlowModulesByConfigId(long configId);

    Maybe<Long> getModuleIdByConfigId(long configId, String moduleType);

    Completable deleteAll();
}
