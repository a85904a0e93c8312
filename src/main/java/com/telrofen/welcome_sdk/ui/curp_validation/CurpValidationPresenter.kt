package com.telrofen.welcome_sdk.ui.curp_validation

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2
import com.telrofen.welcome_sdk.results.CurpValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CurpValidationPresenter(
    private val repository: IncodeWelcomeRepository,
    view: CurpValidationContract.View
) : BaseModulePresenter(view), CurpValidationContract.Presenter {

    override fun addCurp(curp: String): Observable<ResponseAddCurp> =
        repository.addCurp(curp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun generateCurp(name: String, firstLastName: String, secondLastName: String, birthDate: String,
                              gender: String, state: String): Observable<ResponseAddCurpV2> =
        repository.addCurpV2(name, firstLastName, secondLastName, birthDate, gender, state)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun publishResult(resultCode: ResultCode) {
        publishResult(IncodeWelcome.getInstance().curpValidationBus, CurpValidationResult(resultCode))
    }
}
