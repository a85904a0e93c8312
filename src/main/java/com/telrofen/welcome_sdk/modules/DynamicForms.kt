package com.telrofen.welcome_sdk.modules

/** A questionnaire of one or more screens. */
class DynamicForms private constructor(val screens: List<Screen>) : BaseModule(Modules.DYNAMIC_FORMS) {

    class Screen(val name: String, val showBackButton: Boolean, val questions: List<Question>) {
        class Question(val id: String, val question: String, val inputType: InputType)
    }

    enum class InputType(val value: String) {
        TEXT("TEXT"),
        NUMBER("NUMBER"),
        EMAIL("EMAIL"),
        PHONE("PHONE"),
        DATE("DATE"),
        YESNO("YESNO"),
        COUNTRY("COUNTRY"),
        NATIONALITY("NATIONALITY"),
        CPF("CPF");

        companion object {
            /** The type with this value, or null for a type the SDK does not know. */
            @JvmStatic
            fun fromValue(value: String): InputType? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
        }
    }

    class Builder {
        private val screens = mutableListOf<Screen>()

        fun addScreens(screens: List<Screen>): Builder {
            this.screens.addAll(screens)
            return this
        }

        fun build(): DynamicForms = DynamicForms(screens.toList())
    }
}
