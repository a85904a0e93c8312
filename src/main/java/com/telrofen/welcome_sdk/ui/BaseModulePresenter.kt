package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.FlowType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.subjects.PublishSubject

/**
 * Base of the module presenters: hands the module's result to its bus and closes the screen. In a
 * workflow the result goes out once the next node is known, and that node is published as well (if
 * the node can't be had, the result goes out alone).
 */
abstract class BaseModulePresenter(private val baseView: BaseView) {

    open fun onDestroy() {}

    fun <R : BaseResult> publishResult(resultSubject: PublishSubject<R>, result: R) {
        val welcome = IncodeWelcome.getInstance()
        if (welcome.flowType == FlowType.WORKFLOW &&
            result.resultCode != ResultCode.USER_CANCELLED && result.resultCode != ResultCode.EMULATOR_DETECTED
        ) {
            welcome.processWorkflowNode({ node ->
                publishAndClose(resultSubject, result)
                welcome.nextWorkflowModuleBus.onNext(node)
            }, { publishAndClose(resultSubject, result) })
        } else {
            publishAndClose(resultSubject, result)
        }
    }

    fun publishIdScanResult(resultSubject: PublishSubject<IdScanResult>, result: IdScanResult) {
        resultSubject.onNext(result)
        baseView.closeScreen()
    }

    private fun <R : Any> publishAndClose(resultSubject: PublishSubject<R>, result: R) {
        resultSubject.onNext(result)
        baseView.closeScreen()
    }

    companion object {
        @JvmStatic
        fun handleNode(function: Function1<ResponseWorkflowNode, Unit>, node: ResponseWorkflowNode) {
            function.invoke(node)
        }
    }
}
