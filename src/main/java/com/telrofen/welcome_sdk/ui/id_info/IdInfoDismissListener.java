/*
 * Forwards a dialog's dismissal, with the dismissed dialog, to IdInfoActivity's static handler.
 */
package com.telrofen.welcome_sdk.ui.id_info;

import android.content.DialogInterface;

public final class IdInfoDismissListener implements DialogInterface.OnDismissListener {

	@Override
	public final void onDismiss(DialogInterface dialog) {
		IdInfoActivity.onDialogDismissed(dialog);
	}
}
