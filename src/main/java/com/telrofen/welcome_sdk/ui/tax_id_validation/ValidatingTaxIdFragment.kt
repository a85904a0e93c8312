/*
 * Shows a spinning status icon while a tax ID is being checked, then swaps in the final result.
 * The rotation starts as soon as the view is created. A caller later invokes updateUiState with
 * the outcome, which stops the spin and sets the matching icon and message.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import callbacks.ValidatingTaxIdListener
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentValidatingTaxIdBinding
import app.resources.AnimRes
import app.resources.DrawableIds
import app.resources.StringResources

class ValidatingTaxIdFragment : FragmentWithListener<ValidatingTaxIdListener>() {

    private lateinit var binding: OnboardSdkFragmentValidatingTaxIdBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnboardSdkFragmentValidatingTaxIdBinding.inflate(inflater, container)
        startLoadingAnimation()
        return binding.root
    }

    private fun startLoadingAnimation() {
        val animation = AnimationUtils.loadAnimation(context, AnimRes.onboard_sdk_rotate).apply {
            // fillAfter keeps the animation's last transform applied after it ends, and the linear
            // interpolator gives a constant rotation speed.
            fillAfter = true
            interpolator = LinearInterpolator()
        }
        binding.statusIcon.startAnimation(animation)
    }

    /**
     * Must be called after onCreateView, since binding is lateinit and reading it earlier throws.
     */
    fun updateUiState(success: Boolean) {
        // The animation is cleared before the image changes so the result icon is not left
        // rotating.
        binding.statusIcon.clearAnimation()

        binding.statusIcon.setImageResource(
            if (success) DrawableIds.onboard_sdk_ic_success else DrawableIds.onboard_sdk_ic_failure
        )

        binding.statusText.setText(
            if (success) StringResources.onboard_sdk_tax_id_verified else StringResources.onboard_sdk_tax_id_not_verified
        )
    }

    companion object {
        fun newInstance(): ValidatingTaxIdFragment {
            return ValidatingTaxIdFragment()
        }
    }
}
