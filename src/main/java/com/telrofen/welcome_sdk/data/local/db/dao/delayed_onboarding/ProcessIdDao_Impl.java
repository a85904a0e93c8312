package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class ProcessIdDao_Impl implements ProcessIdDao {
    final RoomDatabase database;

    public ProcessIdDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
