package com.telrofen.welcome_sdk.ui.user_consent

import android.content.DialogInterface

class DialogCancelListener(
    val kind: Int,
    val target: Any,
) : DialogInterface.OnCancelListener {
    // Kind 0 forwards to the consent screen; any other kind cancels the target.
    override fun onCancel(di: DialogInterface?) {
        when (kind) {
            0 -> UserConsentActivity.onDialogCancel(target as UserConsentActivity, di)
            else -> (target as DialogInterface).cancel()
        }
    }
}
