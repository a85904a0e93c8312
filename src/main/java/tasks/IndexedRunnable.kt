package tasks

import android.graphics.pdf.PdfRenderer
import com.bravirex.sdk_components.feature.esign.SignDocFragment
import esign.PdfPageAdapter

/**
 * A runnable whose work is picked by index; 16 shows the rendered PDF pages once the list has its
 * width.
 */
internal class IndexedRunnable(
    private val index: Int,
    private val renderer: PdfRenderer,
    private val fragment: SignDocFragment,
) : Runnable {
    override fun run() {
        when (index) {
            16 -> fragment.binding.rvPdf.adapter = PdfPageAdapter(renderer, fragment.binding.rvPdf.width)
        }
    }
}
