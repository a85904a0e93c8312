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

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.CaptureTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity;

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

public final class IdScanDao_Impl implements IdScanDao {
    private static final String COLUMNS = "`id`,`frontScanStatus`,`backScanStatus`,`type`,`isLastCall`,"
            + "`scanStep`,`captureType`,`hasResult`,`isSynced`,`back`,`processIdRequired`,`imagePath`,"
            + "`croppedImagePath`,`maskPhotoPath`,`spoofPhotoPath`,`logsPath`";
    final RoomDatabase __db;
    final EntityInsertionAdapter<IdScanEntity> __insertionAdapterOfIdScanEntity;
    private final EntityDeletionOrUpdateAdapter<IdScanEntity> updateAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    public IdScanDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfIdScanEntity = new EntityInsertionAdapter<IdScanEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `id_scan` (" + COLUMNS
                        + ") VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IdScanEntity entity) {
                bindEntity(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<IdScanEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `id_scan` SET `id` = ?,`frontScanStatus` = ?,`backScanStatus` = ?,"
                        + "`type` = ?,`isLastCall` = ?,`scanStep` = ?,`captureType` = ?,`hasResult` = ?,"
                        + "`isSynced` = ?,`back` = ?,`processIdRequired` = ?,`imagePath` = ?,"
                        + "`croppedImagePath` = ?,`maskPhotoPath` = ?,`spoofPhotoPath` = ?,`logsPath` = ? "
                        + "WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IdScanEntity entity) {
                bindEntity(statement, entity);
                statement.bindLong(17, entity.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM id_scan";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    static void bindEntity(SupportSQLiteStatement statement, IdScanEntity entity) {
        statement.bindLong(1, entity.getId());
        bindText(statement, 2, entity.getFrontScanStatus());
        bindText(statement, 3, entity.getBackScanStatus());
        bindText(statement, 4, entity.getType());
        statement.bindLong(5, entity.isLastCall() ? 1 : 0);
        bindText(statement, 6, entity.getScanStep());
        statement.bindLong(7, CaptureTypeConverter.toIndex(entity.getCaptureType()));
        statement.bindLong(8, entity.getHasResult() ? 1 : 0);
        statement.bindLong(9, entity.isSynced() ? 1 : 0);
        statement.bindLong(10, entity.getBack() ? 1 : 0);
        statement.bindLong(11, entity.getProcessIdRequired() ? 1 : 0);
        bindText(statement, 12, entity.getImagePath());
        bindText(statement, 13, entity.getCroppedImagePath());
        bindText(statement, 14, entity.getMaskPhotoPath());
        bindText(statement, 15, entity.getSpoofPhotoPath());
        bindText(statement, 16, entity.getLogsPath());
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

    private static boolean flag(Cursor cursor, String column) {
        return cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, column)) != 0;
    }

    static IdScanEntity readEntity(Cursor cursor) {
        return new IdScanEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                text(cursor, "frontScanStatus"), text(cursor, "backScanStatus"), text(cursor, "type"),
                flag(cursor, "isLastCall"), text(cursor, "scanStep"),
                CaptureTypeConverter.fromIndex(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "captureType"))),
                flag(cursor, "hasResult"), flag(cursor, "isSynced"), flag(cursor, "back"),
                flag(cursor, "processIdRequired"), text(cursor, "imagePath"), text(cursor, "croppedImagePath"),
                text(cursor, "maskPhotoPath"), text(cursor, "spoofPhotoPath"), text(cursor, "logsPath"),
                optionalText(cursor, "frontImagePath"), optionalText(cursor, "backImagePath"));
    }

    // The side image columns are read where the stored table has them.
    private static String optionalText(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndex(cursor, column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public Single<Long> insertIdScan(IdScanEntity entity) {
        return new SingleFromCallable<Long>(new InsertEntityCallable(this, entity));
    }

    @Override
    public Completable update(final IdScanEntity entity) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                __db.beginTransaction();
                try {
                    updateAdapter.handle(entity);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<IdScanEntity> getIdScanById(long id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM id_scan WHERE id = ?", 1);
        query.bindLong(1, id);
        return new MaybeFromCallable<>(new Callable<IdScanEntity>() {
            @Override
            public IdScanEntity call() {
                Cursor cursor = DBUtil.query(__db, query, false);
                try {
                    return cursor.moveToFirst() ? readEntity(cursor) : null;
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
    public Single<List<IdScanEntity>> getFilesForDeletion() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM id_scan WHERE isSynced = ?", 1);
        query.bindLong(1, 1);
        return new SingleFromCallable<>(new Callable<List<IdScanEntity>>() {
            @Override
            public List<IdScanEntity> call() {
                Cursor cursor = DBUtil.query(__db, query, false);
                try {
                    List<IdScanEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        list.add(readEntity(cursor));
                    }
                    return list;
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
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    deleteAllStatement.release(statement);
                }
            }
        });
    }
}
