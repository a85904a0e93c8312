/*
 * Routes one RxJava emission to a static IncodeWelcome handler for the stored listener: variant 0
 * casts it to ResponseAddNOM151Archive for handleNom151ArchiveAdded, and any other variant casts
 * it to Throwable for handleAddNom151ArchiveError.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.listeners.AddNOM151ArchiveListener;

public final class AddNom151Callback implements io.reactivex.functions.Consumer {
    /**
     * Set once at construction; an emission of the wrong type for the chosen branch fails with
     * ClassCastException.
     */
    public final int variant;
    public final AddNOM151ArchiveListener listener;

    public AddNom151Callback(AddNOM151ArchiveListener addNOM151ArchiveListener, int i) {
        this.variant = i;
        this.listener = addNOM151ArchiveListener;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        AddNOM151ArchiveListener addNOM151ArchiveListener = this.listener;
        switch (i) {
            case 0:
                IncodeWelcome.handleNom151ArchiveAdded(addNOM151ArchiveListener, (ResponseAddNOM151Archive) obj);
                return;
            default:
                IncodeWelcome.handleAddNom151ArchiveError(addNOM151ArchiveListener, (Throwable) obj);
                return;
        }
    }
}
