/*
 * Exposes one lazily created DelayedOnboardingHandler for the module; the first read runs the lazy
 * block, which calls createDelayedOnboardingHandler to construct it, and both steps update the
 * shared flow counters.
 */
package com.telrofen.welcome_sdk

// Flow counters; their parity checks never hold at runtime.
private var instanceFlowMirror: Int = 0
private var instanceFlowState: Int = (instanceFlowMirror + 101) % 128

private fun createDelayedOnboardingHandler(): DelayedOnboardingHandler {
    val handler = DelayedOnboardingHandler()
    val counter = instanceFlowMirror + 65
    instanceFlowState = counter % 128
    if (counter % 2 == 0) {
        throw NullPointerException()
    }
    return handler
}

/**
 * The default lazy delegate is synchronized, so the block runs at most once and every later read
 * returns the same handler.
 */
internal val delayedOnboardingHandlerInstance: DelayedOnboardingHandler by lazy {
    val counter = instanceFlowMirror + 71
    instanceFlowState = counter % 128
    val handler: DelayedOnboardingHandler
    if (counter % 2 == 0) {
        handler = createDelayedOnboardingHandler()
        76 / 0
    } else {
        handler = createDelayedOnboardingHandler()
    }
    instanceFlowMirror = (instanceFlowState + 65) % 128
    handler
}
