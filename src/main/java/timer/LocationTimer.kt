package timer

import android.os.CountDownTimer
import com.bravirex.sdk_components.feature.location.viewmodel.LocationViewModel

/**
 * Holds the countdown of a location fetch on the location step: its length, tick and the view
 * model the countdown reports to when time is up.
 */
internal class LocationTimer(
    val duration: Long,
    val interval: Long,
    val viewModel: LocationViewModel
) {
    var countDownTimer: CountDownTimer? = null

    var isFinished: Boolean = false
}
