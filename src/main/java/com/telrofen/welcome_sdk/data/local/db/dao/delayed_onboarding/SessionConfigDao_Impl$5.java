/*
 * Wraps one SessionConfigEntity write so it can be submitted as a Callable: call() runs
 * upsertEntity, which passes the entity to the DAO's adapter inside a single database transaction.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity;

import java.util.concurrent.Callable;

class SessionConfigDao_Impl$5 implements Callable {
    private SessionConfigDao_Impl dao;
    private SessionConfigEntity entity;

    private static int stateA = 1;
    private static int stateB = 0;

    public SessionConfigDao_Impl$5(SessionConfigDao_Impl dao, SessionConfigEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    /**
     * setTransactionSuccessful runs only after handle returns normally, so endTransaction in
     * finally commits in that case and rolls back if handle throws.
     */
    private Void upsertEntity() {
        int i = stateB + 117;
        stateA = i % 128;
        if (i % 2 != 0) {
            this.dao.database.beginTransaction();
            try {
                this.dao.entityAdapter.handle(this.entity);
                this.dao.database.setTransactionSuccessful();
            } finally {
                this.dao.database.endTransaction();
            }

            stateA = (stateB + 105) % 128;
            return null;
        }

        this.dao.database.beginTransaction();
        try {
            this.dao.entityAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
        } finally {
            this.dao.database.endTransaction();
        }

        throw null;
    }

    /**
     * The write has no result, so the Void returned by upsertEntity is passed on as the Callable's
     * value.
     */
    @Override
    public Object call() {
        stateA = (stateB + 97) % 128;

        Void result = upsertEntity();

        int i = stateA + 3;
        stateB = i % 128;
        if (i % 2 != 0) {
            int unused = 91 / 0;
        }

        return result;
    }
}
