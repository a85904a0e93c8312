package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telrofen.welcome_sdk.databinding.OnboardSdkDialogVoiceConsentBinding

/**
 * Dialog shown when the spoken consent was not understood: it repeats the prompt and lets the user
 * try again or go on.
 */
class VoiceConsentDialog : DialogFragment() {

    private var listener: VoiceConsentDialogListener? = null

    fun setVoiceConsentDialogListener(listener: VoiceConsentDialogListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OnboardSdkDialogVoiceConsentBinding.inflate(inflater)
        binding.descriptionText.text = requireArguments().getString(ARG_SPEECH_PROMPT)
        binding.tryAgainButton.setOnClickListener(VoiceConsentClickListener(this, 0))
        binding.doneButton.setOnClickListener(VoiceConsentClickListener(this, 1))
        return binding.root
    }

    companion object {
        private const val ARG_SPEECH_PROMPT = "speech_prompt"

        @JvmStatic
        fun newInstance(speechPrompt: String?): VoiceConsentDialog {
            val dialog = VoiceConsentDialog()
            dialog.arguments = Bundle().apply { putString(ARG_SPEECH_PROMPT, speechPrompt) }
            return dialog
        }

        @JvmStatic
        fun onTryAgainClick(dialog: VoiceConsentDialog, view: View) {
            dialog.dismiss()
            dialog.listener?.onVoiceConsentDialogTryAgainButtonClick()
        }

        @JvmStatic
        fun onDoneClick(dialog: VoiceConsentDialog, view: View) {
            dialog.dismiss()
            dialog.listener?.onVoiceConsentDialogDoneButtonClick()
        }
    }
}
