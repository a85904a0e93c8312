/*
 * Renders each page of an open PdfRenderer into a bitmap of a fixed width and shows it in a
 * RecyclerView item. Bitmaps are built when an item is bound, and the page is closed before
 * binding returns.
 */
package esign

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DualImageBinding

class PdfPageAdapter(
    private val renderer: PdfRenderer,
    private val bitmapWidth: Int
) : RecyclerView.Adapter<PdfPageViewHolder>() {

    /**
     * Holds only the binding inflated most recently; each holder keeps its own reference, and
     * binding reads that one.
     */
    private lateinit var binding: DualImageBinding

    override fun getItemCount(): Int = renderer.pageCount

    override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
        // PdfRenderer allows one open page at a time, so both branches below close the page before
        // bind returns.
        val page = renderer.openPage(position)
        // A zero width or page height gives no bitmap, and setting null clears the image a
        // recycled holder still showed.
        val bitmap = if (bitmapWidth <= 0 || page.height <= 0) {
            page.close()
            null
        } else page.use {
            //calculate bitmap height
            val bitmapHeight = (bitmapWidth.toFloat() / page.width * page.height).toInt()

            val bm = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bm)
            // Fills the bitmap with white first, because render draws only the page content onto
            // it.
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bm, 0f, 0f, null)
            it.render(bm, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            bm
        }
        holder.binding.backImage.setImageBitmap(bitmap)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageViewHolder {
        binding = DualImageBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return PdfPageViewHolder(binding)
    }
}
