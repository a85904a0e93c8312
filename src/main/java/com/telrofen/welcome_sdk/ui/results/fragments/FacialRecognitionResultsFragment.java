/*
 * Shows the outcome of a facial recognition check: an overall status icon, a coloured score, a
 * match or mismatch label, the two face images and whether the person is an existing user. The
 * images and results come from fields set by newInstance, and onCreateView inflates the binding
 * and fills it from them. The score header and both images are filled only when the results carry
 * an overall score and status, while the existing-user row needs only the results.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import com.bumptech.glide.request.RequestListener;

import androidx.core.util.Pair;

import com.bumptech.glide.request.target.Target;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.telrofen.welcome_sdk.data.remote.beans.FacialRecognitionResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentFacialRecognitionBinding;

import app.resources.DrawableIds;
import app.resources.StringResources;

import java.io.File;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.core.content.ContextCompat;

public class FacialRecognitionResultsFragment extends Fragment {

    private File primaryImage;
    private File secondaryImage;
    private FacialRecognitionResults results;

    /**
     * Arguments are kept in fields rather than a Bundle; the fragment is retained across a
     * configuration change so that they are kept with it.
     */
    public static FacialRecognitionResultsFragment newInstance(final File primaryImage,
                                                               final File secondaryImage,
                                                               final FacialRecognitionResults results) {

        final FacialRecognitionResultsFragment facialRecognitionResultsFragment = new FacialRecognitionResultsFragment();
        facialRecognitionResultsFragment.primaryImage = primaryImage;
        facialRecognitionResultsFragment.secondaryImage = secondaryImage;
        facialRecognitionResultsFragment.results = results;
        facialRecognitionResultsFragment.setRetainInstance(true);

        return facialRecognitionResultsFragment;
    }
    /**
     * The framework needs a public no-argument constructor to recreate the fragment; an instance
     * made this way has null fields, so onCreateView leaves the layout unfilled.
     */
    public FacialRecognitionResultsFragment(){

    }
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup container, final Bundle savedInstanceState) {

        final OnboardSdkResultsFragmentFacialRecognitionBinding binding = OnboardSdkResultsFragmentFacialRecognitionBinding.inflate(
                layoutInflater, container);

        if (results != null) {
            if (results.getOverallScoreAndResultStatus() != null) {

                binding.overallStatusIcon.setImageResource(results.getOverallStatusIconResId());
                binding.overallScoreText.setTextColor(ContextCompat.getColor(layoutInflater.getContext(), results.getOverallStatusColorResId()));
                binding.overallScoreText.setText(results.getOverallScore());
                binding.matchStatusText.setText(results.getOverallStatusIsPositive() ? StringResources.onboard_sdk_facial_recognition_match : StringResources.onboard_sdk_facial_recognition_mismatch);

                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(primaryImage).dontAnimate())
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .placeholder(DrawableIds.onboard_sdk_placeholder_face))
                        .into(binding.primaryImageView);

                // The first image loads with a face placeholder; this one has none and relies on a
                // separate progress view instead. Both skip Glide's animation and use
                // DiskCacheStrategy.ALL, which caches both the source data and the decoded result.
                final RequestBuilder secondaryRequest = (RequestBuilder) ((RequestBuilder) Glide.with(this).load(secondaryImage).dontAnimate())
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                secondaryRequest.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure as usual; the progress
                        // view is not hidden here, so it stays visible after a failed load.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        binding.secondaryImageProgress.setVisibility(View.INVISIBLE);
                        // Returning false lets Glide still place the drawable into the image view
                        // after the progress view is hidden.
                        return false;
                    }
                });
                // The listener is attached to the builder before into, which builds and starts the
                // request from the builder's current state.
                secondaryRequest.into(binding.secondaryImageView);
            }

            final boolean isExisting = results.isExistingUser();
            final String existingUserText = isExisting ? getString(StringResources.onboard_sdk_results_yes) : getString(StringResources.onboard_sdk_results_no);
            // An existing user is flagged FAIL and a new one OK, so true gives the yes text with
            // FAIL and false the no text with OK.
            final ResultsStatus personStatus = isExisting ? ResultsStatus.FAIL : ResultsStatus.OK;

            binding.existingUserRow.setValue(new Pair<>(existingUserText, personStatus));
        }

        return binding.getRoot();

    }
}
