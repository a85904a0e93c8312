package com.telrofen.welcome_sdk.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.snackbar.Snackbar;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.modules.Modules;

import app.resources.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base of the SDK screens: names the screen for analytics, asks before the user leaves a flow and
 * shows the no-network message with a retry action.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    private static final String EXTRA_CHAINED = "chained";

    private Function0<Unit> noNetworkRetryAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        safeOnCreate(savedInstanceState);
    }

    /** Screen setup of the subclass; runs from onCreate. */
    public void safeOnCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        safeOnDestroy();
        super.onDestroy();
    }

    /** Teardown of the subclass; runs from onDestroy. */
    public void safeOnDestroy() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        getRepo().setCurrentScreenName(getScreenName());
    }

    /** The screen as analytics events name it. */
    public ScreenName getScreenName() {
        return ScreenName.UNUSED;
    }

    /** The module this screen belongs to; null for screens outside a module. */
    public Modules getModule() {
        return null;
    }

    /** Whether the flow may be left on this screen and finished later; screens that allow it say so. */
    public boolean isDelayedOnboardingSupported() {
        return false;
    }

    /** Has the screen reader read the text aloud. */
    public void talkBackAccessibilityText(int textRes) {
        getWindow().getDecorView().announceForAccessibility(getString(textRes));
    }

    public IncodeWelcomeRepository getRepo() {
        return IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent().getIncodeRepository();
    }

    /** Asks whether to leave; onConfirm runs when the user confirms. */
    public void handleExit(DialogInterface.OnClickListener onConfirm) {
        handleExit(onConfirm, null);
    }

    /** Asks whether to leave; onConfirm or onCancel runs with the user's answer. */
    public void handleExit(DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder(this)
                .setTitle(StringResources.onboard_sdk_exit_dialog_title)
                .setMessage(StringResources.onboard_sdk_exit_dialog_message)
                .setPositiveButton(StringResources.onboard_sdk_exit_dialog_positive_button,
                        new BaseDialogClickListener(this, onConfirm, 0))
                .setNegativeButton(StringResources.onboard_sdk_exit_dialog_negative_button,
                        new BaseDialogClickListener(this, onCancel, 1))
                .setCancelable(false)
                .show();
    }

    public static void onDialogPositiveClick(BaseActivity activity, DialogInterface.OnClickListener listener,
                                             DialogInterface dialog, int which) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }

    public static void onDialogNegativeClick(BaseActivity activity, DialogInterface.OnClickListener listener,
                                             DialogInterface dialog, int which) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }

    public static void onBackClick(BaseActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onCloseClick(BaseActivity activity, View view) {
        activity.onBackPressed();
    }

    /** The action the retry button of the no-network message runs. */
    public void setNoNetworkSnackbarRetryAction(Function0<Unit> action) {
        this.noNetworkRetryAction = action;
    }

    public void showNoNetworkMessage() {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                StringResources.onboard_sdk_no_network_snackbar_content_text, Snackbar.LENGTH_INDEFINITE);
        if (noNetworkRetryAction != null) {
            snackbar.setAction(StringResources.onboard_sdk_no_network_snackbar_action_text,
                    view -> noNetworkRetryAction.invoke());
        }
        snackbar.show();
    }

    @Override
    public void showNoNetworkMessage(Function0<Unit> retryAction) {
        setNoNetworkSnackbarRetryAction(retryAction);
        showNoNetworkMessage();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    /** Starts the next screen of a chain; that screen sees it through isChained(). */
    public void startActivityChained(Intent intent) {
        intent.putExtra(EXTRA_CHAINED, true);
        startActivity(intent);
    }

    /** Whether another screen of the same chain started this one. */
    public boolean isChained() {
        return getIntent().getBooleanExtra(EXTRA_CHAINED, false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public float getScreenDensity() {
        return getResources().getDisplayMetrics().density;
    }

    public static void invokeEventCallback(Function1 function, Object event) {
        function.invoke(event);
    }

    // Pad the target by the system bar insets so its content is not drawn under the bars.

    public static WindowInsetsCompat applyStatusBarInsets(View target, View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        target.setPadding(target.getPaddingLeft(), bars.top, target.getPaddingRight(), target.getPaddingBottom());
        return insets;
    }

    public static WindowInsetsCompat applyNavigationBarInsets(View target, View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        target.setPadding(target.getPaddingLeft(), target.getPaddingTop(), target.getPaddingRight(), bars.bottom);
        return insets;
    }

    public static WindowInsetsCompat applySystemBarsInsets(View target, View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        target.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
