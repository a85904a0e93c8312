package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

public class DocumentScan extends BaseModule {
    private final boolean showTutorials;
    private final DocumentType documentType;

    private DocumentScan(Builder builder) {
        super(Modules.DOCUMENT_CAPTURE);
        showTutorials = builder.showTutorials;
        documentType = builder.documentType;
    }

    public boolean isShowTutorials() {
        return showTutorials;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

    public static class Builder {
        private boolean showTutorials;
        private DocumentType documentType;

        public Builder setShowTutorials(boolean showTutorials) {
            this.showTutorials = showTutorials;
            return this;
        }

        public Builder setDocumentType(DocumentType documentType) {
            this.documentType = documentType;
            return this;
        }

        public DocumentScan build() {
            return new DocumentScan(this);
        }
    }
}
