package com.telrofen.welcome_sdk.commons.components;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.secure.FieldEncryptor;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import retrofit2.Retrofit;

/**
 * Services built on top of BaseComponent for one SDK setup: the repository, the REST adapters,
 * the ID capture kit and geolocation.
 */
public interface IncodeWelcomeRepositoryComponent {
    FieldEncryptor getFieldEncryptor();
    GeolocationManager getGeolocationManager();
    LocationFetcher getILocationFetcher();
    IdCaptureKitAndroid getIdCaptureKitAndroid();
    Observable<IdCaptureKitAndroid> getIdCaptureKitAndroidObservable();
    Retrofit getRetrofitApi();
    Retrofit getRetrofitApiUnsecure();
    BarcodeDetector getBarcodeDetector();
    IncodeSelfieFaceDetector getFaceDetector();
    IncodeWelcomeRepository getIncodeRepository();
    PublishSubject getDownloadProgressBus();
    VideoStreamingManager videoStreamingManager();
    RecogManager getRecogManager();
}
