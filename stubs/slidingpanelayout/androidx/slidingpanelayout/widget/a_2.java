// Stand-in for the sliding pane layout's fold-feature observer as R8 named it (the served
// slidingpanelayout 1.2.0 keeps it private): d is the layout's fold listener, whose b is the layout.
package androidx.slidingpanelayout.widget;

public final class a_2 {
    public Listener d;

    public static final class Listener {
        public final Object b;

        public Listener(Object b) {
            this.b = b;
        }
    }
}
