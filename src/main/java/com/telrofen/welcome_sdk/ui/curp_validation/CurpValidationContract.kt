package com.telrofen.welcome_sdk.ui.curp_validation

import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseView
import io.reactivex.Observable

interface CurpValidationContract {
    interface View : BaseView

    interface Presenter {
        /** Sends the CURP the user entered to be validated. */
        fun addCurp(curp: String): Observable<ResponseAddCurp>

        /** Sends the personal data the CURP is generated from. */
        fun generateCurp(name: String, firstLastName: String, secondLastName: String, birthDate: String,
                         gender: String, state: String): Observable<ResponseAddCurpV2>

        fun publishResult(resultCode: ResultCode)
        fun onDestroy()
    }
}
