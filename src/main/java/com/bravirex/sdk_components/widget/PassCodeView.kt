/*
 * Shows code entry as a row of SymbolView cells separated by Space gaps, and acts as its own text
 * editor so a numeric soft keyboard can type into it. enteredCode is the single source of truth.
 * setEnteredCode validates it and tells the change listener whether the code is complete, then
 * updateState syncs each cell's symbol and focus. Changing the style or the error flag clears
 * every child, which makes updateState build fresh cells.
 */
package com.bravirex.sdk_components.widget

import styles.StyleFactory
import extensions.passCodeLength
import keyboard.showKeyboard
import app.passcode.PassCodeCellStyle
import app.passcode.PassCodeChangeListener
import app.passcode.PassCodeKeyListener
import app.passcode.Style
import app.passcode.SymbolView
import com.bravirex.sdk_components.R
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.Space
import androidx.core.view.children

class PassCodeView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private var onChangeListener: PassCodeChangeListener? = null
    private var showError = false
    private var enteredCode: String = ""
    /**
     * Set to the default first so the setter can compare against it and skip a rebuild when nothing
     * changed.
     */
    internal var style = StyleFactory.defaultStyle(context)
        set(value) {
            if (field == value) return
            field = value
            // Existing cells were built with the old style, so they all go; updateState then sees
            // a count mismatch and rebuilds.
            removeAllViews()
            updateState()
        }

    init {
        orientation = HORIZONTAL
        isFocusable = true
        isFocusableInTouchMode = true
        // Without XML attributes the default style is used as is. Otherwise, each attribute left
        // unset falls back to the matching default value.
        val newStyle = if (attrs == null) {
            StyleFactory.defaultStyle(context)
        } else {
            val defaultStyle = StyleFactory.defaultStyle(context)
            val styledAttrs = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.PassCodeView,
                0,
                0
            )

            val defaultCellStyle = defaultStyle.symbolViewStyle
            val cellStyle = PassCodeCellStyle(
                width = styledAttrs.getDimensionPixelSize(
                    R.styleable.PassCodeView_symbol_width,
                    defaultCellStyle.width
                ),
                height = styledAttrs.getDimensionPixelSize(
                    R.styleable.PassCodeView_symbol_height,
                    defaultCellStyle.height
                ),
                backgroundColor = styledAttrs.getColor(
                    R.styleable.PassCodeView_symbol_background_color,
                    defaultCellStyle.backgroundColor
                ),
                borderColor = styledAttrs.getColor(
                    R.styleable.PassCodeView_symbol_border_color,
                    defaultCellStyle.borderColor
                ),
                focusBorderColor = styledAttrs.getColor(
                    R.styleable.PassCodeView_symbol_focus_border_color,
                    defaultCellStyle.focusBorderColor
                ),
                borderWidth = styledAttrs.getDimensionPixelSize(
                    R.styleable.PassCodeView_symbol_border_width,
                    defaultCellStyle.borderWidth
                ),
                textColor = styledAttrs.getColor(
                    R.styleable.PassCodeView_symbol_text_color,
                    defaultCellStyle.textColor
                ),
                focusTextColor = styledAttrs.getColor(
                    R.styleable.PassCodeView_symbol_text_color,
                    defaultCellStyle.focusTextColor
                ),
                textSize = styledAttrs.getDimensionPixelSize(
                    R.styleable.PassCodeView_symbol_text_size,
                    defaultCellStyle.textSize
                ),
                fontFamily = styledAttrs.getResourceId(
                    R.styleable.PassCodeView_symbol_font_family,
                    defaultCellStyle.fontFamily
                ),
                borderCornerRadius = styledAttrs.getDimension(
                    R.styleable.PassCodeView_symbol_border_corner_radius,
                    defaultCellStyle.borderCornerRadius
                )
            )
            Style(
                codeLength = styledAttrs.getInt(
                    R.styleable.PassCodeView_pass_code_length,
                    defaultStyle.codeLength
                ),
                symbolsSpacing = styledAttrs.getDimensionPixelSize(
                    R.styleable.PassCodeView_symbols_spacing,
                    defaultStyle.symbolsSpacing
                ),
                symbolViewStyle = cellStyle
            ).also {
                styledAttrs.recycle()
            }
        }
        // This goes through the setter, which rebuilds only when the new style differs from the
        // current one.
        style = newStyle

        // Called again because the setter returns early when the style is unchanged, and the cells
        // must exist either way.
        updateState()

        // In the layout editor, each cell is filled with a '0' by appending one character per
        // call, so a four-cell view ends with "0000".
        if (isInEditMode) {
            repeat(passCodeLength) {
                setEnteredCode(enteredCode + "0")
            }
        }
    }

    /**
     * Only SymbolView children count; the Space gaps between them are skipped.
     */
    private val symbolSubviews get() = children.filterIsInstance<SymbolView>()

    private fun updateState() {
        // Rebuilds cells only when the count differs; the style setter and setShowError clear all
        // views first to force a rebuild.
        if (passCodeLength != symbolSubviews.count()) {
            // For length 4 this adds cell, gap, cell, gap, cell, gap, cell: seven children, with
            // no gap after the last cell.
            removeAllViews()
            repeat(passCodeLength) {
                addView(SymbolView(context, style.symbolViewStyle, showError))
                if (it < passCodeLength - 1) {
                    addView(Space(context).apply {
                        layoutParams = ViewGroup.LayoutParams(style.symbolsSpacing, 0)
                    })
                }
            }
        }

        // Empty cells hold null symbols and are dropped, so this string is exactly what the cells
        // currently show.
        val viewCode = symbolSubviews
            .map(SymbolView::symbol)
            .filterNotNull()
            .joinToString("")

        if (enteredCode != viewCode) {
            // Each cell gets the character at its index, or null, and focus goes to the first
            // empty cell. With code "12" and four cells, cells 0 and 1 show digits and cell 2 is
            // focused. When the code is full, no index equals its length, so no cell is focused.
            symbolSubviews.forEachIndexed { index, view ->
                view.setInFocus(index == enteredCode.length)
                view.symbol = enteredCode.getOrNull(index)
            }
        } else if (enteredCode.isEmpty()) {
            // Needs at least one cell, because first() throws on an empty sequence, as when
            // passCodeLength is 0.
            symbolSubviews.first().run {
                setInFocus(true)
                invalidate()
            }
        }
    }

    override fun onCheckIsTextEditor(): Boolean = true

    override fun onCreateInputConnection(outAttrs: EditorInfo) =
        BaseInputConnection(this@PassCodeView, false).apply {
            // The connection is not a full editor; it asks for a numeric keyboard with a Done
            // action.
            outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
            outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    fun getEnteredCode(): String {
        return enteredCode
    }

    internal fun getOnChangeListener(): PassCodeChangeListener? {
        return onChangeListener
    }

    fun getShowError(): Boolean {
        return showError
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnKeyListener(PassCodeKeyListener(this))
        // Focus is requested half a second after attach, through the view's message queue.
        postDelayed({ requestFocus() }, 500L)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The keyboard is shown only when a touch begins and focus is actually granted. The event
        // is still passed to the parent handler.
        if (event.action == MotionEvent.ACTION_DOWN && requestFocus()) {
            showKeyboard()
        }
        return super.onTouchEvent(event)
    }

    fun setEnteredCode(value: String) {
        // A longer code throws IllegalArgumentException before any state changes. An empty string
        // is allowed and clears the cells.
        require(value.length <= passCodeLength) {
            "enteredCode=$value is longer than $passCodeLength"
        }
        enteredCode = value
        // The listener hears of each setEnteredCode call before the cells update. The flag is true
        // only at full length, e.g. "123456" with six cells.
        onChangeListener?.onCodeSubmitted(enteredCode, enteredCode.length == passCodeLength)
        updateState()
    }

    internal fun setOnChangeListener(onChangeListener: PassCodeChangeListener?) {
        this.onChangeListener = onChangeListener
    }

    fun setShowError(value: Boolean) {
        if (showError == value) return
        showError = value
        // SymbolView takes the error flag when it is built, so all cells are cleared and
        // updateState rebuilds them with the new flag.
        removeAllViews()
        updateState()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
