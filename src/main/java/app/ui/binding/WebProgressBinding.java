/*
 * Pairs a progress bar layout with a WebView, both supplied by the caller and kept in final
 * fields; showing or hiding progress is left to other code.
 */
package app.ui.binding;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bravirex.sdk_components.widget.appearance.ProgressBarLayout;

import viewbinding.LayoutBinding;

public final class WebProgressBinding implements LayoutBinding {

    @NonNull
    public final ProgressBarLayout progressLayout;
    @NonNull
    public final WebView webView;

    public WebProgressBinding(@NonNull ProgressBarLayout progressLayout,
                              @NonNull WebView webView) {
        this.progressLayout = progressLayout;
        this.webView = webView;
    }

}
