package com.telrofen.welcome_sdk.data.local.db.dao;

import java.util.concurrent.Callable;

import v2.h_2;

/**
 * Deletes all face info rows in one transaction.
 */
class FaceInfoDeleteAllCallable implements Callable<Void> {
    private FaceInfoDao_Impl daoImpl;

    public FaceInfoDeleteAllCallable(FaceInfoDao_Impl daoImpl) {
        this.daoImpl = daoImpl;
    }

    @Override
    public Void call() {
        h_2 localSqlStatement = this.daoImpl.deleteAllStatement.acquire();

        this.daoImpl.database.beginTransaction();
        try {
            localSqlStatement.s();
            this.daoImpl.database.setTransactionSuccessful();
            return null;
        } finally {
            // Runs even if the delete throws, so the transaction never stays open; without
            // setTransactionSuccessful the delete is rolled back.
            this.daoImpl.database.endTransaction();
            // Released after the transaction ends so the pooled statement is reusable by later
            // calls.
            this.daoImpl.deleteAllStatement.release(localSqlStatement);
        }
    }
}
