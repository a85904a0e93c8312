/*
 * Throwable that carries an IdType, which is set once in the constructor and read back through
 * getTypeOfId, for whoever catches it.
 */
package com.telrofen.welcome_sdk.data.remote.errors;

import com.telrofen.welcome_sdk.modules.IdScan.IdType;

public class ScanClassificationError extends Throwable {
    private final IdType typeOfId;

    public ScanClassificationError(IdType typeOfId){
        this.typeOfId = typeOfId;
    }

    public final IdType getTypeOfId() {
        IdType typeOfID = this.typeOfId;
        return typeOfID;
    }
}
