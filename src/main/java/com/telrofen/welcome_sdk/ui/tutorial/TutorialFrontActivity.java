package com.telrofen.welcome_sdk.ui.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialFrontBinding;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.tutorial.adapters.TutorialFrontAdapter;

/**
 * Tutorial shown before the front side of an ID is captured. The continue button pages forward and, on the last page, opens the capture
 * screen with the extras this screen was started with; skip opens it at once.
 */
public class TutorialFrontActivity extends BaseActivity implements TutorialContract.View {
    private OnboardSdkActivityTutorialFrontBinding binding;
    TutorialFrontPresenter mPresenter;

    public static void forwardPrimaryClick(TutorialFrontActivity activity, View view) {
        activity.onContinueClick();
    }

    public static void forwardSecondaryClick(TutorialFrontActivity activity, View view) {
        activity.launchNext();
    }

    public static void runDelayedAction(TutorialFrontActivity activity) {
        activity.binding.btnContinue.setEnabled(true);
    }

    @Override
    public void safeOnCreate(Bundle bundle) {
        super.safeOnCreate(bundle);
        setContentView((binding = OnboardSdkActivityTutorialFrontBinding.inflate(getLayoutInflater())).getRoot());
        DaggerTutorialFrontComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .tutorialPresenterModule(new TutorialPresenterModule(this)).build().inject(this);
        binding.viewPager.setAdapter(new TutorialFrontAdapter(getSupportFragmentManager()));
        binding.btnContinue.setOnClickListener(new TutorialFrontClickListener(this, 0));
        binding.btnSkip.setOnClickListener(new TutorialFrontClickListener(this, 1));
        if (IncodeWelcome.getInstance().getInternalConfig().isWaitForIdTutorials()) {
            // The continue button waits a moment so the first page is seen.
            binding.btnContinue.setEnabled(false);
            binding.btnContinue.postDelayed(() -> runDelayedAction(this), 2000);
        }
    }

    @Override
    public void onBackPressed() {
        handleExit((dialog, which) -> mPresenter.submitCancelledResult());
    }

    private void onContinueClick() {
        PagerAdapter adapter = binding.viewPager.getAdapter();
        int page = binding.viewPager.getCurrentItem();
        if (adapter != null && page < adapter.getCount() - 1) {
            binding.viewPager.setCurrentItem(page + 1);
        } else {
            launchNext();
        }
    }

    private void launchNext() {
        Intent intent = new Intent(this, ValidationActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
