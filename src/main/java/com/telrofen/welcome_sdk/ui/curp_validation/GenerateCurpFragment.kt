package com.telrofen.welcome_sdk.ui.curp_validation

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.resources.ArrayRes
import com.telrofen.welcome_sdk.commons.ui.FragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentGenerateCurpBinding
import java.util.Calendar
import java.util.Locale

/** The personal data a CURP is generated from: names, birth date, gender and state of birth. */
class GenerateCurpFragment : FragmentWithListener<GenerateCurpFragment.Listener>() {

    interface Listener {
        fun onGenerateCurpContinueClicked(additionalParams: HashMap<String, String>)
    }

    private lateinit var binding: OnboardSdkFragmentGenerateCurpBinding

    private var birthDate: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnboardSdkFragmentGenerateCurpBinding.inflate(inflater, container)

        with(binding) {
            dropDownGender.adapter = ArrayAdapter.createFromResource(requireContext(), ArrayRes.onboard_sdk_genders,
                android.R.layout.simple_spinner_dropdown_item)
            dropDownState.adapter = ArrayAdapter.createFromResource(requireContext(), ArrayRes.onboard_sdk_mexico_states,
                android.R.layout.simple_spinner_dropdown_item)
            textViewBirthDate.setOnClickListener { pickBirthDate() }
            btnContinue.setOnClickListener {
                val date = birthDate
                if (date == null) {
                    pickBirthDate()
                    return@setOnClickListener
                }
                // The spinners show names; the values arrays hold the codes sent for them.
                val genders = resources.getStringArray(ArrayRes.onboard_sdk_genders_values)
                val states = resources.getStringArray(ArrayRes.onboard_sdk_mexico_states_values)
                listener.onGenerateCurpContinueClicked(hashMapOf(
                    GeneratingCurpFragment.NAME to editTextName.text.toString().trim(),
                    GeneratingCurpFragment.FIRST_LAST_NAME to editTextFirstLastName.text.toString().trim(),
                    GeneratingCurpFragment.SECOND_LAST_NAME to editTextSecondLastName.text.toString().trim(),
                    GeneratingCurpFragment.BIRTH_DATE to date,
                    GeneratingCurpFragment.GENDER to genders[dropDownGender.selectedItemPosition],
                    GeneratingCurpFragment.STATE to states[dropDownState.selectedItemPosition],
                ))
            }
        }

        return binding.root
    }

    private fun pickBirthDate() {
        val today = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val date = String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year)
            birthDate = date
            binding.textViewBirthDate.text = date
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }
}
