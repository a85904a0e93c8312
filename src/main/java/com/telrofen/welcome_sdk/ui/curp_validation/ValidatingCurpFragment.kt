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
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentValidatingCurpBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Shows the progress while the entered CURP is validated, then whether it was verified; the
 * request starts once the progress has been on screen for a moment.
 */
class ValidatingCurpFragment : FragmentWithListener<ValidatingCurpFragment.Listener>() {

    interface Listener {
        fun addCurp(curp: String): Observable<ResponseAddCurp>

        /** Ends the step: a verified CURP ends the module, another goes back to its input. */
        fun onCurpValidated(success: Boolean)

        fun onCurpError(throwable: Throwable, retry: () -> Unit)
    }

    private lateinit var binding: OnboardSdkFragmentValidatingCurpBinding

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnboardSdkFragmentValidatingCurpBinding.inflate(inflater, container)
        binding.ivIcon.setImageResource(DrawableIds.onboard_sdk_ic_progress)
        binding.ivIcon.startAnimation(AnimationUtils.loadAnimation(context, AnimRes.onboard_sdk_rotate).apply {
            fillAfter = true
            interpolator = LinearInterpolator()
        })
        binding.tvTitle.setText(StringResources.onboard_sdk_curp_validation_in_progress)
        val arguments = requireArguments()
        startTimer(arguments.getString(ARG_CURP)!!, arguments.getBoolean(ARG_IS_GUIDE),
            arguments.getSerializable(ARG_PARAMS) as Map<*, *>)
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun startTimer(curp: String, isGuide: Boolean, additionalParams: Map<*, *>) {
        disposables.add(
            Observable.timer(PROGRESS_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CurpProgressCallback(this, curp, isGuide, additionalParams, 0),
                    CurpProgressCallback(this, curp, isGuide, additionalParams, 1))
        )
    }

    private fun validate(curp: String, isGuide: Boolean) {
        disposables.add(listener.addCurp(curp).subscribe(CurpResponseCallback(this, curp, isGuide, 0),
            CurpResponseCallback(this, curp, isGuide, 1)))
    }

    private fun showResult(success: Boolean) {
        binding.ivIcon.clearAnimation()
        binding.ivIcon.setImageResource(if (success) DrawableIds.onboard_sdk_ic_success else DrawableIds.onboard_sdk_ic_failure)
        binding.tvTitle.setText(if (success) StringResources.onboard_sdk_curp_verified else StringResources.onboard_sdk_curp_not_verified)
        binding.root.postDelayed({ listener.onCurpValidated(success) }, RESULT_MILLIS)
    }

    companion object {
        private const val ARG_CURP = "curp"
        private const val ARG_IS_GUIDE = "isGuide"
        private const val ARG_PARAMS = "additionalParams"
        private const val PROGRESS_MILLIS = 1500L
        private const val RESULT_MILLIS = 2000L

        fun newInstance(curp: String, isGuide: Boolean, additionalParams: HashMap<String, String>): ValidatingCurpFragment {
            return ValidatingCurpFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CURP, curp)
                    putBoolean(ARG_IS_GUIDE, isGuide)
                    putSerializable(ARG_PARAMS, additionalParams)
                }
            }
        }

        @JvmStatic
        fun onTimerTick(fragment: ValidatingCurpFragment, curp: String, isGuide: Boolean, additionalParams: Map<*, *>, tick: Long) {
            fragment.validate(curp, isGuide)
        }

        @JvmStatic
        fun onTimerError(fragment: ValidatingCurpFragment, curp: String, isGuide: Boolean, additionalParams: Map<*, *>, throwable: Throwable) {
            fragment.listener.onCurpError(throwable) { fragment.startTimer(curp, isGuide, additionalParams) }
        }

        @JvmStatic
        fun onAddCurpSuccess(fragment: ValidatingCurpFragment, curp: String, isGuide: Boolean, response: ResponseAddCurp) {
            fragment.showResult(response.success)
        }

        @JvmStatic
        fun onAddCurpError(fragment: ValidatingCurpFragment, curp: String, isGuide: Boolean, throwable: Throwable) {
            fragment.listener.onCurpError(throwable) { fragment.validate(curp, isGuide) }
        }
    }
}
