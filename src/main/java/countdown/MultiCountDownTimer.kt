/*
 * Runs one countdown whose finishing action depends on which of three targets created it: a record
 * button, a data prefetch fragment or a location timer holder. Each public constructor fixes a
 * kind code alongside the shared target, and onFinish casts the target back by that code, so the
 * two must stay paired. The button's timer fires once after one second and marks it recording. The
 * fragment's timer swaps its two loading labels and then restarts the fragment's timer. The
 * location path either ends updates and uploads the last fix, or falls back to Idle.
 */
package countdown

import android.os.CountDownTimer
import androidx.core.view.isVisible
import com.bravirex.sdk_components.feature.prefetch.DataPrefetchFragment
import com.bravirex.sdk_components.widget.RecordButton
import locationstate.Idle
import timer.LocationTimer as LocationHolder

/**
 * Kind 0 means a record button, 1 a prefetch fragment, and any other value a location holder; only
 * the secondary constructors choose it.
 */
internal class MultiCountDownTimer private constructor(

    private val kind: Int,
    private val target: Any,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {
    constructor(holder: DataPrefetchFragment) : this(1, holder, 2500L, 1000L)
    constructor(holder: LocationHolder, millisInFuture: Long, countDownInterval: Long) :
            this(2, holder, millisInFuture, countDownInterval)

    constructor(view: RecordButton) : this(0, view, 1000L, 1000L)

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> {
                val secondsUntilFinished = millisUntilFinished / 1000

            }
        }
    }

    override fun onFinish() {
        when (kind) {
            0 -> {
                val button = target as RecordButton
                button.recording = true
                button.invalidate()
            }
            1 -> {
                val fragment = target as DataPrefetchFragment
                // A fragment that is no longer added has no usable views, so its timer is
                // cancelled before anything touches the binding.
                if (!fragment.isAdded) {
                    fragment.countDownTimer?.cancel()
                    return
                }
                if (fragment.binding.loadingInfoTV.isVisible) {
                    fragment.startAnimatingLabels(
                        incoming = fragment.binding.connectionSlowInfoTV,
                        outgoing = fragment.binding.loadingInfoTV
                    )
                } else {
                    fragment.startAnimatingLabels(
                        incoming = fragment.binding.loadingInfoTV,
                        outgoing = fragment.binding.connectionSlowInfoTV
                    )
                }
                fragment.countDownTimer?.start()
            }
            else -> {
                val locationHolder = target as LocationHolder
                val vm = locationHolder.viewModel
                if (vm.lastLocationData != null) {

                    val locationData = vm.lastLocationData!!

                    locationHolder.viewModel.stopLocationUpdates()

                    locationHolder.viewModel.cancelTimer()

                    locationHolder.viewModel.uploadLocation(locationData, false)
                } else {
                    locationHolder.viewModel.setUiState(Idle)
                    locationHolder.viewModel.cancelTimer()
                }
            }
        }
    }

    private fun reportTick(millisUntilFinished: Long) {

    }

    private fun advanceTicks(increment: Long) {

    }
}
