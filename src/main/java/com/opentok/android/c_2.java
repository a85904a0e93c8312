/*
 * A Runnable that picks an action by the type code a for the target in b. Code 0 takes an f_2: if
 * its state is SCO_CONNECTED it calls c(0); otherwise it calls a() and startBluetoothSco on g.
 * Code 1 takes an s_2. Any other code takes a PublisherKit, and the constructor taking a
 * PublisherKit always uses code 2.
 */
package com.opentok.android;

public final class c_2 implements Runnable {
    public final int a;
    public final Object b;

    public c_2(int type, Object target) {
        this.a = type;
        this.b = target;
    }

    public c_2(PublisherKit publisher, P_2 error) {
        this.a = 2;
        this.b = publisher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.b;
        switch (this.a) {
            case 0: {
                f_2 manager = (f_2) target;
                BluetoothManager$State state = manager.b;
                Q_2 logger = manager.a;
                if (state == BluetoothManager$State.SCO_CONNECTED) {
                    manager.c(0);
                } else {
                    try {
                        manager.a();
                        logger.getClass();
                        manager.g.startBluetoothSco();
                    } catch (NullPointerException e) {
                        e.getMessage();
                        logger.getClass();
                    }
                }
                return;
            }
            case 1: {
                ((s_2) target).a.b.getClass();
                return;
            }
            default: {
                int k = PublisherKit.k;
                ((PublisherKit) target).getClass();
                return;
            }
        }
    }
}
