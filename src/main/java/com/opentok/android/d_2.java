/*
 * Bluetooth profile listener for an f_2. Both callbacks lock on that f_2, so they run one at a
 * time with other code synchronized on it. On connect, on API 31 and later, it first requires
 * BLUETOOTH_CONNECT. For the headset profile it then stores the proxy in f and, when the first
 * listed device is connected, stores that device in j and passes a made-up headset connection
 * intent to the receiver l. On disconnect of the headset profile it clears j and f.
 */
package com.opentok.android;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Build;

import java.util.List;

public final class d_2 implements BluetoothProfile.ServiceListener {
    public final f_2 a;

    public d_2(f_2 manager) {
        this.a = manager;
    }

    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        synchronized (this.a) {
            f_2 manager = this.a;
            if (Build.VERSION.SDK_INT >= 31) {
                // checkSelfPermission returns 0 when the permission is granted; otherwise the
                // callback returns before the proxy is stored.
                if (manager.h.checkSelfPermission("android.permission.BLUETOOTH_CONNECT") != 0) {
                    manager.a.getClass();
                    return;
                }
            } else {
                manager.getClass();
            }
            this.a.a.getClass();
            Q_2 logger;
            // Profile 1 is the headset profile.
            if (1 == profile) {
                this.a.f = proxy;
                List<BluetoothDevice> connectedDevices = proxy.getConnectedDevices();
                // Only the first device is checked, and 2 is BluetoothProfile's connected state;
                // an empty list or a device in any other state leaves j unchanged.
                if (!connectedDevices.isEmpty() && 2 == proxy.getConnectionState(connectedDevices.get(0))) {
                    this.a.j = connectedDevices.get(0);
                    f_2 owner = this.a;
                    Q_2 ownerLogger = owner.a;
                    owner.j.getName();
                    ownerLogger.getClass();
                    // Report the already connected headset as a connection state change.
                    Intent intent = new Intent("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                    // Carries the connected state, so the receiver treats the headset that was
                    // already connected like a new connection.
                    intent.putExtra("android.bluetooth.profile.extra.STATE", 2);
                    f_2 receiverOwner = this.a;
                    // onReceive is called directly with the context h, so the receiver runs at
                    // once on this thread and inside this lock, not through a broadcast.
                    receiverOwner.l.onReceive(receiverOwner.h, intent);
                } else {
                    logger = this.a.a;
                    logger.getClass();
                }
            } else {
                logger = this.a.a;
                logger.getClass();
            }
            this.a.a.getClass();
            return;
        }
    }

    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceDisconnected(int profile) {
        synchronized (this.a) {
            this.a.a.getClass();
            // Only the headset profile clears state; a disconnect of any other profile changes
            // nothing.
            if (profile == 1) {
                f_2 manager = this.a;
                manager.j = null;
                manager.f = null;
                manager.a.getClass();
                return;
            }
        }
    }
}
