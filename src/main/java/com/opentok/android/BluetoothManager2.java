/*
 * Drives Bluetooth SCO audio through a small state machine: a state value, a retry counter, and a
 * kind-0 AudioRouteReceiver that feeds broadcasts back into these methods. The constructor
 * registers that receiver and starts SCO. scheduleConnect posts attempts with a growing delay,
 * restartSco resets the counter and tries again, and disconnect sets the counter to -1 so pending
 * and later connects are abandoned. Methods touching shared state synchronize on the instance, the
 * same monitor the receiver holds while handling SCO events.
 */
package com.opentok.android;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

public final class BluetoothManager2 {
    public final TagLogger logger = new TagLogger(this);
    public Context context;
    public final AudioManager audioManager;
    public AudioOutputController outputController;
    public BluetoothProfile profile;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothDevice device;
    public BluetoothManager$State state;
    public boolean receiverRegistered;
    /**
     * Is 0 before an attempt and after a successful connect, 1 to 6 while attempts run, and -1
     * after disconnect. The receiver reads it to decide whether to retry.
     */
    public int retryCount = 0;
    public final BluetoothServiceListener deviceListener = new BluetoothServiceListener(this);
    public final AudioRouteReceiver headsetReceiver = new AudioRouteReceiver(0, this);

    public BluetoothManager2(Context context, AudioOutputController outputController) {
        this.audioManager = (AudioManager)context.getSystemService("audio");
        // Setup happens only when SCO is usable off call and an adapter exists. Otherwise state
        // stays null and no receiver is registered.
        if (this.audioManager.isBluetoothScoAvailableOffCall()) {
            this.context = context;
            this.outputController = outputController;
            this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (this.bluetoothAdapter == null) {
                // no Bluetooth on this device
            } else {
                this.setState(BluetoothManager$State.SCO_DISCONNECTED);
                // Guards against registering the same receiver twice.
                if (!this.receiverRegistered) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                    filter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
                    context.registerReceiver(this.headsetReceiver, filter);
                    this.receiverRegistered = true;
                }

                this.audioManager.setBluetoothScoOn(true);
                this.audioManager.startBluetoothSco();
            }
        }
    }

    public final synchronized void scheduleConnect() {
        // Skips the call if a link is up or an attempt is already pending, so overlapping triggers
        // do not stack attempts.
        if (this.state != BluetoothManager$State.SCO_CONNECTED && this.state != BluetoothManager$State.SCO_CONNECT_ATTEMPT) {
            this.setState(BluetoothManager$State.SCO_CONNECT_ATTEMPT);
            // A Handler built with no arguments posts to the calling thread's Looper, so the
            // attempt runs on that thread.
            Handler handler = new Handler();
            TaskRunnable taskRunnable =
                    new TaskRunnable(0, this);
            // exponential backoff: 25 ms * 2^retryCount, no delay on the first attempt
            long delay = retryCount == 0 ? 0 : (long) (25.0 * Math.pow(2.0, (double) retryCount));
            // Example: with retryCount 3 the delay is 25 * 8 = 200 ms, and the counter then
            // becomes 4.
            handler.postDelayed(taskRunnable, delay);
            this.setRetryCount(this.retryCount + 1);
        }
    }

    public final synchronized void stopSco() {
        this.audioManager.stopBluetoothSco();
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
        this.audioManager.setBluetoothScoOn(false);
        if (this.profile != null && this.bluetoothAdapter != null) {
            // 1 is the value of BluetoothProfile.HEADSET.
            this.bluetoothAdapter.closeProfileProxy(1, this.profile);
        }
    }

    public final synchronized void setRetryCount(int count) {
        this.retryCount = count;
    }

    public final synchronized void restartSco() {
        if (this.outputController.isOutputLocked()) {
            // output is locked; the route stays as it is
        } else {
            this.setRetryCount(0);
            this.scheduleConnect();
        }
    }

    public final synchronized void disconnect() {
        // -1 tells the receiver to close any link that connects later and to stop retrying.
        this.setRetryCount(-1);
        if (this.state == BluetoothManager$State.SCO_CONNECT_ATTEMPT) {
            // a connection attempt is pending; leave SCO running
        } else {
            try {
                this.stopSco();
            } catch (NullPointerException exception) {
                // stopping SCO is best effort
            }
        }
    }

    public final synchronized void setState(BluetoothManager$State state) {
        this.state = state;
    }
}
