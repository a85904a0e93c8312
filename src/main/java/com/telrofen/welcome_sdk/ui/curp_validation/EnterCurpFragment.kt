package com.telrofen.welcome_sdk.ui.curp_validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.StringResources
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.commons.utils.CurpUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentEnterCurpBinding

/** The user types the CURP, or goes to the form that generates it. */
class EnterCurpFragment : FragmentWithListener<EnterCurpFragment.Listener>() {

    interface Listener {
        fun onEnterCurpContinueClicked(curp: String)

        fun onGenerateCurpClicked()
    }

    private lateinit var binding: OnboardSdkFragmentEnterCurpBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnboardSdkFragmentEnterCurpBinding.inflate(inflater, container)

        with(binding) {
            btnContinue.setOnClickListener {
                val curp = editTextCurp.text.toString().trim().uppercase()
                // A CURP that does not match the pattern stays on this screen with the error shown.
                if (CurpUtils.matchesCurp(curp)) {
                    tvError.visibility = View.GONE
                    listener.onEnterCurpContinueClicked(curp)
                } else {
                    tvError.setText(StringResources.onboard_sdk_curp_not_valid)
                    tvError.visibility = View.VISIBLE
                }
            }
            btnGenerate.setOnClickListener { listener.onGenerateCurpClicked() }
        }

        return binding.root
    }
}
