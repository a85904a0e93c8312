/*
 * Retrofit call that GETs health relative to the base URL, passing both arguments as request
 * headers.
 */
package com.telrofen.welcome_sdk;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface QueueService {
    @GET("health")
    Observable<ResponseBody> validateClientId(@Header("x-api-key") String apiKey, @Header("api-version") String apiVersion);
}
