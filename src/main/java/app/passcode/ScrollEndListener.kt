/*
 * Calls onReachedEnd on every scroll-state change while the list cannot scroll further down, so it
 * can fire repeatedly at the bottom.
 */
package app.passcode

import androidx.recyclerview.widget.RecyclerView

internal class ScrollEndListener(private val onReachedEnd: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!recyclerView.canScrollVertically(1)) {
            onReachedEnd.invoke()
        }
    }
}
