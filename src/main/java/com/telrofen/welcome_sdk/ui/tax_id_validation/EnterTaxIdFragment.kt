/*
 * Collects a tax ID from a single text field and hands it to the host's listener when the continue
 * button is pressed. The button's enabled state follows the field's text, and the keyboard is
 * shown on each resume and hidden on each stop.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentEnterTaxIdBinding
import com.telrofen.welcome_sdk.commons.extensions.hideKeyboard
import com.telrofen.welcome_sdk.commons.extensions.showKeyboard

class EnterTaxIdFragment : FragmentWithListener<EnterTaxIdFragment.Listener>() {

    interface Listener {

        fun onEnterTaxIdContinueClicked(taxId: String)
    }

    private lateinit var binding: OnboardSdkFragmentEnterTaxIdBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must be assigned before setupViews runs, because setupViews reads it
        // straight away.
        binding = OnboardSdkFragmentEnterTaxIdBinding.inflate(inflater, container)

        setupViews()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        binding.taxIdInput.run {
            // This runs on every resume, so coming back to this screen refocuses the field and
            // reopens the keyboard.
            requestFocus()
            showKeyboard(this)
        }
    }

    override fun onStop() {
        super.onStop()

        hideKeyboard()
    }

    private fun setupViews() {
        // The click listener reads the input from the binding present at setup time
        with(binding) {
            taxIdInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Blank text disables the button, so typing three spaces leaves it disabled,
                    // while " 12 " enables it.
                    binding.continueButton.isEnabled = s != null && !s.isBlank()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            continueButton.setOnClickListener {
                // The text is passed as typed, without trimming, so surrounding spaces reach the
                // listener.
                listener.onEnterTaxIdContinueClicked(taxIdInput.text.toString())
            }
        }
    }

    companion object {
        fun newInstance(): EnterTaxIdFragment {
            return EnterTaxIdFragment()
        }
    }
}
