package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.data.Event

/** An SDK event and its arguments. */
class EventResult(val event: Event, val args: Map<String, Any?>?)
