package clicks

import android.view.View

/** Runs [action] on each click of the view. */
internal fun View.onClick(action: () -> Unit) = setOnClickListener { action() }
