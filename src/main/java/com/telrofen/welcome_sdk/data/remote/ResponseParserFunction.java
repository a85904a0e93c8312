/*
 * Turns a raw HTTP result into a typed response object as an RxJava mapping step: the index chosen
 * at construction decides, on every apply call, which bean parser reads the body, so a single
 * class stands in for one mapper per endpoint. All but case 27 hand the ResponseBody straight to a
 * static parse, fromResponse or fromResponseBody method of the matching bean, and whatever that
 * method throws passes out of apply, as its throws Exception clause allows.
 */
package com.telrofen.welcome_sdk.data.remote;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.Response;


import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;



// Dispatches to one of the response parsers, chosen by functionId.
public final class ResponseParserFunction implements Function {
    /**
     * Fixed at construction; 0 to 28 name a parser, and any value outside that range, negative
     * included, reaches the default branch and ResponseEKYB.
     */
    public final int functionId;

    public ResponseParserFunction(int functionId) {
        this.functionId = functionId;
    }

    /**
     * obj must be an ResponseBody for every case except 27; a different type fails with ClassCastException.
     */
    @Override
    public final Object apply(Object obj) throws Exception {
        // The index is read on every call, but since it is final, one instance always applies the
        // same parser to every item it receives.
        switch (this.functionId) {
            case 0:
                return ResponseAntifraud.parse((ResponseBody) obj);
            case 1:
                return ResponseGetCustomerQueuePosition.parse((ResponseBody) obj);
            case 2:
                // Beans do not share one method name: some expose parse, others fromResponse or
                // fromResponseBody, so a new case has to call whatever the target bean defines.
                return ResponseAddNOM151Archive.fromResponse((ResponseBody) obj);
            case 3:
                return ResponseRegions.parse((ResponseBody) obj);
            case 4:
                return ResponseMedicalDoc.parse((ResponseBody) obj);
            case 5:
                return Workflow.parse((ResponseBody) obj);
            case 6:
                // Unlike the neighbouring cases, this one goes through ResponseParser rather than
                // a method on a bean class, so its result type is whatever parseConfig returns.
                return ResponseParser.parseConfig((ResponseBody) obj);
            case 7:
                return ResponseAddToQueue.parse((ResponseBody) obj);
            case 8:
                return ResponseGeolocation.parse((ResponseBody) obj);
            case 9:
                return ResponseGetImages.parse((ResponseBody) obj);
            case 10:
                return ResponseGetInterviewerInfo.fromResponse((ResponseBody) obj);
            case 11:
                return ResponseDeviceFingerprint.fromResponseBody((ResponseBody) obj);
            case 12:
                return ResponseFlowConfiguration.parse((ResponseBody) obj);
            case 13:
                return ResponseFinishOnboarding.parse((ResponseBody) obj);
            case 14:
                return ResponseGovernmentValidation.fromResponse((ResponseBody) obj);
            case 15:
                return ResponseApproveCustomer.fromResponse((ResponseBody) obj);
            case 16:
                return ResponseGenerateVideoSelfieUrl.fromResponse((ResponseBody) obj);
            case 17:
                return ResponseVideoSelfieQuestions.parse((ResponseBody) obj);
            case 18:
                return ResponseInterviewEventsSingle.parse((ResponseBody) obj);
            case 19:
                return ResponseAddCurp.parse((ResponseBody) obj);
            case 20:
                return ResponseFaceTemplate.fromResponse((ResponseBody) obj);
            case 21:
                return ResponseResults.parse((ResponseBody) obj);
            case 22:
                return ResponseFeatureConfig.fromResponse((ResponseBody) obj);
            case 23:
                return ResponseSignature.parse((ResponseBody) obj);
            case 24:
                return ResponseEKYC.parse((ResponseBody) obj);
            case 25:
                return ResponseGenerateInterviewCode.fromResponse((ResponseBody) obj);
            case 26:
                return ResponseAttachFlow.parse((ResponseBody) obj);
            // The only case that expects an Response rather than an ResponseBody body, and it goes to
            // RemoteDataSource instead of a bean parser.
            case 27:
                // Since the cast is to retrofit2.Response, the upstream step must emit the full
                // Retrofit reply for this index; feeding it a bare ResponseBody throws
                // ClassCastException.
                return RemoteDataSource.toSuccessResponse((Response) obj);
            case 28:
                // Case 28 follows the Response-typed case 27 but goes back to the ResponseBody
                // cast, so indexes are not grouped by input type.
                return ResponseVerifyFace.parse((ResponseBody) obj);
            default:
                // Catch-all for index 29 and any other unlisted value, so a mistyped index parses
                // as EKYB rather than failing.
                return ResponseEKYB.fromResponseBody((ResponseBody) obj);
        }
    }
}
