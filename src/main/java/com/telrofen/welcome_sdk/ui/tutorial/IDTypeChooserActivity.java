package com.telrofen.welcome_sdk.ui.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdtypeChooserBinding;
import com.telrofen.welcome_sdk.ui.BaseActivity;

/**
 * Lets the user say whether an ID card or a passport will be captured, then opens the matching
 * tutorial with the extras this screen was started with.
 */
public class IDTypeChooserActivity extends BaseActivity implements IDTypeChooserContract.View {
    private OnboardSdkActivityIdtypeChooserBinding binding;
    IDTypeChooserPresenter mPresenter;

    public static void forwardPrimaryClick(IDTypeChooserActivity activity, View view) {
        activity.openTutorial(TutorialFrontActivity.class);
    }

    public static void forwardPassportClick(IDTypeChooserActivity activity, View view) {
        activity.openTutorial(TutorialPassportActivity.class);
    }

    public static void runDelayedAction(IDTypeChooserActivity activity) {
        activity.binding.btnID.setEnabled(true);
        activity.binding.btnPassport.setEnabled(true);
    }

    @Override
    public void safeOnCreate(Bundle bundle) {
        super.safeOnCreate(bundle);
        setContentView((binding = OnboardSdkActivityIdtypeChooserBinding.inflate(getLayoutInflater())).getRoot());
        DaggerIDTypeChooserComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .iDTypeChooserPresenterModule(new IDTypeChooserPresenterModule(this)).build().inject(this);
        binding.btnID.setOnClickListener(new IDTypeChooserClickListener(this, 0));
        binding.btnPassport.setOnClickListener(new IDTypeChooserClickListener(this, 1));
        // The buttons are enabled after a short delay so a double tap from the previous screen
        // does not choose a type.
        binding.btnID.setEnabled(false);
        binding.btnPassport.setEnabled(false);
        binding.getRoot().postDelayed(() -> runDelayedAction(this), 500);
    }

    @Override
    public void onBackPressed() {
        handleExit((dialog, which) -> mPresenter.submitCancelledResult());
    }

    private void openTutorial(Class<?> tutorial) {
        Intent intent = new Intent(this, tutorial);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
