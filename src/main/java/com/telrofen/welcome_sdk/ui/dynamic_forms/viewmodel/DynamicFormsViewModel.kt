/*
 * Turns the questions of every DynamicForms screen into one flat, ordered list of UI states and
 * shows them one at a time through a StateFlow. Each button click formats the current answer as a
 * string, submits it to the repository on the IO dispatcher and records it in a local answer list.
 * Control then returns to the main dispatcher, which either moves to the next question or, on the
 * last one, publishes the result to the dynamic forms bus and closes the screen. The shared
 * mutable state is allQuestions, currentPage, formAnswers and the cached error, and it is touched
 * only from those two steps.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.extensions.toStringValue
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.CountryListProvider
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.results.DynamicFormQuestionnaireModel
import com.telrofen.welcome_sdk.results.DynamicFormsResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsContainerUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsScreenUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dispatchers default to IO and Main but can be passed in, so the background and UI steps of
 * onButtonClicked can run on other dispatchers.
 */
class DynamicFormsViewModel(
    private val application: Application,
    private val activityActionsHandler: ActivityActionsHandler,
    private val dynamicForms: DynamicForms,
    private val repo: IncodeWelcomeRepository,
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main
) : BaseViewModel() {
    /**
     * Set once by buildQuestions during init and indexed by currentPage, so the order here is the
     * order the user sees.
     */
    private lateinit var allQuestions: List<FormsContainerUiState>
    /**
     * Gets one entry per click, in click order, and is handed as-is to the final result.
     */
    private val formAnswers = mutableListOf<DynamicFormQuestionnaireModel>()

    private val _state: MutableStateFlow<FormsContainerUiState>
    val state: StateFlow<FormsContainerUiState>

    /**
     * Starts at 0 to match the first state placed in _state during init.
     */
    private var currentPage: Int = 0

    /**
     * Holds the latest submission failure only, because each failure overwrites the one before it.
     */
    private var error: Throwable? = null

    init {
        buildQuestions()
        // buildQuestions must run before this line, and first() throws if the screens contain no
        // questions at all.
        _state = MutableStateFlow(allQuestions.first())
        state = _state
    }

    private fun publishResult(result: DynamicFormsResult)
    {
        publishResult(IncodeWelcome.getInstance().dynamicFormsBus, result)
    }

    /**
     * Called once for each country or nationality question, so each of those questions gets its
     * own list built from the provider.
     */
    private fun buildCountries(): List<FormsCountrySelectorUiState.CountryUiState>
    {
        return CountryListProvider.getCountries(application.applicationContext).map { countryIso ->
            FormsCountrySelectorUiState.CountryUiState(countryIso.code, countryIso.name, countryIso.flag)
        }
    }

    /**
     * Turns any answer into the string sent to the API and stored in formAnswers; null means no
     * answer for phone or text.
     */
    private fun getAnswerApiRequestFormatted(questionState: FormsScreenUiState<*>): String?
    {
        val currentUiState = questionState
        val answer = when(currentUiState) {
            is FormsPhoneInputUiState -> {
                (currentUiState as? FormsPhoneInputUiState)?.answer
            }
            is FormsTextInputUiState -> {
                (currentUiState as? FormsTextInputUiState)?.answer
            }
            is FormsDateInputUiState -> {
                val answerDate = (currentUiState as? FormsDateInputUiState)?.answer
                // When no date is set, the safe call gives null and toString() turns it into the
                // text "null", not a null value.
                answerDate?.time.toString()
            }
            is FormsYesNoUiState -> {
                val isChecked = (currentUiState as? FormsYesNoUiState)?.answer
                isChecked.toStringValue().toString()
            }
            is FormsCountrySelectorUiState ->{
                val selectedCountry = (currentUiState as? FormsCountrySelectorUiState)?.answer
                // A country question with nothing selected sends an empty string.
                selectedCountry?.code ?: ""
            }
        }
        return answer
    }

    private fun buildQuestions() {
        // Screen boundaries are dropped here, and each question becomes one page in screen order.
        val questions = dynamicForms.screens.flatMap { screen -> screen.questions }
        allQuestions = questions
            .mapIndexed { index, question ->
                FormsContainerUiState(
                        when (question.inputType) {
                            // CPF, EMAIL, NUMBER and TEXT all use the text input state and differ
                            // only in textInputType.
                            DynamicForms.InputType.CPF -> FormsTextInputUiState(
                                question.id,
                                question.question,
                                formInputType = question.inputType,
                                textInputType = TextInputType.CPF
                            )
                            DynamicForms.InputType.EMAIL -> FormsTextInputUiState(
                                question.id,
                                question.question,
                                formInputType = question.inputType,
                                textInputType = TextInputType.EMAIL
                            )
                            DynamicForms.InputType.NUMBER -> FormsTextInputUiState(
                                question.id,
                                question.question,
                                formInputType = question.inputType,
                                textInputType = TextInputType.NUMBER
                            )
                            DynamicForms.InputType.TEXT -> FormsTextInputUiState(
                                question.id,
                                question.question,
                                formInputType = question.inputType,
                                textInputType = TextInputType.TEXT
                            )
                            DynamicForms.InputType.PHONE -> FormsPhoneInputUiState(
                                question.id,
                                question.question,
                            )
                            // Both types share the country selector, and formInputType keeps which
                            // of the two it was.
                            DynamicForms.InputType.COUNTRY,
                            DynamicForms.InputType.NATIONALITY-> FormsCountrySelectorUiState(
                                question.id,
                                question.question,
                                formInputType = question.inputType,
                                countries = buildCountries()
                            )
                            DynamicForms.InputType.DATE -> FormsDateInputUiState(
                                question.id,
                                question.question
                            )
                            DynamicForms.InputType.YESNO -> FormsYesNoUiState(
                                question.id,
                                question.question
                            )
                        },
                        isLastFormInList = questions.lastIndex == index
                    )
                }
    }

    /**
     * Only emits USER_CANCELLED on the bus; it does not call the close-screen action itself.
     */
    fun onUserCancelled() {
        IncodeWelcome.getInstance().dynamicFormsBus.onNext(DynamicFormsResult(ResultCode.USER_CANCELLED))
    }

    @SuppressLint("CheckResult")
    fun onButtonClicked(currentQuestionState: FormsScreenUiState<*>)
    {
        // Only the current state is marked as loading; it stops being shown when the next
        // question's state replaces it.
        _state.value = _state.value.copy(isLoading = true)

        viewModelScope.launch(dispatcherIo) {

            val answer = getAnswerApiRequestFormatted(currentQuestionState)

            // Runs as a blocking call on the IO dispatcher. A failure is logged and cached, then
            // swapped for ResponseSuccess(false), so the answer is still recorded and the page
            // still advances. The response value itself is ignored.
            repo.submitDynamicForm(currentQuestionState.id, answer)
                .doOnError { t ->
                    Timber.w(t)
                    // Cached so it can be included with the result
                    error = t
                }
                .onErrorReturnItem(ResponseSuccess(false))
                .blockingGet()

            // The id, text and type come from the state currently shown, not from the parameter;
            // only the answer string comes from the parameter.
            val questionUiState = _state.value.questionUiState
            val x = repo.interviewId
            formAnswers.add(
                DynamicFormQuestionnaireModel(
                    x,
                    questionUiState.id,
                    questionUiState.questionText,
                    questionUiState.formInputType,
                    answer = DynamicFormQuestionnaireModel.AnswerModel(answer)
                )
            )

            // The state change, the bus publish and the close action run on the main dispatcher.
            withContext(dispatcherMain) {
                // For example, with three questions the first two clicks move currentPage to 1 and
                // then 2, and the third click matches 3 - 1 and finishes the form. The result is
                // SUCCESS even when submissions failed, and fault then carries the last error.
                if (currentPage == allQuestions.size - 1) {
                    publishResult(
                        DynamicFormsResult(
                            resultCode = ResultCode.SUCCESS,
                            fault = error,
                            formAnswers = formAnswers
                        )
                    )
                    activityActionsHandler.closeScreenAction.invoke()
                } else {
                    // Move forward first, then emit the next prebuilt state, which replaces the
                    // loading one.
                    currentPage++
                    _state.value = allQuestions[currentPage]
                }
            }
        }
    }
}
