/*
 * Holds a lookup table indexed by BiometryType ordinal and sized to the number of constants. Only
 * slot 2 holds 1 and every other slot stays 0, so a switch over this table singles out one
 * constant.
 */
package com.bravirex.sdk_components.featue_common.ui.liveness;

import com.bravirex.sdk_components.common.models.clean.verification.BiometryType;

public abstract class LivenessBiometryTypeMap {
    public static final int[] $SwitchMap$com$metamap$sdk_components$common$models$clean$verification$BiometryType;

    static {
        int[] iArr = new int[BiometryType.values().length];
        try {
            // the BiometryType ordinal is written as the fixed index 2
            iArr[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$metamap$sdk_components$common$models$clean$verification$BiometryType = iArr;
    }
}
