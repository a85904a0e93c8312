/*
 * Builds a Koin module, created lazily rather than at start, that registers factories for the
 * dynamic forms view models. The trunk view model reads its caller-supplied parameters by
 * position, so callers must pass the forms first and the actions handler second. The leaf view
 * models each take one UI state object, resolved by type. The phone input view model also receives
 * a country list, a phone number utility and a string.
 */
@file:JvmName("DynamicFormsModuleKt")

package com.telrofen.welcome_sdk.ui.dynamic_forms.di

import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.data.local.CountryListProvider
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsDateInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsPhoneInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsTextInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsYesNoViewModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module with ViewModel registrations for the dynamic forms UI.
 */
fun dynamicFormsModule() = module(createdAtStart = false) {

    // Trunk ViewModel: receives DynamicForms + ActivityActionsHandler via parametersOf
    viewModel<DynamicFormsViewModel> { params ->
        DynamicFormsViewModel(
            androidApplication(),
            params.get<ActivityActionsHandler>(1), // actionsHandler
            params.get<DynamicForms>(0),           // forms
            get()                                  // IncodeWelcomeRepository
        )
    }

    // Leaf ViewModels
    viewModel<FormsPhoneInputViewModel> { params ->
        val uiState: FormsPhoneInputUiState = params.get()
        // The country list is read again each time a phone input view model is created, using the
        // Android context held by Koin.
        val countries = CountryListProvider.getCountries(
            androidContext()
        )
        // The phone utility and the trailing string are resolved from the Koin graph by type
        // alone, so the string is whichever plain String definition is bound there.
        FormsPhoneInputViewModel(
            uiState,
            countries,
            get<PhoneNumberUtil>(),
            get<String>()
        )
    }

    viewModel<FormsTextInputViewModel> {
        // The UI state is looked up by its type through get, not read from parameters by position.
        FormsTextInputViewModel(get<FormsTextInputUiState>())
    }

    viewModel<FormsCountrySelectorViewModel> {
        FormsCountrySelectorViewModel(get<FormsCountrySelectorUiState>())
    }

    viewModel<FormsYesNoViewModel> {
        FormsYesNoViewModel(get<FormsYesNoUiState>())
    }

    viewModel<FormsDateInputViewModel> {
        // Like the other single-state leaves, this factory takes only the date input UI state.
        FormsDateInputViewModel(get<FormsDateInputUiState>())
    }
}
