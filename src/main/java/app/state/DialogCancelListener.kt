package app.state

import android.view.View

import androidx.appcompat.app.AlertDialog

/**
 * Click handler shared by the document hint and CPF entry dialogs; both cancel the dialog.
 */
public class DialogCancelListener(
    private val dialog: AlertDialog,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * Every kind value, zero or not, cancels the dialog, so kind never changes the behaviour.
     */
    override fun onClick(view: View?) = when (this.kind) {
        0 -> this.dialog.cancel()
        else -> this.dialog.cancel()
    }
}
