/*
 * Builds a table that turns each DocumentType constant's ordinal into a fixed case number from 1
 * to 10, filled once when the class loads. Each assignment sits in its own try block that swallows
 * NoSuchFieldError, so a constant missing from the DocumentType present at run time is skipped
 * without stopping the other entries.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

class DocumentScanDao_DocumentTypeMap {
    // Maps each DocumentType ordinal to its case index in the DAO's switch statements.
    static final int[] switchMapDocumentType = new int[DocumentType.values().length];

    static {
        try {
            // The array is indexed by ordinal and sized from values(), so NONE, at ordinal 0, maps
            // to case 1.
            switchMapDocumentType[DocumentType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMapDocumentType[DocumentType.FRONT_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMapDocumentType[DocumentType.BACK_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMapDocumentType[DocumentType.ADDRESS_STATEMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMapDocumentType[DocumentType.PAYMENT_PROOF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMapDocumentType[DocumentType.MEDICAL_DOC.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMapDocumentType[DocumentType.OTHER_DOCUMENT_1.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            switchMapDocumentType[DocumentType.OTHER_DOCUMENT_2.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            switchMapDocumentType[DocumentType.OTHER_DOCUMENT_3.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // PASSPORT takes the highest case, 10; any slot left unset keeps Java's default 0,
            // which matches none of the cases.
            switchMapDocumentType[DocumentType.PASSPORT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
