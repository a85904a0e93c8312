/*
 * Delivers a document capture or validation result to IncodeWelcome together with the captured
 * BiConsumer, document type and listener. Code 0 treats the incoming value as a BaseResult, and
 * every other code treats it as a DocumentValidationResult.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.listeners.BaseListener;
import com.telrofen.welcome_sdk.listeners.BiConsumer;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import com.telrofen.welcome_sdk.results.BaseResult;
import functional.SingleConsumer;

public final class DocumentValidationConsumer implements SingleConsumer {
    public final BiConsumer consumer;
    public final BaseListener listener;
    /**
     * The same document type accompanies every result this instance delivers.
     */
    public final DocumentType documentType;
    public final int switching_field;

    public DocumentValidationConsumer(BiConsumer biConsumer, DocumentType documentType, BaseListener baseListener, int type) {
        this.switching_field = type;
        this.consumer = biConsumer;
        this.documentType = documentType;
        this.listener = baseListener;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                // A value of another type throws ClassCastException at the cast, before the
                // handler runs.
                IncodeWelcome.onDocumentCaptureResult(this.consumer, this.documentType, this.listener, (BaseResult) obj);
                return;
            default:
                IncodeWelcome.onDocumentValidationResult(this.consumer, this.documentType, this.listener, (DocumentValidationResult) obj);
                return;
        }
    }
}
