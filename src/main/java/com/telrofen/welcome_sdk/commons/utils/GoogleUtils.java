package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;

import app.parcel.AvailabilityChecker;
import playservices.AvailabilityConstants;

public class GoogleUtils {
    private static int counterA = 1;
    private static int counterB;

    public static boolean isPlayServicesAvailable(Context context) {
        counterB = (counterA + 67) % 128;
        int status;
        try {
            status = AvailabilityChecker.instance.checkAvailability(context, AvailabilityConstants.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
            counterB = (counterA + 89) % 128;
            return false;
        } catch (NoClassDefFoundError e2) {
            e2.printStackTrace();
            counterB = (counterA + 89) % 128;
            return false;
        }
        return status == 0;
    }
}
