package com.telrofen.welcome_sdk.data.remote.api;

import rx.Observable;

import http.Body;
import http.GET;
import http.Header;
import http.PUT;
import http.Query;

import net.RequestBody;
import net.ResponseBody;

/**
 * HTTP calls for the video-conference queue; every call takes the session value in the hardware-id
 * header, named plusACC here.
 */
public interface VideoConferenceService {
    /**
     * A PUT with a JSON body; queueName must match the value later used with getQueueIndex.
     */
    @PUT("omni/queue/conference/add")
    Observable<ResponseBody> addToQueue(@Header("X-Incode-Hardware-Id") String plusACC, @Query("queueName") String queueName, @Body RequestBody jsonRequestBody);

    @GET("omni/queue/conference/index")
    Observable<ResponseBody> getQueueIndex(@Header("X-Incode-Hardware-Id") String plusACC, @Query("queueName") String queueName);

    @GET("omni/get/interviewer-info")
    Observable<ResponseBody> getInterviewerInfo(@Header("X-Incode-Hardware-Id") String plusACC);
}
