/*
 * Routes audio broadcasts to one of two owners, chosen by the kind code given at construction.
 * With kind 0 the target is a BluetoothManager2. Headset connection changes restart or tear down
 * SCO, and SCO audio updates either hand the link to the output controller, retry through
 * scheduleConnect, or report the loss. With any other kind the target is an AudioOutputController.
 * Plugging in a wired headset saves the current output, switches to headphones and drops
 * Bluetooth, and unplugging it restores the saved route. A retry counter of -1, set by disconnect,
 * is read here as the signal to stop retrying.
 */
package com.opentok.android;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public final class AudioRouteReceiver extends BroadcastReceiver {
    /**
     * Picks the branch in onReceive: 0 treats target as a BluetoothManager2, and every other value
     * treats it as an AudioOutputController. A mismatched pair fails with a ClassCastException at
     * the first cast.
     */
    public final int kind;
    /**
     * Kept untyped so one receiver class can serve both owners; it is cast on each use according
     * to kind.
     */
    public final Object target;

    public AudioRouteReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0: {
                BluetoothManager2 manager = (BluetoothManager2) target;
                // Holding the manager's monitor keeps retryCount and state from changing between
                // the reads and writes below while another thread is inside one of the manager's
                // synchronized methods.
                synchronized (manager) {
                    String action = intent.getAction();
                    // A broadcast without an action is ignored.
                    if (action == null) {
                        return;
                    }
                    switch (action) {
                        case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                            int state =
                                    intent.getIntExtra(
                                            BluetoothProfile.EXTRA_STATE,
                                            -1);
                            // A missing extra reads as -1 and falls through to the default case,
                            // so nothing happens.
                            switch (state) {
                                // A newly connected headset resets the retry counter and starts a
                                // fresh SCO attempt, unless restartSco finds the output locked.
                                case BluetoothProfile.STATE_CONNECTED:
                                    ((BluetoothManager2) target)
                                            .restartSco();
                                    break;
                                case BluetoothProfile.STATE_DISCONNECTING:
                                    break;
                                // disconnect sets retryCount to -1, which stops the retry path in
                                // the SCO branch below.
                                case BluetoothProfile.STATE_DISCONNECTED:
                                    ((BluetoothManager2) target)
                                            .disconnect();
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED:
                            state =
                                    intent.getIntExtra(
                                            AudioManager.EXTRA_SCO_AUDIO_STATE,
                                            -1);
                            switch (state) {
                                case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                                    ((BluetoothManager2) target).setState(BluetoothManager$State.SCO_CONNECTED);
                                    // A count of -1 means disconnect was called while the attempt
                                    // was pending, so the link that just opened is closed again
                                    // instead of used. Otherwise the counter returns to 0 for the
                                    // next connect.
                                    if (((BluetoothManager2) target).retryCount == -1) {
                                        ((BluetoothManager2) target).disconnect();
                                    } else {
                                        ((BluetoothManager2) target).setRetryCount(0);
                                        ((BluetoothManager2) target)
                                                .outputController.onScoConnected();
                                    }
                                    break;
                                case AudioManager.SCO_AUDIO_STATE_CONNECTING:
                                    break;
                                case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                                    // the sticky state replayed on registration is not a real disconnect
                                    if (isInitialStickyBroadcast()) {
                                        return;
                                    }
                                    // Retries go on while the counter is 0 to 5, and
                                    // scheduleConnect adds one per attempt. For example, after a
                                    // restart the counter is 1 at the first drop, retries raise it
                                    // through 6, and the drop seen at 6 is reported as a
                                    // disconnect. That gives six attempts in all. The state is set
                                    // to SCO_CONNECTING first because scheduleConnect does nothing
                                    // while it is SCO_CONNECT_ATTEMPT.
                                    if (((BluetoothManager2) target).retryCount != -1
                                            && ((BluetoothManager2) target).retryCount < 6) {
                                        ((BluetoothManager2) target)
                                                .setState(BluetoothManager$State.SCO_CONNECTING);
                                        ((BluetoothManager2) target)
                                                .scheduleConnect();
                                    } else {
                                        ((BluetoothManager2) target)
                                                .setState(BluetoothManager$State.SCO_DISCONNECTED);
                                        ((BluetoothManager2) target)
                                                .outputController.onScoDisconnected();
                                    }
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            default:
                // Only wired-headset plug events are handled; other actions pass through
                // untouched.
                if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                    // The extra is 1 when plugged in; any other value, including the default 0 for
                    // a missing extra, is treated as unplugged.
                    int state = intent.getIntExtra("state", 0);
                    if (state == 1) {
                        // The output in use before the plug is stored in route.output so the
                        // unplug branch can return to it.
                        DefaultAudioDevice.OutputType currentOutput =
                                ((AudioOutputController) target).currentOutput;
                        ((AudioOutputController) target).route.output = currentOutput;

                        ((AudioOutputController) target)
                                .setOutput(
                                        DefaultAudioDevice.OutputType.HEAD_PHONES);
                        ((AudioOutputController) target).audioManager.setSpeakerphoneOn(false);

                        ((AudioOutputController) target)
                                .bluetoothManager.disconnect();
                    } else {
                        // The saved route is restored only if headphones are still the current
                        // output, so a route picked while plugged in is left alone.
                        if (((AudioOutputController) target).currentOutput
                                == DefaultAudioDevice.OutputType.HEAD_PHONES) {
                            DefaultAudioDevice.OutputType output =
                                    ((AudioOutputController) target).route.output;
                            switch (output) {
                                // A saved Bluetooth headset route comes back through restartSco.
                                // Its connect broadcast then reaches onScoConnected through the
                                // kind 0 branch, rather than through setOutput.
                                case HEAD_SET:
                                    ((AudioOutputController) target)
                                            .bluetoothManager.restartSco();
                                    break;
                                case EAR_PIECE:
                                    ((AudioOutputController) target)
                                            .audioManager.setSpeakerphoneOn(false);
                                    ((AudioOutputController) target).setOutput(output);
                                    break;
                                case SPEAKER:
                                    ((AudioOutputController) target)
                                            .audioManager.setSpeakerphoneOn(true);
                                    ((AudioOutputController) target).setOutput(output);
                                    break;
                                // Any other saved output leaves the route unchanged.
                                default:
                                    break;
                            }

                        }
                    }
                }
                return;
        }
    }
}
