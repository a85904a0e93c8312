package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The dynamic-forms view models: a text answer is checked when its button is pressed.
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
}
