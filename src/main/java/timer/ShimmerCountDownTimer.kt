package timer

import android.os.CountDownTimer
import com.bravirex.sdk_components.feature.prefetch.DataPrefetchFragment

/**
 * Runs while the prefetch screen shimmers; when it runs out, the loading label gives way to the
 * slow-connection label.
 */
internal class ShimmerCountDownTimer(private val fragment: DataPrefetchFragment) :
    CountDownTimer(10_000L, 1_000L) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        with(fragment.binding) {
            fragment.startAnimatingLabels(incoming = connectionSlowInfoTV, outgoing = loadingInfoTV)
        }
    }
}
