/*
 * Wraps a ResponseOCRData bean in IncodeWelcome.OCRData through its constructor.
 */
package com.telrofen.welcome_sdk.data.mappers

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData

fun ResponseOCRData.toOcrData() = IncodeWelcome.OCRData(this)
