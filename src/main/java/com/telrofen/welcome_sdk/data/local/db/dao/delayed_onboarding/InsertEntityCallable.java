/*
 * Runs one IdScanEntity insert through the DAO's database and insertion adapter inside a
 * transaction, returning the new row id as a Long.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity;

import java.util.concurrent.Callable;

class InsertEntityCallable implements Callable {
    private IdScanDao_Impl dao;

    private IdScanEntity entity;

    public InsertEntityCallable(final IdScanDao_Impl dao, final IdScanEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    private Long insert() {
        // The insert counts only after setTransactionSuccessful runs; if insertAndReturnId throws,
        // the finally block ends the transaction without that mark, so the transaction is rolled
        // back.
        dao.__db.beginTransaction();
        try {
            final Long r = dao.__insertionAdapterOfIdScanEntity.insertAndReturnId(entity);
            dao.__db.setTransactionSuccessful();
            return r;
        } finally {
            dao.__db.endTransaction();
        }
    }

    @Override
    public Object call() {
        return insert();
    }
}
