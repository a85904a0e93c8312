package com.telrofen.welcome_sdk.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.resources.StyleIds
import app.ui.ClickDispatcher
import app.resources.ViewIds
import app.resources.LayoutIds

/** Tells the user a permission is required and offers to open the app settings. */
class PermissionsMandatoryDialog : DialogFragment() {
    lateinit var listener: PermissionsMandatoryContract.View

    override fun getTheme() = StyleIds.onboard_sdk_FullScreenDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(LayoutIds.onboard_sdk_dialog_permissions_mandatory, container, false)
        root.findViewById<View>(ViewIds.btnOpenSettings).setOnClickListener(ClickDispatcher(17, this))
        return root
    }

    companion object {
        fun newInstance(): PermissionsMandatoryDialog {
            return PermissionsMandatoryDialog()
        }

        /** The open-settings button. */
        @JvmStatic
        fun g(dialog: PermissionsMandatoryDialog, view: View) {
            dialog.listener.onBtnOpenSettingsClicked()
            dialog.dismiss()
        }
    }
}
