package com.telrofen.welcome_sdk.data.remote.errors;

import com.telrofen.welcome_sdk.data.local.TypeOfID;

/**
 * Carries the ID type that was classified, with no message or cause; extending Throwable directly
 * makes it a checked type.
 */
public class ScanClassificationError extends Throwable {
    private final TypeOfID typeOfId;

    public ScanClassificationError(TypeOfID typeOfId){
        this.typeOfId = typeOfId;
    }

    public final TypeOfID getTypeOfId() {
        TypeOfID typeOfID = this.typeOfId;
        return typeOfID;
    }
}
