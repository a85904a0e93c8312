package com.telrofen.welcome_sdk.ui.curp_validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import app.resources.AnimRes
import app.resources.DrawableIds
import app.resources.StringResources
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentGeneratingCurpBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Shows the progress while the CURP is generated from the form's data; the request starts once
 * the progress has been on screen for a moment.
 */
class GeneratingCurpFragment : FragmentWithListener<GeneratingCurpFragment.Listener>() {

    interface Listener {
        fun generateCurp(additionalParams: Map<*, *>): Observable<ResponseAddCurpV2>

        /** Ends the step: a generated CURP ends the module, a failed one goes back to the form. */
        fun onCurpGenerated(success: Boolean)

        fun onCurpError(throwable: Throwable, retry: () -> Unit)
    }

    private lateinit var binding: OnboardSdkFragmentGeneratingCurpBinding

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnboardSdkFragmentGeneratingCurpBinding.inflate(inflater, container)
        binding.ivIcon.setImageResource(DrawableIds.onboard_sdk_ic_progress)
        binding.ivIcon.startAnimation(AnimationUtils.loadAnimation(context, AnimRes.onboard_sdk_rotate).apply {
            fillAfter = true
            interpolator = LinearInterpolator()
        })
        binding.tvTitle.setText(StringResources.onboard_sdk_curp_generating_in_progress)
        startTimer(requireArguments().getSerializable(ARG_PARAMS) as Map<*, *>)
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    // The generation has no CURP of its own yet, and it is always the guided path.
    private fun startTimer(additionalParams: Map<*, *>) {
        disposables.add(
            Observable.timer(PROGRESS_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GeneratingCurpCallback(this, null, true, additionalParams, 0),
                    GeneratingCurpCallback(this, null, true, additionalParams, 1))
        )
    }

    private fun generate(additionalParams: Map<*, *>) {
        disposables.add(listener.generateCurp(additionalParams).subscribe({ response ->
            if (response.success) {
                listener.onCurpGenerated(true)
            } else {
                binding.ivIcon.clearAnimation()
                binding.ivIcon.setImageResource(DrawableIds.onboard_sdk_ic_failure)
                binding.tvTitle.setText(StringResources.onboard_sdk_curp_generating_failure_title)
                binding.tvSubtitle.setText(StringResources.onboard_sdk_curp_generating_failure_subtitle)
                binding.root.postDelayed({ listener.onCurpGenerated(false) }, RESULT_MILLIS)
            }
        }, { throwable -> listener.onCurpError(throwable) { generate(additionalParams) } }))
    }

    companion object {
        private const val ARG_PARAMS = "additionalParams"
        private const val PROGRESS_MILLIS = 1500L
        private const val RESULT_MILLIS = 2000L

        const val NAME = "name"
        const val FIRST_LAST_NAME = "firstLastName"
        const val SECOND_LAST_NAME = "secondLastName"
        const val BIRTH_DATE = "birthDate"
        const val GENDER = "gender"
        const val STATE = "state"

        fun newInstance(additionalParams: HashMap<String, String>): GeneratingCurpFragment {
            return GeneratingCurpFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_PARAMS, additionalParams) }
            }
        }

        @JvmStatic
        fun onTimerTick(fragment: GeneratingCurpFragment, curp: String?, isGuide: Boolean, additionalParams: Map<*, *>, tick: Long) {
            fragment.generate(additionalParams)
        }

        @JvmStatic
        fun onTimerError(fragment: GeneratingCurpFragment, curp: String?, isGuide: Boolean, additionalParams: Map<*, *>, throwable: Throwable) {
            fragment.listener.onCurpError(throwable) { fragment.startTimer(additionalParams) }
        }
    }
}
