/*
 * Draws one passcode cell as a filled rounded rectangle with a border and the entered character
 * centred inside. Setting symbol re-measures the glyph and requests a redraw. setInFocus only
 * changes the border colour and does not redraw. Layout insets the drawing bounds by half the
 * stroke width, and measuring asks for the style's fixed width and height.
 */
package app.passcode

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import android.view.View
import androidx.core.content.res.ResourcesCompat

@SuppressLint("ViewConstructor")
internal class SymbolView(
    context: Context,
    private val style: PassCodeCellStyle,
    val showError: Boolean
) : View(context) {

    var symbol: Char? = null
        set(value) {
            field = value
            // Caching the glyph bounds here keeps measuring out of onDraw; a null symbol gives a
            // 0x0 size.
            symbolSize = measureSymbol(value)
            invalidate()
        }

    private val bounds = RectF()

    private val fixedWidth = style.width
    private val fixedHeight = style.height
    private val cornerRadius = style.borderCornerRadius
    private val fillPaint = Paint().apply {
        color = this@SymbolView.style.backgroundColor
        this.style = Paint.Style.FILL
    }
    private val strokePaint = Paint().apply {
        isAntiAlias = true
        // showError is fixed at construction, so in error mode the error colour holds for the
        // view's whole life.
        color = if (showError) {
            this@SymbolView.style.errorBorderColor
        } else {
            this@SymbolView.style.borderColor
        }
        this.style = Paint.Style.STROKE
        strokeWidth = this@SymbolView.style.borderWidth.toFloat()
    }
    private val textPaint = Paint().apply {
        isAntiAlias = true
        color = this@SymbolView.style.textColor
        textSize = this@SymbolView.style.textSize.toFloat()
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, this@SymbolView.style.fontFamily)
    }

    /**
     * Starts as 0x0 because symbol is null when the view is built.
     */
    private var symbolSize = measureSymbol(symbol)

    private fun measureSymbol(symbol: Char?): Size {
        val bound = Rect()
        symbol?.let {
            textPaint.getTextBounds(symbol.toString(), 0, 1, bound)
        }
        return Size(bound.width(), bound.height())
    }

    /**
     * The caller must trigger a redraw for the new colour to appear; in error mode focus has no
     * effect.
     */
    fun setInFocus(isInFocus: Boolean) {
        strokePaint.color = if (showError) {
            style.errorBorderColor
        } else {
            if (isInFocus) {
                style.focusBorderColor
            } else {
                style.borderColor
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.apply {
            drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint)
            drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint)
            // The y value is the text baseline, so adding half the glyph height centres the glyph
            // vertically. Example: a 100px view with a 4px stroke has bounds height 96, and a 20px
            // glyph gives a baseline of 48+10+2=60.
            drawText(
                symbol?.toString() ?: "",
                bounds.width() / 2 + strokePaint.strokeWidth / 2,
                bounds.height() / 2 + symbolSize.height / 2 + strokePaint.strokeWidth / 2,
                textPaint
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Half of the stroke lies outside the path, so this inset keeps the whole border visible;
        // a 4px stroke is inset 2px on each side.
        val offset = strokePaint.strokeWidth / 2
        bounds.apply {
            this.left = offset
            this.top = offset
            this.right = measuredWidth - offset
            this.bottom = measuredHeight - offset
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for the style's fixed size. An EXACTLY spec replaces it, AT_MOST caps it, and
        // UNSPECIFIED keeps it.
        val width = resolveSizeAndState(fixedWidth, widthMeasureSpec, 0)
        val height = resolveSizeAndState(fixedHeight, heightMeasureSpec, 0)
        setMeasuredDimension(width, height)
    }
}
