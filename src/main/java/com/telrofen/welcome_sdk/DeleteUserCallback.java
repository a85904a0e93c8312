/*
 * Passes one RxJava emission to IncodeWelcome with the stored listener: variant 0 casts it to
 * ResponseSuccess for handleDeleteUserSuccess, every other variant casts it to Throwable for
 * handleDeleteUserError.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;

public final class DeleteUserCallback implements io.reactivex.functions.Consumer {
    public final int variant;
    public final IncodeWelcome.DeleteUserListener listener;

    public DeleteUserCallback(IncodeWelcome.DeleteUserListener deleteUserListener, int i) {
        this.variant = i;
        this.listener = deleteUserListener;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        IncodeWelcome.DeleteUserListener deleteUserListener = this.listener;
        switch (i) {
            case 0:
                IncodeWelcome.handleDeleteUserSuccess(deleteUserListener, (ResponseSuccess) obj);
                return;
            // Any non-zero variant, not just 1, lands here.
            default:
                IncodeWelcome.handleDeleteUserError(deleteUserListener, (Throwable) obj);
                return;
        }
    }
}
