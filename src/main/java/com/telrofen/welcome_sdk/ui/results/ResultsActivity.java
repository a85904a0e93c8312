package com.telrofen.welcome_sdk.ui.results;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.UiActionRunnable;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityResultsBinding;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.UserScoreResult;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.results.common.PageIconProvider;
import com.telrofen.welcome_sdk.ui.results.fragments.FacialRecognitionResultsFragment;
import com.telrofen.welcome_sdk.ui.results.fragments.GovernmentValidationResultsFragment;
import com.telrofen.welcome_sdk.ui.results.fragments.IdVerificationResultsFragment;
import com.telrofen.welcome_sdk.ui.results.fragments.LivenessCheckResultsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.resources.DrawableIds;
import app.resources.StringResources;
import app.welcome.callbacks.ArgumentFunction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the onboarding results: the avatar with the overall status, and one pager page per check
 * (ID verification, liveness, facial recognition, government validation) that the server scored.
 * The report button fetches the event report and opens it in a viewer app.
 */
public class ResultsActivity extends BaseActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private OnboardSdkActivityResultsBinding binding;
    private ResponseResults results;
    private final List<File> imageFiles = new ArrayList<>();
    private File report;

    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);
        binding = OnboardSdkActivityResultsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnDone.setOnClickListener(new ResultsClickListener(this, 0));
        binding.btnReport.setOnClickListener(new ResultsClickListener(this, 1));
        fetchResults();
    }

    @Override
    public Modules getModule() {
        return Modules.SHOW_RESULTS;
    }

    @Override
    public void safeOnDestroy() {
        disposables.clear();
        // However the screen was left, the results were shown and the flow goes on.
        if (isFinishing()) {
            IncodeWelcome.getInstance().getUserScoreBus().onNext(new UserScoreResult(ResultCode.SUCCESS));
        }
        super.safeOnDestroy();
    }

    /** Fetches the results (repeated until ready), then the stored images of the onboarding. */
    private void fetchResults() {
        binding.progressContainer.setVisibility(View.VISIBLE);
        disposables.add(getRepo().getResults(true)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ResultsConsumer(this, 2))
                .map(new ResultsMapper(this, 0))
                .observeOn(Schedulers.io())
                .flatMap(new ArgumentFunction(16, this, ImageType.values()))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new UiActionRunnable(12, this))
                .subscribe(new ResultsConsumer(this, 0), new ResultsConsumer(this, 3)));
    }

    public static void onResultsReceived(ResultsActivity activity, ResponseResults results) {
        activity.results = results;
        activity.binding.tvScore.setText(results.getResultMessage(activity));
        ResultsStatus status = results.getResultsStatus();
        int icon;
        if (status == ResultsStatus.OK) {
            icon = DrawableIds.onboard_sdk_results_status_ok;
        } else if (status == ResultsStatus.FAIL) {
            icon = DrawableIds.onboard_sdk_results_status_fail;
        } else if (status == ResultsStatus.MANUAL) {
            icon = DrawableIds.onboard_sdk_results_status_warn;
        } else {
            icon = DrawableIds.onboard_sdk_results_status_unknown;
        }
        activity.binding.ivAvatarStatus.setImageResource(icon);
        Glide.with(activity).load(new File(activity.getRepo().getCroppedSelfiePath())).into(activity.binding.ivAvatar);
    }

    /** Whether the results are complete; picks which images are fetched. */
    public static Object mapEmission(ResultsActivity activity, Object results) {
        return ((ResponseResults) results).getResultsStatus() != null;
    }

    public static Object handleImageResult(ResultsActivity activity, ImageType[] types, Boolean complete) {
        return activity.getRepo().getImages(types, complete);
    }

    /** Writes each received image to the images directory, in the order of ImageType. */
    public static void onImagesReceived(ResultsActivity activity, ResponseGetImages images) {
        activity.imageFiles.clear();
        for (ImageType type : ImageType.values()) {
            String image = images.getImage(type);
            if (image == null) {
                activity.imageFiles.add(null);
                continue;
            }
            File file = new File(activity.getRepo().getImagesDirectory(), type.name());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(Base64.decode(image, Base64.DEFAULT));
            } catch (IOException | IllegalArgumentException e) {
                // An image that can't be written keeps its place as null; its page shows the placeholder.
                file = null;
            }
            activity.imageFiles.add(file);
        }
        activity.showPages();
    }

    private File imageFile(int index) {
        return index < imageFiles.size() ? imageFiles.get(index) : null;
    }

    /** One pager page per check present in the results. */
    private void showPages() {
        List<Fragment> pages = new ArrayList<>();
        List<CharSequence> titles = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();
        File selfie = new File(getRepo().getCroppedSelfiePath());
        if (results.getIdVerificationResults() != null) {
            pages.add(IdVerificationResultsFragment.newInstance(imageFile(0), imageFile(1), results.getIdVerificationResults()));
            titles.add(getString(StringResources.onboard_sdk_results_fragment_title_id_verification));
            icons.add(DrawableIds.onboard_sdk_tab_id_verification);
        }
        if (results.getLivenessCheckResults() != null) {
            pages.add(LivenessCheckResultsFragment.newInstance(results.getLivenessCheckResults()));
            titles.add(getString(StringResources.onboard_sdk_results_fragment_title_liveness_check));
            icons.add(DrawableIds.onboard_sdk_tab_liveness_check);
        }
        if (results.getFacialRecognitionResults() != null) {
            pages.add(FacialRecognitionResultsFragment.newInstance(selfie,
                    new File(getRepo().getFrontIdFaceCropPath()), results.getFacialRecognitionResults()));
            titles.add(getString(StringResources.onboard_sdk_results_fragment_title_facial_recognition));
            icons.add(DrawableIds.onboard_sdk_tab_facial_recognition);
        }
        if (results.getGovernmentValidationResults() != null) {
            pages.add(GovernmentValidationResultsFragment.newInstance(selfie, results.getGovernmentValidationResults()));
            titles.add(getString(StringResources.onboard_sdk_results_fragment_title_government_validation));
            icons.add(DrawableIds.onboard_sdk_tab_ine_validation);
        }
        binding.viewPager.setAdapter(new ResultsPagerAdapter(getSupportFragmentManager(), pages, titles, icons));
        binding.tabLayout.setupWithViewPagerAndIconProvider(binding.viewPager,
                (PageIconProvider) binding.viewPager.getAdapter());
    }

    public static void onResultsActionComplete(ResultsActivity activity) {
        activity.binding.progressContainer.setVisibility(View.GONE);
    }

    public static void onRequestFailed(ResultsActivity activity, Throwable throwable) {
        activity.binding.progressContainer.setVisibility(View.GONE);
        new AlertDialog.Builder(activity)
                .setMessage(StringResources.onboard_sdk_report_not_available)
                // Without results the screen has nothing to show and closes; a failed report
                // only dismisses the message.
                .setPositiveButton(android.R.string.ok, new ResultsDialogListener(activity, activity.results == null ? 0 : 1))
                .setCancelable(false)
                .show();
    }

    public static void handleViewClick(ResultsActivity activity, View view) {
        activity.finish();
    }

    /** The report button: fetches the event report into the downloads directory. */
    public static void handleOtherViewClick(ResultsActivity activity, View view) {
        if (activity.report != null) {
            activity.openReport();
            return;
        }
        activity.binding.progressContainer.setVisibility(View.VISIBLE);
        activity.disposables.add(activity.getRepo()
                .getEventReport(activity.getRepo().getInterviewId(), activity.getRepo().getDownloadsDirectory())
                .subscribeOn(Schedulers.io())
                .map(new ResultsMapper(activity, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new UiActionRunnable(12, activity))
                .subscribe(new ResultsConsumer(activity, 4), new ResultsConsumer(activity, 3)));
    }

    /** Keeps the report only when its file was written. */
    public static Object mapEventReport(ResultsActivity activity, ResponseEventReport report) {
        if (report.getFile() == null || !report.getFile().exists()) {
            throw new IllegalStateException(String.valueOf(report));
        }
        return report;
    }

    public static Object mapOtherEventReport(ResultsActivity activity, ResponseEventReport report) {
        return mapEventReport(activity, report);
    }

    public static void onEventReportReceived(ResultsActivity activity, ResponseEventReport report) {
        activity.report = report.getFile();
        activity.openReport();
    }

    /** Re-sends a report fetched earlier to a viewer app. */
    public static void onEventReportSent(ResultsActivity activity, ResponseEventReport report) {
        onEventReportReceived(activity, report);
    }

    private void openReport() {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setData(FileProvider.getUriForFile(this, getPackageName() + ".welcome_sdk.provider", report))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            new AlertDialog.Builder(this)
                    .setMessage(StringResources.onboard_sdk_show_report_app_unavailable)
                    .setPositiveButton(android.R.string.ok, new ResultsDialogListener(this, 1))
                    .show();
        }
    }

    public static void handleDialogClick(ResultsActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

    public static void handleOtherDialogClick(ResultsActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** The pager's pages with their titles and tab icons. */
    private static final class ResultsPagerAdapter extends FragmentPagerAdapter implements PageIconProvider {
        private final List<Fragment> pages;
        private final List<CharSequence> titles;
        private final List<Integer> icons;

        ResultsPagerAdapter(FragmentManager manager, List<Fragment> pages, List<CharSequence> titles, List<Integer> icons) {
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pages = pages;
            this.titles = titles;
            this.icons = icons;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getPageIcon(int position) {
            return icons.get(position);
        }
    }
}
