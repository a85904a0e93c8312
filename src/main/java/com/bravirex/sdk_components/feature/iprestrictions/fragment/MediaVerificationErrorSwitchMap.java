/*
 * Provides a lookup table indexed by MediaVerificationError ordinal in which
 * CONNECTION_DATA_VPN_DETECTED maps to 1 and every other constant maps to 0, so a switch can
 * single out the VPN case.
 */
package com.bravirex.sdk_components.feature.iprestrictions.fragment;

import com.bravirex.sdk_components.common.models.clean.MediaVerificationError;

public abstract class MediaVerificationErrorSwitchMap {
    public static final int[] $SwitchMap$com$metamap$sdk_components$common$models$clean$MediaVerificationError;

    static {
        int[] iArr = new int[MediaVerificationError.values().length];
        try {
            iArr[MediaVerificationError.CONNECTION_DATA_VPN_DETECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$metamap$sdk_components$common$models$clean$MediaVerificationError = iArr;
    }
}
