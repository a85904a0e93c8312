/*
 * Converts a ResponsePaymentProofInfo bean into a PaymentProofInfoResult, copying most fields by
 * name. The instructions and sendTo strings instead come from ResponsePaymentProofInfo.dispatch,
 * which receives the bean, two integers and the bean's identity hash code, and each result is cast
 * to String.
 */
package com.telrofen.welcome_sdk.data.mappers

import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo
import com.telrofen.welcome_sdk.results.PaymentProofInfoResult

fun ResponsePaymentProofInfo.toPaymentProofInfoResult(): PaymentProofInfoResult {
  // The isShowCloseButton and isShowExitConfirmation flags map to showCloseButton and
  // showExitConfirmation.
  return PaymentProofInfoResult(
    id = id,
    instructions = ResponsePaymentProofInfo.dispatch(
      arrayOf<Any>(this),
      -2034308018,
      2034308018,
      System.identityHashCode(this),
    ) as String,
    amount = amount,
    currency = currency,
    sendTo = ResponsePaymentProofInfo.dispatch(
      arrayOf<Any>(this),
      1894405895,
      -1894405893,
      System.identityHashCode(this),
    ) as String,
    maskThreshold = maskThreshold,
    spoofThreshold = spoofThreshold,
    recognitionThreshold = recognitionThreshold,
    commonConfig = commonConfig,
    status = status,
    idGlareThreshold = idGlareThreshold,
    showCloseButton = isShowCloseButton,
    showExitConfirmation = isShowExitConfirmation,
  )
}
