package emailverification

import verification.EmailVerificationResult

/**
 * Nothing to show; the screen waits for input. Set again after each result is handled.
 */
internal object EmailVerificationIdle : EmailVerificationResult()
