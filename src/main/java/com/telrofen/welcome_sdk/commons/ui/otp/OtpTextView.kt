package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import ui.otp.OtpInputFilter

/**
 * A row of [ItemView] boxes, one per code character, over a hidden [OTPChildEditText] that takes
 * the input; the boxes show what was typed and which one is next.
 */
class OtpTextView : FrameLayout {

    private val itemViews = ArrayList<ItemView>()
    private lateinit var otpChildEditText: OTPChildEditText

    /** The code typed so far. */
    val otp: String?
        get() = otpChildEditText.text?.toString()

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER
        val boxSize = Utils.dpToPx(context, BOX_SIZE_DP)
        val boxMargin = Utils.dpToPx(context, BOX_MARGIN_DP)
        for (i in 0 until LENGTH) {
            // Each box reads the same OtpTextView attributes (colours, backgrounds, bar) itself
            val itemView = if (attrs != null) ItemView(context, attrs) else ItemView(context)
            val params = LinearLayout.LayoutParams(boxSize, boxSize)
            params.setMargins(boxMargin, boxMargin, boxMargin, boxMargin)
            row.addView(itemView, params)
            itemViews.add(itemView)
        }
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        otpChildEditText = OTPChildEditText(context)
        otpChildEditText.filters = arrayOf(InputFilter.LengthFilter(LENGTH), OtpInputFilter())
        otpChildEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showText(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        addView(otpChildEditText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        showText("")
    }

    private fun showText(text: String) {
        for ((index, itemView) in itemViews.withIndex()) {
            itemView.setText(if (index < text.length) text[index].toString() else "")
            itemView.setViewState(if (index == text.length) 1 else 0)
        }
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        otpChildEditText.setOnEditorActionListener(listener)
    }

    companion object {
        private const val LENGTH = 6
        private const val BOX_SIZE_DP = 48
        private const val BOX_MARGIN_DP = 4

        /** Keeps only letters and digits of an edit; returns null when the edit is accepted as is. */
        @JvmStatic
        fun a(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            val kept = StringBuilder()
            for (i in start until end) {
                if (Character.isLetterOrDigit(source[i])) kept.append(source[i])
            }
            return if (kept.length == end - start) null else kept
        }
    }
}
