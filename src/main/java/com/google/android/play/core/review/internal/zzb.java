/*
 * Receives incoming Binder calls and passes each call's Parcel and code to u2, which subclasses
 * can override; asBinder returns the object itself, so it serves as its own binder.
 */
package com.google.android.play.core.review.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzb extends Binder implements IInterface {
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215, the last user call code Binder allows, go to Binder's own handling
        // first; user codes must carry a matching interface token, or enforceInterface throws.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return u2(data, code);
    }

    public boolean u2(Parcel data, int code) {
        throw null;
    }
}
