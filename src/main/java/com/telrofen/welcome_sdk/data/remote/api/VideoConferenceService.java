/*
 * Declares three Retrofit calls for a conference queue: joining a named queue with a JSON body,
 * reading that queue's index and fetching interviewer info. Each sends plusACC in the hardware-id
 * header and returns a raw ResponseBody Observable.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;




public interface VideoConferenceService {
    @PUT("omni/queue/conference/add")
    Observable<ResponseBody> addToQueue(@Header("X-Incode-Hardware-Id") String plusACC, @Query("queueName") String queueName, @Body RequestBody jsonRequestBody);

    @GET("omni/queue/conference/index")
    Observable<ResponseBody> getQueueIndex(@Header("X-Incode-Hardware-Id") String plusACC, @Query("queueName") String queueName);

    @GET("omni/get/interviewer-info")
    Observable<ResponseBody> getInterviewerInfo(@Header("X-Incode-Hardware-Id") String plusACC);
}
