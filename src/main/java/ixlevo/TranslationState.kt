package ixlevo

/**
 * State of the translations load on the start screen.
 */
sealed class TranslationState

/**
 * Nothing loaded yet; the initial value.
 */
object TranslationsIdleState : TranslationState()

/**
 * The translations are loaded, so the language list can be built.
 */
object TranslationsLoaded : TranslationState()
