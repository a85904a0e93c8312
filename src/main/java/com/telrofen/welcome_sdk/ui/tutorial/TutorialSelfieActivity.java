package com.telrofen.welcome_sdk.ui.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialSelfieBinding;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity;
import com.telrofen.welcome_sdk.ui.ml_consent.ConsentClickDispatcher;

/**
 * Tutorial shown before the selfie capture. The continue button appears once the animation has
 * played and opens the selfie screen with the extras this screen was started with.
 */
public class TutorialSelfieActivity extends BaseActivity {
    private OnboardSdkActivityTutorialSelfieBinding binding;

    public static void runContinueClick(TutorialSelfieActivity activity, View view) {
        Intent intent = new Intent(activity, SelfieActivity.class);
        intent.putExtras(activity.getIntent());
        activity.startActivity(intent);
        activity.finish();
    }

    public static void handleAnimationEnd(TutorialSelfieActivity activity) {
        activity.binding.btnContinue.setVisibility(View.VISIBLE);
    }

    public Modules getModule() {
        return Modules.TUTORIAL_SELFIE;
    }

    @Override
    public void safeOnCreate(Bundle bundle) {
        super.safeOnCreate(bundle);
        setContentView((binding = OnboardSdkActivityTutorialSelfieBinding.inflate(getLayoutInflater())).getRoot());
        binding.btnContinue.setOnClickListener(new ConsentClickDispatcher(this, 5));
        binding.btnContinue.setVisibility(View.INVISIBLE);
        binding.lottieAnimationView.setOnLottieAnimationEndListener(() -> binding.btnContinue.setVisibility(View.VISIBLE));
    }

    @Override
    public void onBackPressed() {
        handleExit((dialog, which) -> {
            IncodeWelcome.getInstance().getSelfieScanBus().onNext(new SelfieScanResult(ResultCode.USER_CANCELLED));
            finish();
        });
    }
}
