package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CaptureTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringFloatTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public final class SelfieScanDao_Impl implements SelfieScanDao {
    final RoomDatabase database;
    final MapStringFloatTypeConverter mapStringFloatTypeConverter = MapStringFloatTypeConverter.INSTANCE;
    final CaptureTypeConverter captureTypeConverter = CaptureTypeConverter.INSTANCE;
    private final SharedSQLiteStatement deleteAllStatement;

    public SelfieScanDao_Impl(RoomDatabase database) {
        this.database = database;
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM selfie_scan";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Arrays.<Class<?>>asList(MapStringFloatTypeConverter.class, CaptureTypeConverter.class);
    }

    @Override
    public Single<List<SelfieScanEntity>> getFilesForDeletion() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM selfie_scan WHERE isSynced = ?", 1);
        query.bindLong(1, 1);
        return new SingleFromCallable<List<SelfieScanEntity>>(new SelfieScanDao_Impl$8(this, query));
    }

    @Override
    public Completable deleteAll() {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(statement);
                }
            }
        });
    }
}
