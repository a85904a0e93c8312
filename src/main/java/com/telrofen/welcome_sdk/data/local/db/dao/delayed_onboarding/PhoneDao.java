package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import io.reactivex.Completable;

public interface PhoneDao {

    Completable deleteAll();
}
