package com.telrofen.welcome_sdk.modules;

public class EKYC extends BaseModule {
    private final boolean verifyName;
    private final DataInputSource nameSource;
    private final boolean verifyEmail;
    private final DataInputSource emailSource;
    private final boolean verifyAddress;
    private final DataInputSource addressSource;
    private final boolean verifyPhone;
    private final DataInputSource phoneSource;
    private final boolean verifyTaxId;
    private final DataInputSource taxIdSource;
    private final boolean verifyDateOfBirth;
    private final DataInputSource dateOfBirthSource;
    private final boolean verifyNationality;
    private final DataInputSource nationalitySource;

    private EKYC(Builder builder) {
        super(Modules.EKYC);
        verifyName = builder.verifyName;
        nameSource = builder.nameSource;
        verifyEmail = builder.verifyEmail;
        emailSource = builder.emailSource;
        verifyAddress = builder.verifyAddress;
        addressSource = builder.addressSource;
        verifyPhone = builder.verifyPhone;
        phoneSource = builder.phoneSource;
        verifyTaxId = builder.verifyTaxId;
        taxIdSource = builder.taxIdSource;
        verifyDateOfBirth = builder.verifyDateOfBirth;
        dateOfBirthSource = builder.dateOfBirthSource;
        verifyNationality = builder.verifyNationality;
        nationalitySource = builder.nationalitySource;
    }

    public boolean isVerifyName() {
        return verifyName;
    }

    public DataInputSource getNameSource() {
        return nameSource;
    }

    public boolean isVerifyEmail() {
        return verifyEmail;
    }

    public DataInputSource getEmailSource() {
        return emailSource;
    }

    public boolean isVerifyAddress() {
        return verifyAddress;
    }

    public DataInputSource getAddressSource() {
        return addressSource;
    }

    public boolean isVerifyPhone() {
        return verifyPhone;
    }

    public DataInputSource getPhoneSource() {
        return phoneSource;
    }

    public boolean isVerifyTaxId() {
        return verifyTaxId;
    }

    public DataInputSource getTaxIdSource() {
        return taxIdSource;
    }

    public boolean isVerifyDateOfBirth() {
        return verifyDateOfBirth;
    }

    public DataInputSource getDateOfBirthSource() {
        return dateOfBirthSource;
    }

    public boolean isVerifyNationality() {
        return verifyNationality;
    }

    public DataInputSource getNationalitySource() {
        return nationalitySource;
    }

    /** Where a verified value is read from. */
    public enum DataInputSource {
        USER_INPUT,
        DOCUMENT,
        PROOF_OF_ADDRESS;

        /** The source named by the flow configuration's value, USER_INPUT where it names none. */
        public static DataInputSource getRotationAngle(String value) {
            for (DataInputSource source : values()) {
                if (source.name().equalsIgnoreCase(value)) {
                    return source;
                }
            }
            return USER_INPUT;
        }
    }

    public static class Builder {
        private boolean verifyName;
        private DataInputSource nameSource;
        private boolean verifyEmail;
        private DataInputSource emailSource;
        private boolean verifyAddress;
        private DataInputSource addressSource;
        private boolean verifyPhone;
        private DataInputSource phoneSource;
        private boolean verifyTaxId;
        private DataInputSource taxIdSource;
        private boolean verifyDateOfBirth;
        private DataInputSource dateOfBirthSource;
        private boolean verifyNationality;
        private DataInputSource nationalitySource;

        public Builder setVerifyName(boolean verifyName) {
            this.verifyName = verifyName;
            return this;
        }

        public Builder setNameSource(DataInputSource nameSource) {
            this.nameSource = nameSource;
            return this;
        }

        public Builder setVerifyEmail(boolean verifyEmail) {
            this.verifyEmail = verifyEmail;
            return this;
        }

        public Builder setEmailSource(DataInputSource emailSource) {
            this.emailSource = emailSource;
            return this;
        }

        public Builder setVerifyAddress(boolean verifyAddress) {
            this.verifyAddress = verifyAddress;
            return this;
        }

        public Builder setAddressSource(DataInputSource addressSource) {
            this.addressSource = addressSource;
            return this;
        }

        public Builder setVerifyPhone(boolean verifyPhone) {
            this.verifyPhone = verifyPhone;
            return this;
        }

        public Builder setPhoneSource(DataInputSource phoneSource) {
            this.phoneSource = phoneSource;
            return this;
        }

        public Builder setVerifyTaxId(boolean verifyTaxId) {
            this.verifyTaxId = verifyTaxId;
            return this;
        }

        public Builder setTaxIdSource(DataInputSource taxIdSource) {
            this.taxIdSource = taxIdSource;
            return this;
        }

        public Builder setVerifyDateOfBirth(boolean verifyDateOfBirth) {
            this.verifyDateOfBirth = verifyDateOfBirth;
            return this;
        }

        public Builder setDateOfBirthSource(DataInputSource dateOfBirthSource) {
            this.dateOfBirthSource = dateOfBirthSource;
            return this;
        }

        public Builder setVerifyNationality(boolean verifyNationality) {
            this.verifyNationality = verifyNationality;
            return this;
        }

        public Builder setNationalitySource(DataInputSource nationalitySource) {
            this.nationalitySource = nationalitySource;
            return this;
        }

        public EKYC build() {
            return new EKYC(this);
        }
    }
}
