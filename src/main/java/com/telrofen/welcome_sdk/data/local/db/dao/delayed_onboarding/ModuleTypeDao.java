package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity;

import io.reactivex.Maybe;

public interface ModuleTypeDao {

    void insertAll(ModuleTypeEntity... entities);

    Maybe<String> getModuleTypeName(String moduleType);
}
