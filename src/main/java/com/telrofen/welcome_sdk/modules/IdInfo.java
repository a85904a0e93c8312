package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.IdCategory;

public class IdInfo extends BaseModule {
    private final boolean editableOcr;
    private final IdCategory idCategory;

    private IdInfo(Builder builder) {
        super(Modules.EDITABLE_OCR);
        editableOcr = builder.editableOcr;
        idCategory = builder.idCategory;
    }

    public boolean isEditableOcr() {
        return editableOcr;
    }

    public IdCategory getIdCategory() {
        return idCategory;
    }

    public static class Builder {
        private boolean editableOcr;
        private IdCategory idCategory;

        public Builder setEditableOcr(boolean editableOcr) {
            this.editableOcr = editableOcr;
            return this;
        }

        public Builder setIdCategory(IdCategory idCategory) {
            this.idCategory = idCategory;
            return this;
        }

        public IdInfo build() {
            return new IdInfo(this);
        }
    }
}
