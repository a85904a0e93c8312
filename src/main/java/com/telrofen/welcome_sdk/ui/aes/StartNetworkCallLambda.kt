package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument

internal object StartNetworkCallLambda : Function1<ResponseSignDocument, Unit> {
    // The signed-document response needs no further handling.
    override fun invoke(document: ResponseSignDocument) {
    }
}
