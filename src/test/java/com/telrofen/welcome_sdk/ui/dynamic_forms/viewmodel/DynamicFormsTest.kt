package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState.CountryUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import io.reactivex.Single
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The dynamic-forms view models: a text answer is checked when its button is pressed, a form
 * whose answer the backend refuses goes on to its next question, and clearing a country search
 * shows all countries again.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicFormsTest {

    @Test
    fun invalidTypedUsernameIsNotSubmitted() {
        val model = FormsTextInputViewModel(FormsTextInputUiState("q1", "Username", textInputType = TextInputType.USERNAME))
        model.onTextChanged("not a username")
        model.onButtonClicked()
        assertNull(model.state.value.actionEvent)
        assertTrue(model.state.value.shouldValidate)
    }

    @Test
    fun clearedCountrySearchShowsAllCountries() {
        val countries = listOf(CountryUiState("MX", "Mexico", ""), CountryUiState("PE", "Peru", ""))
        val model = FormsCountrySelectorViewModel(FormsCountrySelectorUiState("q1", "Country", countries = countries))
        model.onTextChanged("mex")
        model.onClearButtonClicked()
        assertEquals(countries, model.state.value.options)
    }

    @Test
    fun failedSubmissionMovesToTheNextQuestion() {
        val repo = object : IncodeWelcomeRepository(null, null) {
            override fun submitDynamicForm(step: String, formData: String?): Single<ResponseSuccess> =
                Single.error(IOException("no network"))

            override fun getInterviewId(): String = "interview"
        }
        val questions = listOf(
            DynamicForms.Screen.Question("q1", "First", DynamicForms.InputType.TEXT),
            DynamicForms.Screen.Question("q2", "Second", DynamicForms.InputType.TEXT)
        )
        val forms = DynamicForms.Builder().addScreens(listOf(DynamicForms.Screen("s", false, questions))).build()
        val actions = object : ActivityActionsHandler {
            override val closeScreenAction: () -> Unit = {}
            override val moduleQuitAttempt: () -> Unit = {}
        }
        val model = DynamicFormsViewModel(
            RuntimeEnvironment.getApplication(), actions, forms, repo, Dispatchers.Unconfined, Dispatchers.Unconfined
        )
        model.onButtonClicked(model.state.value.questionUiState)
        assertEquals("q2", model.state.value.questionUiState.id)
        assertFalse(model.state.value.isLoading)
    }
}
