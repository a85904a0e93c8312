package com.telrofen.welcome_sdk.commons

import android.os.Bundle
import com.telrofen.welcome_sdk.commons.ui.events.UiEvent

/** A result that a fragment hands back to its host, under the request key the host listens to. */
data class FragmentResult(val requestKey: String, val result: Bundle) : UiEvent
