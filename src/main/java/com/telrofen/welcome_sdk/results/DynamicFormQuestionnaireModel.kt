package com.telrofen.welcome_sdk.results

/** One answered question of a dynamic form. */
data class DynamicFormQuestionnaireModel(
    val interviewId: String?,
    val questionId: String?,
    val questionText: String?,
    val formInputType: Any?,
    val answer: AnswerModel
) {
    data class AnswerModel(val value: Any?)
}
