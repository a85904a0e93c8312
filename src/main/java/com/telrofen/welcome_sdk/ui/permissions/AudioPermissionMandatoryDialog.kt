/*
 * Full-screen dialog whose single open-settings button forwards the tap to a listener and then
 * closes itself. The host must assign the listener before the button is tapped.
 */
package com.telrofen.welcome_sdk.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telrofen.welcome_sdk.databinding.OnboardSdkAudioPermissionsMandatoryBinding
import app.resources.StyleIds

class AudioPermissionMandatoryDialog : DialogFragment() {
    private lateinit var binding: OnboardSdkAudioPermissionsMandatoryBinding

    lateinit var listener: PermissionsMandatoryContract.View

    /**
     * DialogFragment uses this theme when it builds the dialog, which gives the full-screen style.
     */
    override fun getTheme() = StyleIds.onboard_sdk_FullScreenDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            OnboardSdkAudioPermissionsMandatoryBinding.inflate(layoutInflater)
        binding.openSettings.setOnClickListener { onViewClicked() }
        return binding.root
    }

    /**
     * Notifies the listener first and then dismisses, so the callback runs while the dialog is
     * still shown.
     */
    internal fun onViewClicked() {
        listener.onBtnOpenSettingsClicked()
        dismiss()
    }

    companion object {
        fun newInstance(): AudioPermissionMandatoryDialog {
            return AudioPermissionMandatoryDialog()
        }
    }
}
