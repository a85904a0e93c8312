package com.telrofen.welcome_sdk.modules;

public class AES extends BaseModule {
    private final boolean uploadDocument;
    private final boolean downloadDocument;

    private AES(Builder builder) {
        super(Modules.AE_SIGNATURE);
        uploadDocument = builder.uploadDocument;
        downloadDocument = builder.downloadDocument;
    }

    public boolean isUploadDocument() {
        return uploadDocument;
    }

    public boolean isDownloadDocument() {
        return downloadDocument;
    }

    public static class Builder {
        private boolean uploadDocument;
        private boolean downloadDocument;

        public Builder setUploadDocument(boolean uploadDocument) {
            this.uploadDocument = uploadDocument;
            return this;
        }

        public Builder setDownloadDocument(boolean downloadDocument) {
            this.downloadDocument = downloadDocument;
            return this;
        }

        public AES build() {
            return new AES(this);
        }
    }
}
