/*
 * Holds a service and an index and routes one set of upload arguments to the service's front or
 * back ID scan call, in encrypted or plain form, picked by the index; extra and body are cast to
 * Integer and RequestBody on every path, so other types fail with ClassCastException.
 */
package com.telrofen.welcome_sdk.data.remote;

import okhttp3.RequestBody;


import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;


// Forwards to one of the ID scan upload calls of the service, chosen by functionId.
public final class IdScanUploadFunction {
    /**
     * 0 is encrypted front, 1 encrypted back, 2 plain front; any other value goes to the plain
     * back upload.
     */
    public final int functionId;
    public final SmileToOnboardService service;

    public IdScanUploadFunction(SmileToOnboardService service, int functionId) {
        this.functionId = functionId;
        this.service = service;
    }

    public final Object send(String first, String second, Integer number, CaptureType captureType, Object extra, Object body) {
        switch (this.functionId) {
            case 0:
                return this.service.sendEncryptedFrontIdScan(first, second, number, captureType, (Integer) extra, (RequestBody) body);
            case 1:
                return this.service.sendEncryptedBackIdScan(first, second, number, captureType, (Integer) extra, (RequestBody) body);
            case 2:
                return this.service.sendFrontIdScan(first, second, number, captureType, (Integer) extra, (RequestBody) body);
            default:
                return this.service.sendBackIdScan(first, second, number, captureType, (Integer) extra, (RequestBody) body);
        }
    }
}
