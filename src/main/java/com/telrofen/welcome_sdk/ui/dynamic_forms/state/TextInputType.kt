package com.telrofen.welcome_sdk.ui.dynamic_forms.state

enum class TextInputType {
    DEFAULT,
    TEXT,
    NUMBER,
    EMAIL,
    CPF,
    USERNAME,
    VALIDATED
}
