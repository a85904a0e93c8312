package com.telrofen.welcome_sdk.modules;

public class NfcScan extends BaseModule {
    private final boolean showNfcSymbolConfirmationScreen;
    private final boolean processNfcData;
    private final boolean showInitialDataConfirmationScreen;

    private NfcScan(Builder builder) {
        super(Modules.NFC_SCAN);
        showNfcSymbolConfirmationScreen = builder.showNfcSymbolConfirmationScreen;
        processNfcData = builder.processNfcData;
        showInitialDataConfirmationScreen = builder.showInitialDataConfirmationScreen;
    }

    public boolean isShowNfcSymbolConfirmationScreen() {
        return showNfcSymbolConfirmationScreen;
    }

    public boolean isProcessNfcData() {
        return processNfcData;
    }

    public boolean isShowInitialDataConfirmationScreen() {
        return showInitialDataConfirmationScreen;
    }

    public static class Builder {
        private boolean showNfcSymbolConfirmationScreen;
        private boolean processNfcData;
        private boolean showInitialDataConfirmationScreen;

        public Builder setShowNfcSymbolConfirmationScreen(boolean showNfcSymbolConfirmationScreen) {
            this.showNfcSymbolConfirmationScreen = showNfcSymbolConfirmationScreen;
            return this;
        }

        public Builder setProcessNfcData(boolean processNfcData) {
            this.processNfcData = processNfcData;
            return this;
        }

        public Builder setShowInitialDataConfirmationScreen(boolean showInitialDataConfirmationScreen) {
            this.showInitialDataConfirmationScreen = showInitialDataConfirmationScreen;
            return this;
        }

        public NfcScan build() {
            return new NfcScan(this);
        }
    }
}
