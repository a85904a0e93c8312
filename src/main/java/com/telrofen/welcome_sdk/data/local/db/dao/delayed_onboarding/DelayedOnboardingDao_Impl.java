package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class DelayedOnboardingDao_Impl implements DelayedOnboardingDao {
    final RoomDatabase db;
    private final EntityInsertionAdapter<DelayedOnboardingEntity> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<DelayedOnboardingEntity> updateAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public DelayedOnboardingDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<DelayedOnboardingEntity>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `delayed_onboarding` (`id`,`sessionConfigId`,`flowConfigId`,"
                        + "`isCompleted`,`isSynced`,`resultCode`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DelayedOnboardingEntity entity) {
                bindEntity(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DelayedOnboardingEntity>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `delayed_onboarding` SET `id` = ?,`sessionConfigId` = ?,"
                        + "`flowConfigId` = ?,`isCompleted` = ?,`isSynced` = ?,`resultCode` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DelayedOnboardingEntity entity) {
                bindEntity(statement, entity);
                statement.bindLong(7, entity.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM delayed_onboarding";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    static void bindEntity(SupportSQLiteStatement statement, DelayedOnboardingEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSessionConfigId());
        statement.bindLong(3, entity.getFlowConfigId());
        statement.bindLong(4, entity.isCompleted() ? 1 : 0);
        statement.bindLong(5, entity.isSynced() ? 1 : 0);
        if (entity.getResultCode() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getResultCode());
        }
    }

    @Override
    public Single<Long> insert(final DelayedOnboardingEntity entity) {
        return new SingleFromCallable<>(new Callable<Long>() {
            @Override
            public Long call() {
                db.beginTransaction();
                try {
                    long id = insertionAdapter.insertAndReturnId(entity);
                    db.setTransactionSuccessful();
                    return id;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable updateDelayedOnboarding(final DelayedOnboardingEntity entity) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                db.beginTransaction();
                try {
                    updateAdapter.handle(entity);
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<DelayedOnboardingEntity> getDelayedOnboardingById(long id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM delayed_onboarding WHERE id = ?", 1);
        query.bindLong(1, id);
        return new MaybeFromCallable<>(new Callable<DelayedOnboardingEntity>() {
            @Override
            public DelayedOnboardingEntity call() {
                Cursor cursor = DBUtil.query(db, query, false);
                try {
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    int resultCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resultCode");
                    return new DelayedOnboardingEntity(
                            cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                            cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "sessionConfigId")),
                            cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "flowConfigId")),
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted")) != 0,
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isSynced")) != 0,
                            cursor.isNull(resultCodeColumn) ? null : cursor.getString(resultCodeColumn));
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Single<List<DelayedOnboardingEntity>> getCompletedUnsyncedOnboardings() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM delayed_onboarding WHERE isCompleted = ? AND isSynced = ?", 2);
        query.bindLong(1, 1);
        query.bindLong(2, 0);
        return new SingleFromCallable<List<DelayedOnboardingEntity>>(new DelayedOnboardingDao_Impl$8(this, query));
    }

    @Override
    public Completable deleteAll() {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return null;
                } finally {
                    db.endTransaction();
                    deleteAllStatement.release(statement);
                }
            }
        });
    }
}
