/*
 * Holds a timer view, a button and a RelativeLayout, passed timer first and stored as final fields
 * without any lookup.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bravirex.sdk_components.feature.videokyc.TimerView;

import viewbinding.LayoutBinding;

public final class TimerButtonBinding implements LayoutBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TimerView timerView;

    public TimerButtonBinding(@NonNull TimerView timerView, @NonNull Button button,
                              @NonNull RelativeLayout layout) {
        this.timerView = timerView;
        this.button = button;
        this.layout = layout;
    }

}
