/*
 * Turns a raw IBinder into a c_2: null gives null, an object in the same process is returned as
 * is, and anything else is wrapped in a new b_2.
 */
package com.google.android.play.core.review.internal;

import android.os.IBinder;
import android.os.IInterface;

import o7.b_2;
import o7.c_2;

public abstract class zze extends zzb implements c_2 {
    public static c_2 zzb(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        return queryLocalInterface instanceof c_2 ? (c_2) queryLocalInterface : new b_2(iBinder);
    }
}
