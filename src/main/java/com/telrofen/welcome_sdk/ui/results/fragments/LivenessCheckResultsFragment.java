/*
 * Shows liveness check results. newInstance stores the results and retains the fragment, and
 * onCreateView inflates the layout. When results are present, onCreateView sets the status icon,
 * the coloured overall score, the liveness score and the photo quality.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.data.remote.beans.BaseResults;
import com.telrofen.welcome_sdk.data.remote.beans.LivenessCheckResults;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentLivenessCheckBinding;

import androidx.core.content.ContextCompat;

public class LivenessCheckResultsFragment extends Fragment {
	// Counters updated along the control flow
	private static int flowStep = 1;
	private static int flowStepNext;
	private LivenessCheckResults results;

	public static LivenessCheckResultsFragment newInstance(LivenessCheckResults results) {
		LivenessCheckResultsFragment fragment = new LivenessCheckResultsFragment();
		fragment.results = results;
		// Keeps the results field across host recreation, since it is not saved in arguments.
		fragment.setRetainInstance(true);
		int step = flowStep + 59;
		flowStepNext = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		// The static flowStep and flowStepNext counters are shared by all instances.
		flowStep = (flowStepNext + 63) % 128;
		OnboardSdkResultsFragmentLivenessCheckBinding binding = OnboardSdkResultsFragmentLivenessCheckBinding.inflate(inflater,
				group);
		// With null results the layout is returned with none of its values set.
		BaseResults current = results;
		if (current != null) {
			flowStepNext = (flowStep + 5) % 128;
			binding.overallIcon.setImageResource(current.getOverallStatusIconResId());
			binding.overallScore.setTextColor(ContextCompat.getColor(inflater.getContext(), results.getOverallStatusColorResId()));
			binding.overallScore.setText(results.getOverallScore());
			binding.livenessScore.setValue(results.getLivenessScore());
			binding.photoQuality.setValue(results.getPhotoQuality());
		}
		return binding.getRoot();
	}
}
