package com.telrofen.welcome_sdk.commons.ui.events

/** An event that a screen posts on its UiEventsBus. */
interface UiEvent
