/*
 * Shows a decorative icon and a label side by side in a ConstraintLayout. The two views are
 * created as fields with generated ids, so init can point each view's constraints at the other.
 * The label's text is a message string with a highlighted section, built through StringUtils from
 * two string resources.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.CHAIN_PACKED
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.widget.TextViewCompat
import app.resources.DimenIds
import app.resources.DrawableIds
import app.resources.StringResources
import app.resources.StyleIds
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.views.IncodeTextView

/**
 * Custom layout used to display the data protected message with an icon
 */
class DataProtectedView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Fields are initialised before init runs, so both generated ids already exist when the
     * constraints below reference them.
     */
    private val iconView = ImageView(context).apply { id = View.generateViewId() }
    private val labelView = IncodeTextView(context).apply { id = View.generateViewId() }

    init {
        // The dimension is already resolved to pixels by getDimension.
        val margin = context.resources.getDimension(DimenIds.onboard_sdk_standard_margins)
        // 10dp converted to pixels and truncated to whole pixels for the padding.
        val padding = LayoutUtils.convertDpToPx(context, 10f).toInt()

        // icon
        ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            setMarginStart(margin.toInt())
            // The chain style is set on the icon because it is the chain head; packed keeps the
            // icon and label adjacent and centres the pair within the margins.
            horizontalChainStyle = CHAIN_PACKED
            startToStart = PARENT_ID
            // Together with startToEnd on the label, this two-way link is what forms the
            // horizontal chain.
            endToStart = labelView.id
        }.let {
            with(iconView) {
                adjustViewBounds = true
                setImageResource(DrawableIds.onboard_sdk_intro_data_protection)
                // The icon is decorative, so it has no description and accessibility services skip
                // it.
                contentDescription = null
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            addView(iconView, it)
        }

        // label
        ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            setMarginEnd(margin.toInt())
            startToEnd = iconView.id
            endToEnd = PARENT_ID
            // Constraining top and bottom to the icon centres the label vertically on the icon.
            topToTop = iconView.id
            bottomToBottom = iconView.id
        }.let {
            with(labelView) {
                TextViewCompat.setTextAppearance(this, StyleIds.onboard_sdk_LabelBig)
                // Relative padding swaps sides correctly in right-to-left layouts.
                setPaddingRelative(padding, 0, padding, 0)
                text = buildHighlightedLabel(context)
            }
            addView(labelView, it)
        }
    }

    companion object {

        /**
         * Lives in the companion because it needs only the context and no view state.
         */
        private fun buildHighlightedLabel(context: Context): SpannableString {
            val highlightedText = context.getString(StringResources.onboard_sdk_intro_data_protected_highlighted_text)
            val message = context.getString(StringResources.onboard_sdk_intro_data_protected_label)
            // The highlightedText string marks which part of the message StringUtils should
            // highlight.
            return StringUtils.getSpannableStringWithHighlightedSection(message, highlightedText, context)
        }
    }
}
