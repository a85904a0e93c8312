/*
 * Feeds ViewPager2 one PdfPreviewPageFragment per entry in previews. The page count always equals
 * the list size. Each page fragment is created fresh, with its entry stored under
 * ARG_PDF_PREVIEW_FRAGMENT_KEY.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bravirex.sdk_components.feature.document.fragment.PdfPreviewFragment
import com.bravirex.sdk_components.feature.document.fragment.PdfPreviewPageFragment

internal class PdfPreviewPagerAdapter(
        fragment: PdfPreviewFragment,
        @JvmField val previews: ArrayList<*>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = previews.size

    override fun createFragment(position: Int): Fragment {
        // bundleOf chooses the Bundle put method from the value's runtime type and throws for a
        // type it cannot store.
        val args: Bundle = bundleOf(Pair(
            "ARG_PDF_PREVIEW_FRAGMENT_KEY", //$NON-NLS-1$
            previews[position]))

        return PdfPreviewPageFragment().also { it.arguments = args }
    }
}
