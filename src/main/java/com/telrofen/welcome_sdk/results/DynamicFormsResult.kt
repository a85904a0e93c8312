package com.telrofen.welcome_sdk.results

class DynamicFormsResult @JvmOverloads constructor(
    resultCode: ResultCode,
    fault: Throwable? = null,
    val formAnswers: List<DynamicFormQuestionnaireModel> = emptyList()
) : BaseResult(resultCode, fault)
