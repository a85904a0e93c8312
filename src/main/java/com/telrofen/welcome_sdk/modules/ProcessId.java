package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.IdCategory;

public class ProcessId extends BaseModule {
    private final IdCategory idCategory;

    private ProcessId(Builder builder) {
        super(Modules.PROCESS_ID);
        idCategory = builder.idCategory;
    }

    public IdCategory getIdCategory() {
        return idCategory;
    }

    public static class Builder {
        private IdCategory idCategory;

        public Builder setIdCategory(IdCategory idCategory) {
            this.idCategory = idCategory;
            return this;
        }

        public ProcessId build() {
            return new ProcessId(this);
        }
    }
}
