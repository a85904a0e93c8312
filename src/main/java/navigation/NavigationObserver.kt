package navigation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs a navigation once the observed screen is resumed (at once if it already is), then stops
 * observing, so a callback that arrives at an awkward moment navigates when it safely can.
 */
class NavigationObserver(private val navigate: () -> Unit) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        navigate()
    }
}
