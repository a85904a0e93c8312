// Stand-in for the sliding pane layout as R8 named it (the served slidingpanelayout 1.2.0 keeps its
// fold field package-private): the served layout with p0, the fold the panes are laid out around.
package androidx.slidingpanelayout.widget;

import android.content.Context;

import androidx.window.layout.FoldingFeature;

public class g_2 extends SlidingPaneLayout {
    public FoldingFeature p0;

    public g_2(Context context) {
        super(context);
    }
}
