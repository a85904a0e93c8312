package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FlowConfigDao_Impl implements FlowConfigDao {
    final RoomDatabase database;
    private final EntityInsertionAdapter<FlowConfigEntity> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public FlowConfigDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FlowConfigEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `flow_config` (`id`,`flowTag`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FlowConfigEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getFlowTag() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getFlowTag());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM flow_config";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Single<Long> insert(final FlowConfigEntity entity) {
        return new SingleFromCallable<>(new Callable<Long>() {
            @Override
            public Long call() {
                database.beginTransaction();
                try {
                    long id = insertionAdapter.insertAndReturnId(entity);
                    database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<FlowConfigEntity> getFlowConfigById(long id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM flow_config WHERE id = ?", 1);
        query.bindLong(1, id);
        return new MaybeFromCallable<>(new Callable<FlowConfigEntity>() {
            @Override
            public FlowConfigEntity call() {
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int flowTagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "flowTag");
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    String flowTag = cursor.isNull(flowTagColumn) ? null : cursor.getString(flowTagColumn);
                    return new FlowConfigEntity(cursor.getLong(idColumn), flowTag);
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
    public Single<Long> getFlowConfigId(long delayedOnboardingId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT flowConfigId FROM delayed_onboarding WHERE id = ?", 1);
        query.bindLong(1, delayedOnboardingId);
        return new SingleFromCallable<>(new Callable<Long>() {
            @Override
            public Long call() {
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    // An absent row leaves the value null, which fails the Single.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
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
