package com.telrofen.welcome_sdk.modules;

public class EKYB extends BaseModule {
    private final boolean showBusinessName;
    private final boolean showAddress;
    private final boolean showTaxId;

    private EKYB(Builder builder) {
        super(Modules.EKYB);
        showBusinessName = builder.showBusinessName;
        showAddress = builder.showAddress;
        showTaxId = builder.showTaxId;
    }

    public boolean isShowBusinessName() {
        return showBusinessName;
    }

    public boolean isShowAddress() {
        return showAddress;
    }

    public boolean isShowTaxId() {
        return showTaxId;
    }

    public static class Builder {
        private boolean showBusinessName;
        private boolean showAddress;
        private boolean showTaxId;

        public Builder setShowBusinessName(boolean showBusinessName) {
            this.showBusinessName = showBusinessName;
            return this;
        }

        public Builder setShowAddress(boolean showAddress) {
            this.showAddress = showAddress;
            return this;
        }

        public Builder setShowTaxId(boolean showTaxId) {
            this.showTaxId = showTaxId;
            return this;
        }

        public EKYB build() {
            return new EKYB(this);
        }
    }
}
