package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProcessIdDao_Impl implements ProcessIdDao {
    final RoomDatabase database;
    private final SharedSQLiteStatement markSyncedStatement;

    public ProcessIdDao_Impl(RoomDatabase database) {
        this.database = database;
        this.markSyncedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE process_id SET isSynced = 1 WHERE processId = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Maybe<ProcessIdEntity> getProcessIdById(long id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM process_id WHERE id = ?", 1);
        query.bindLong(1, id);
        return new MaybeFromCallable<>(new Callable<ProcessIdEntity>() {
            @Override
            public ProcessIdEntity call() {
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    return new ProcessIdEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                            cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "processId")),
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isSynced")) != 0);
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
    public Completable markSynced(final long processId) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement statement = markSyncedStatement.acquire();
                statement.bindLong(1, processId);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    markSyncedStatement.release(statement);
                }
            }
        });
    }
}
