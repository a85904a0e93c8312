/*
 * Lists the shared objects the SDK reads from one dependency graph: the application, shared
 * preferences and two databases, the barcode and face detectors, the recognition manager both
 * directly and as an Observable, a download-progress subject and two Retrofit instances.
 * DaggerBaseComponent.BaseComponentImpl supplies every one of them.
 */
package com.telrofen.welcome_sdk.commons.components;

import io.reactivex.Observable;

import com.google.android.gms.vision.barcode.BarcodeDetector;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeIdFaceDetector;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import retrofit2.Retrofit;

public interface BaseComponent {
    Application getApplication();
    BarcodeDetector getBarcodeDetector();
    WelcomeDatabase getDatabase();
    DelayedOnboardingDatabase getDelayedOnboardingDatabase();
    io.reactivex.subjects.PublishSubject getDownloadProgressBus();
    IncodeIdFaceDetector getIdFaceDetector();
    Observable<RecogManager> getObservableRecogManager();
    RecogManager getRecogManager();
    Retrofit getRetrofitApi();
    Retrofit getRetrofitApiUnsecure();
    IncodeSelfieFaceDetector getSelfieFaceDetector();
    SharedPreferences getSharedPreferences();
}
