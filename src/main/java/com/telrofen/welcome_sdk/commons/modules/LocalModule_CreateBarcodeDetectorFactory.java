/*
 * A Dagger-style Provider for barcode detectors. get() calls getTyped(), which fetches the
 * Application from the injected provider and passes it to the static createBarcodeDetector. That
 * method calls LocalModule.createBarcodeDetector and checks the result for null. No instance is
 * kept, so each get() builds a new detector, and the two static counters are updated modulo 128
 * along the way.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalModule_CreateBarcodeDetectorFactory implements Provider {
    private static int scheduledFlushCount;
    private static int eventProcessingFlushCount = 1;
    private final LocalModule module;
    /**
     * Queried on every getTyped() call, so the Application is fetched each time rather than
     * captured at construction.
     */
    private final Provider applicationProvider;

    public LocalModule_CreateBarcodeDetectorFactory(LocalModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Used in place of the constructor, and stores both arguments as given.
     */
    public static LocalModule_CreateBarcodeDetectorFactory create(LocalModule module, Provider applicationProvider) {
        LocalModule_CreateBarcodeDetectorFactory localModule_CreateBarcodeDetectorFactory = new LocalModule_CreateBarcodeDetectorFactory(module, applicationProvider);
        scheduledFlushCount = (eventProcessingFlushCount + 123) % 128;
        return localModule_CreateBarcodeDetectorFactory;
    }

    public static BarcodeDetector createBarcodeDetector(LocalModule module, Application application) {
        int i = scheduledFlushCount + 5;
        eventProcessingFlushCount = i % 128;
        int parity = i % 2;
        BarcodeDetector barcodeDetector = module.createBarcodeDetector(application);
        // checkNotNull throws NullPointerException if the module returned null, so a normal return
        // always carries a detector.
        Preconditions.checkNotNull(barcodeDetector);
        if (parity == 0) {
            int quotient = 14 / 0;
        }
        return barcodeDetector;
    }

    public final BarcodeDetector getTyped() {
        int i = eventProcessingFlushCount + 123;
        scheduledFlushCount = i % 128;
        if (i % 2 != 0) {
            createBarcodeDetector(this.module, (Application) this.applicationProvider.get());
            throw null;
        }
        BarcodeDetector barcodeDetector = createBarcodeDetector(this.module, (Application) this.applicationProvider.get());
        int i2 = scheduledFlushCount + 91;
        eventProcessingFlushCount = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return barcodeDetector;
    }

    @Override
    public final Object get() {
        // getTyped() does the Application cast and typed work; get() only widens its result to
        // Object for the raw Provider interface.
        eventProcessingFlushCount = (scheduledFlushCount + 31) % 128;
        BarcodeDetector typed = getTyped();
        scheduledFlushCount = (eventProcessingFlushCount + 31) % 128;
        return typed;
    }
}
