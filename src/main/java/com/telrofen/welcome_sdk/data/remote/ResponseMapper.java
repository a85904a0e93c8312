package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

// Dispatches to one of the response parsers, chosen by functionId.
public final class ResponseMapper implements Function {
    /**
     * Selects the parser; the listed values are named cases and all other values use
     * ResponseProcessFace.
     */
    public final int functionId;

    public ResponseMapper(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        switch (this.functionId) {
            case 11:
                return ResponseFinished.parse((ResponseBody) obj);
            case 12:
                return ResponseConsent.parse((ResponseBody) obj);
            case 13:
                return ResponseWorkflowNode.parse((ResponseBody) obj);
            case 14:
                return ResponseParser.parseFaceAuth((ResponseBody) obj);
            case 15:
                return ResponseParser.parseFaceLogin((ResponseBody) obj);
            case 16:
                return ResponseValidateRfc.parse((ResponseBody) obj);
            case 17:
                return ResponseCompareId.parse((ResponseBody) obj);
            case 18:
                return ResponseOCRData.parse((ResponseBody) obj);
            case 19:
                return ResponseAddCurpV2.parse((ResponseBody) obj);
            case 20:
                return ResponseDecryptedData.parse((ResponseBody) obj);
            case 21:
                return Flow.parse((ResponseBody) obj);
            case 22:
                return ResponseSuccess.parse((ResponseBody) obj);
            case 23:
                return ResponseIdScan.parse((ResponseBody) obj);
            case 24:
                return ResponseGenerateSessionRecordingUrl.parse((ResponseBody) obj);
            case 25:
                return ResponseExternalScreenGenerateUploadUrl.parse((ResponseBody) obj);
            case 26:
                return ResponseIdSummary.fromResponse((ResponseBody) obj);
            case 27:
                return ResponseOnboardingStart.parse((ResponseBody) obj);
            case 28:
                return ResponsePaymentProofInfo.parse((ResponseBody) obj);
            default:
                return ResponseProcessFace.parse((ResponseBody) obj);
        }
    }
}
