package com.telrofen.welcome_sdk;

import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class BuildConfig {

    private static int storedInt;
    private static char storedChar = 0;
    private static int counter = 1;
    private static long storedLong;
    private static int offset;

    static {
        init();
        // Framework calls whose results are not used.
        KeyEvent.getDeadChar(0, 0);
        View.combineMeasuredStates(0, 0);
        TypedValue.complexToFloat(0);
        KeyEvent.getMaxKeyCode();
        ExpandableListView.getPackedPositionForChild(0, 0);
        PointF.length(0.0f, 0.0f);
        android.os.Process.getGidForName("");
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        TextUtils.lastIndexOf("", '0', 0);
        ViewConfiguration.getScrollFriction();
        counter = (offset + 123) % 128;
    }
    public static void init() {
        storedLong = -2655417602438609876L;
        storedInt = 1617875562;
        storedChar = '\ud26a';
    }

}
