package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CaptureTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringFloatTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public final class SelfieScanDao_Impl implements SelfieScanDao {
    final RoomDatabase database;
    final MapStringFloatTypeConverter mapStringFloatTypeConverter = MapStringFloatTypeConverter.INSTANCE;
    final CaptureTypeConverter captureTypeConverter = CaptureTypeConverter.INSTANCE;
    private final EntityDeletionOrUpdateAdapter<SelfieScanEntity> updateAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public SelfieScanDao_Impl(RoomDatabase database) {
        this.database = database;
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SelfieScanEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `selfie_scan` SET `id` = ?,`imagePath` = ?,`metrics` = ?,`captureType` = ?,"
                        + "`isCompleted` = ?,`isSynced` = ?,`croppedImagePath` = ?,`videoPath` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SelfieScanEntity entity) {
                statement.bindLong(1, entity.getId());
                bindText(statement, 2, entity.getImagePath());
                bindText(statement, 3, mapStringFloatTypeConverter.values(entity.getMetrics()));
                statement.bindLong(4, captureTypeConverter.toIndex(entity.getCaptureType()));
                statement.bindLong(5, entity.isCompleted() ? 1 : 0);
                statement.bindLong(6, entity.isSynced() ? 1 : 0);
                bindText(statement, 7, entity.getCroppedImagePath());
                bindText(statement, 8, entity.getVideoPath());
                statement.bindLong(9, entity.getId());
            }
        };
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

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public Maybe<SelfieScanEntity> getSelfieScanById(long id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM selfie_scan WHERE id = ?", 1);
        query.bindLong(1, id);
        return new MaybeFromCallable<>(new Callable<SelfieScanEntity>() {
            @Override
            public SelfieScanEntity call() {
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    return new SelfieScanEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                            text(cursor, "imagePath"), mapStringFloatTypeConverter.values(text(cursor, "metrics")),
                            captureTypeConverter.fromIndex(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "captureType"))),
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted")) != 0,
                            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isSynced")) != 0,
                            text(cursor, "croppedImagePath"), text(cursor, "videoPath"));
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
    public Completable update(final SelfieScanEntity entity) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                database.beginTransaction();
                try {
                    updateAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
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
