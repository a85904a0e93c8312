/*
 * Static holder for one process-wide v_2 device: b installs it, attaching a
 * BaseAudioDevice$AudioBus if it has none, and a returns it. The static Q_2 is built when the
 * class loads, and any failure is rethrown unchecked.
 */
package com.opentok.android;

public abstract class a_2 {
    public static v_2 b;
    public static final Q_2 a;

    static {
        try {
            a = new Q_2();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static BaseAudioDevice a() {
        a.getClass();
        return b;
    }

    public static void b(v_2 device) {
        a.getClass();
        // Installation happens once; after b is set, any further call throws.
        if (b != null) {
            throw new IllegalStateException("AudioDevice can only be changed before initialization.");
        }
        if (device.a == null) {
            device.a = new BaseAudioDevice$AudioBus(device);
        }
        b = device;
    }

    // Rethrows a checked throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
