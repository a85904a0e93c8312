/*
 * Holds the module result flow that every screen's view model shares. publishResult pushes a
 * result onto the caller's subject and then flips a shared boolean state that screens observe
 * through moduleResultProcessedState to know they may close. When the SDK runs in workflow mode,
 * the next workflow node is requested first, and it is announced on nextWorkflowModuleBus only
 * after the result has been published.
 */
package com.telrofen.welcome_sdk.ui

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.FlowType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import io.reactivex.subjects.PublishSubject

abstract class BaseViewModel : ViewModel() {

    var iwTestInstance: IncodeWelcome? = null

    // Prefers the injected test instance, falling back to the shared SDK instance.
    private fun requireWelcome(): IncodeWelcome = iwTestInstance ?: IncodeWelcome.getInstance()

    /**
     * Starts false and is only ever set to true in this class.
     */
    private val resultFlow = MutableStateFlow(false)

    private val resultState: StateFlow<Boolean> = resultFlow


    /**
     * Cancellation and emulator detection publish at once, with no workflow node lookup even in
     * workflow mode.
     */
    fun <R : BaseResult> publishResult(resultSubject: PublishSubject<R>, result: R) {
        when (result.resultCode) {
            ResultCode.USER_CANCELLED, ResultCode.EMULATOR_DETECTED -> {
                publishResultAndCloseScreen(resultSubject, result)
            }

            else -> {
                if (requireWelcome().flowType == FlowType.WORKFLOW) {
                    // In a workflow, the result is published once the next node is known (alone if it can't be had).
                    processNode({
                        publishResultAndCloseScreen(resultSubject, result)
                        // The result and the close signal go out before the next node is emitted,
                        // so subscribers see them first.
                        requireWelcome().nextWorkflowModuleBus.onNext(it)
                    }, { publishResultAndCloseScreen(resultSubject, result) })

                } else {
                    publishResultAndCloseScreen(resultSubject, result)
                }
            }
        }
    }

    private fun <R : BaseResult> publishResultAndCloseScreen(resultSubject: PublishSubject<R>, result: R) {
        resultSubject.onNext(result)
        // StateFlow drops an update that equals its current value, so a second publish does not
        // emit again.
        resultFlow.update { true }
    }

    private fun processNode(nextStep: (ResponseWorkflowNode) -> Unit, onError: (Throwable) -> Unit) {
        requireWelcome().processWorkflowNode({ node ->
            nextStep(node)
        }, onError)
    }

    /**
     * Read-only view of resultFlow, for screens to collect.
     */
    val moduleResultProcessedState: StateFlow<Boolean>
        get() = resultState

    companion object {
        /**
         * Makes handleNode callable as a static method from Java; it just applies the function to
         * the node.
         */
        @JvmStatic
        fun handleNode(function: Function1<ResponseWorkflowNode, Unit>, node: ResponseWorkflowNode) {
            function.invoke(node)
        }
    }
}
