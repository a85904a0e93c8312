package adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bravirex.sdk_components.feature.videokyc.data.RationaleMessage
import com.bravirex.sdk_components.feature.videokyc.fragment.RationaleFragment

/**
 * One rationale page per message, each a [RationaleFragment] showing it.
 */
internal class RationaleAdapter(
    fragment: Fragment,
    private val messages: List<RationaleMessage>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = messages.size

    override fun createFragment(position: Int): Fragment = RationaleFragment().apply {
        arguments = bundleOf(RationaleFragment.ARG_RATIONALE_FRAGMENT_KEY to messages[position])
    }
}
