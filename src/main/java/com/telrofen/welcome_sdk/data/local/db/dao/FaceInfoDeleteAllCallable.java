/*
 * Runs the DAO's shared delete-all statement as a Callable inside a database transaction, ending
 * the transaction and releasing the statement back to the DAO even when the delete throws.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
class FaceInfoDeleteAllCallable implements Callable<Void> {
    private FaceInfoDao_Impl daoImpl;

    public FaceInfoDeleteAllCallable(FaceInfoDao_Impl daoImpl) {
        this.daoImpl = daoImpl;
    }

    @Override
    public Void call() {
        SupportSQLiteStatement localSqlStatement = this.daoImpl.deleteAllStatement.acquire();

        this.daoImpl.database.beginTransaction();
        try {
            localSqlStatement.executeUpdateDelete();
            // Only this success mark lets endTransaction commit; if executeUpdateDelete throws, it
            // is skipped and the delete rolls back.
            this.daoImpl.database.setTransactionSuccessful();
            return null;
        } finally {
            this.daoImpl.database.endTransaction();
            this.daoImpl.deleteAllStatement.release(localSqlStatement);
        }
    }
}
