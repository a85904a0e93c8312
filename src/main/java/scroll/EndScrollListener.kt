package scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs [onEndReached] when the list is scrolled to its end.
 */
internal class EndScrollListener(private val onEndReached: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!recyclerView.canScrollVertically(1)) onEndReached()
    }
}
