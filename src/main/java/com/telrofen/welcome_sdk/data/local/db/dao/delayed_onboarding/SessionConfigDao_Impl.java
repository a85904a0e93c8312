package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.OnboardingValidationModule;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SessionConfigDao_Impl implements SessionConfigDao {
    private static final String COLUMNS = "`id`,`interviewId`,`configurationId`,`validationModuleList`,"
            + "`regionIsoCode`,`queueName`,`externalId`,`externalCustomerId`,`externalToken`,`customFields`,`result`";
    final RoomDatabase database;
    private final EntityInsertionAdapter<SessionConfigEntity> insertionAdapter;
    final EntityDeletionOrUpdateAdapter<SessionConfigEntity> entityAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public SessionConfigDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SessionConfigEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `session_config` (" + COLUMNS
                        + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SessionConfigEntity entity) {
                bindEntity(statement, entity);
            }
        };
        this.entityAdapter = new EntityDeletionOrUpdateAdapter<SessionConfigEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `session_config` SET `id` = ?,`interviewId` = ?,`configurationId` = ?,"
                        + "`validationModuleList` = ?,`regionIsoCode` = ?,`queueName` = ?,`externalId` = ?,"
                        + "`externalCustomerId` = ?,`externalToken` = ?,`customFields` = ?,`result` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SessionConfigEntity entity) {
                bindEntity(statement, entity);
                statement.bindLong(12, entity.id());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM session_config";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Binds the eleven columns in table order; the module list is stored as its names joined by commas.
    static void bindEntity(SupportSQLiteStatement statement, SessionConfigEntity entity) {
        statement.bindLong(1, entity.id());
        bindText(statement, 2, entity.interviewId());
        bindText(statement, 3, entity.configurationId());
        List<String> names = new ArrayList<>();
        for (OnboardingValidationModule module : entity.validationModuleList()) {
            names.add(module.name());
        }
        statement.bindString(4, TextUtils.join(",", names));
        bindText(statement, 5, entity.regionIsoCode());
        bindText(statement, 6, entity.queueName());
        bindText(statement, 7, entity.externalId());
        bindText(statement, 8, entity.externalCustomerId());
        bindText(statement, 9, entity.externalToken());
        bindText(statement, 10, entity.customFields());
        bindText(statement, 11, entity.getResult());
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public Single<Long> insert(final SessionConfigEntity entity) {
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
    public Completable updateSessionConfig(SessionConfigEntity entity) {
        return new CompletableFromCallable(new SessionConfigDao_Impl$5(this, entity));
    }

    @Override
    public Maybe<SessionConfigEntity> getSessionConfigById(long id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM session_config WHERE id = ?", 1);
        query.bindLong(1, id);
        return new MaybeFromCallable<>(new Callable<SessionConfigEntity>() {
            @Override
            public SessionConfigEntity call() {
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    List<OnboardingValidationModule> modules = new ArrayList<>();
                    String names = text(cursor, "validationModuleList");
                    if (!TextUtils.isEmpty(names)) {
                        for (String name : names.split(",")) {
                            modules.add(OnboardingValidationModule.valueOf(name));
                        }
                    }
                    SessionConfigEntity entity = new SessionConfigEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                            text(cursor, "interviewId"), text(cursor, "configurationId"), modules,
                            text(cursor, "regionIsoCode"), text(cursor, "queueName"), text(cursor, "externalId"),
                            text(cursor, "externalCustomerId"), text(cursor, "externalToken"),
                            text(cursor, "customFields"));
                    entity.setResult(text(cursor, "result"));
                    return entity;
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

    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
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
