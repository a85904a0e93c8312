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

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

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

public final class DocumentScanDao_Impl implements DocumentScanDao {
    final RoomDatabase database;
    private final EntityInsertionAdapter<DocumentScanEntity> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<DocumentScanEntity> updateAdapter;
    private final SharedSQLiteStatement setResultIdStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public DocumentScanDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DocumentScanEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `document_scan` (`id`,`filePath`,`documentType`,`barcode`,"
                        + "`isCompleted`,`resultSent`,`resultId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DocumentScanEntity entity) {
                bindEntity(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DocumentScanEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `document_scan` SET `id` = ?,`filePath` = ?,`documentType` = ?,"
                        + "`barcode` = ?,`isCompleted` = ?,`resultSent` = ?,`resultId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DocumentScanEntity entity) {
                bindEntity(statement, entity);
                statement.bindLong(8, entity.getId());
            }
        };
        this.setResultIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE document_scan SET resultId = ? WHERE id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM document_scan";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Stores a document type by its constant name.
    static String documentTypeName(DocumentType type) {
        switch (DocumentScanDao_DocumentTypeMap.switchMapDocumentType[type.ordinal()]) {
            case 1:
                return "NONE";
            case 2:
                return "FRONT_ID";
            case 3:
                return "BACK_ID";
            case 4:
                return "ADDRESS_STATEMENT";
            case 5:
                return "PAYMENT_PROOF";
            case 6:
                return "MEDICAL_DOC";
            case 7:
                return "OTHER_DOCUMENT_1";
            case 8:
                return "OTHER_DOCUMENT_2";
            case 9:
                return "OTHER_DOCUMENT_3";
            case 10:
                return "PASSPORT";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
        }
    }

    static void bindEntity(SupportSQLiteStatement statement, DocumentScanEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getFilePath() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getFilePath());
        }
        if (entity.getDocumentType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, documentTypeName(entity.getDocumentType()));
        }
        if (entity.getBarcode() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getBarcode());
        }
        statement.bindLong(5, entity.isCompleted() ? 1 : 0);
        statement.bindLong(6, entity.getResultSent() ? 1 : 0);
        statement.bindLong(7, entity.getResultId());
    }

    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    static DocumentScanEntity readEntity(Cursor cursor) {
        String type = text(cursor, "documentType");
        return new DocumentScanEntity(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                text(cursor, "filePath"), type == null ? null : DocumentType.valueOf(type), text(cursor, "barcode"),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isCompleted")) != 0,
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "resultSent")) != 0,
                cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "resultId")),
                optionalText(cursor, "firstImage"), optionalText(cursor, "secondImage"),
                optionalText(cursor, "thirdImage"), optionalText(cursor, "fourthImage"));
    }

    // Page image columns are read where the stored table has them.
    private static String optionalText(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndex(cursor, column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public Single<Long> insertDocumentScan(final DocumentScanEntity entity) {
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
    public Completable update(final DocumentScanEntity entity) {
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
    public Maybe<DocumentScanEntity> getDocumentScanById(long id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM document_scan WHERE id = ?", 1);
        query.bindLong(1, id);
        return new MaybeFromCallable<>(new Callable<DocumentScanEntity>() {
            @Override
            public DocumentScanEntity call() {
                Cursor cursor = DBUtil.query(database, query, false);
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
    public Completable setDocumentScanResultId(final long id, final long resultId) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement statement = setResultIdStatement.acquire();
                statement.bindLong(1, resultId);
                statement.bindLong(2, id);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    setResultIdStatement.release(statement);
                }
            }
        });
    }

    @Override
    public Single<List<DocumentScanEntity>> getFilesForDeletion() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM document_scan WHERE resultSent = ?", 1);
        query.bindLong(1, 1);
        return new SingleFromCallable<>(new Callable<List<DocumentScanEntity>>() {
            @Override
            public List<DocumentScanEntity> call() {
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    List<DocumentScanEntity> list = new ArrayList<>(cursor.getCount());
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
