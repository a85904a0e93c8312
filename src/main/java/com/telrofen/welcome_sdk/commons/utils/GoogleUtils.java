/*
 * Reports whether Google Play services is usable on the device, asking GoogleApiAvailability to
 * check against the client library's own minimum version code.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

public class GoogleUtils {
    private static int counterA = 1;
    private static int counterB;

    public static boolean isPlayServicesAvailable(Context context) {
        counterB = (counterA + 67) % 128;
        int status;
        try {
            // NoClassDefFoundError is also caught, so a missing Play services library returns
            // false instead of crashing.
            status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            counterB = (counterA + 89) % 128;
            return false;
        } catch (NoClassDefFoundError e2) {
            e2.printStackTrace();
            counterB = (counterA + 89) % 128;
            return false;
        }
        // 0 is ConnectionResult.SUCCESS; any other status, such as an outdated or disabled
        // service, gives false.
        return status == 0;
    }
}
