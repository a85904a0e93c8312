package com.opentok.android;

public abstract class d0_2 {
    public static final int a;

    static {
        try {
            a = 0;
            new Q_2();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
