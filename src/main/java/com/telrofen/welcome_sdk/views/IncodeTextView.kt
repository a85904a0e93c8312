/*
 * IncodeTextView is a text view that restyles itself from the SDK theme configuration when it is
 * created. It reads the style="" attribute from XML and, if that names one of the known SDK text
 * styles, applies the matching theme override unless the override is -1. After that it reads
 * gravity, maxLines and text color from the view's own styleable attributes. All of this happens
 * in the constructor and is skipped in the layout editor, when dynamic styling is unavailable, or
 * when there is no theme configuration. setDrawableTint is a separate public call that recolours
 * the compound drawables.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import app.resources.SdkStyleableAttributes
import app.resources.StyleIds

/**
 * When a caller does not pass defStyleAttr, LabelBig is passed to the superclass as the default
 * style attribute.
 */
@Keep
class IncodeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @StyleRes defStyleAttr: Int = StyleIds.onboard_sdk_LabelBig // TODO why this is here?
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Keeps the layout preview from ever calling IncodeWelcome.getInstance().
        if (!isInEditMode) {
            initCustomView(attrs)
        }
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        // This early return also skips setXmlAttributes, so gravity, maxLines and textColor from
        // the custom styleable are ignored when dynamic styling is off.
        if (!IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository.isDynamicStylingAvailable) {
            return
        }
        val themeConfig = IncodeWelcome.getInstance().internalConfig?.themeConfiguration ?: return
        // AttributeSet.getStyleAttribute gives 0 when XML sets no style, and a null attrs gives
        // null. In both cases no branch below matches and no theme style is applied.
        val styleAttribute = (attrs?.styleAttribute as Int?)

        // -1 in the theme configuration means there is no override for that style. For example,
        // style=Headline2 with headline2Style = -1 keeps the XML style unchanged, while any other
        // value is applied through setStyle.
        when (styleAttribute) {
            StyleIds.onboard_sdk_Headline1 -> {
                if (themeConfig.headline1Style != -1) {
                    setStyle(themeConfig.headline1Style)
                }
            }
            StyleIds.onboard_sdk_Headline2 -> {
                if (themeConfig.headline2Style != -1) {
                    setStyle(themeConfig.headline2Style)
                }
            }
            StyleIds.onboard_sdk_Headline3 -> {
                if (themeConfig.headline3Style != -1) {
                    setStyle(themeConfig.headline3Style)
                }
            }
            StyleIds.onboard_sdk_Headline4 -> {
                if (themeConfig.headline4Style != -1) {
                    setStyle(themeConfig.headline4Style)
                }
            }
            StyleIds.onboard_sdk_BodyBig -> {
                if (themeConfig.bodyBigStyle != -1) {
                    setStyle(themeConfig.bodyBigStyle)
                }
            }
            StyleIds.onboard_sdk_BodyLead -> {
                if (themeConfig.bodyLeadStyle != -1) {
                    setStyle(themeConfig.bodyLeadStyle)
                }
            }
            StyleIds.onboard_sdk_BodyQuote -> {
                if (themeConfig.bodyQuoteStyle != -1) {
                    setStyle(themeConfig.bodyQuoteStyle)
                }
            }
            StyleIds.onboard_sdk_BodyLongText -> {
                if (themeConfig.bodyLongTextStyle != -1) {
                    setStyle(themeConfig.bodyLongTextStyle)
                }
            }
            StyleIds.onboard_sdk_LabelBig -> {
                if (themeConfig.labelBigStyle != -1) {
                    setStyle(themeConfig.labelBigStyle)
                }
            }
            StyleIds.onboard_sdk_LabelSmall -> {
                if (themeConfig.labelSmallStyle != -1) {
                    setStyle(themeConfig.labelSmallStyle)
                }
            }
            StyleIds.onboard_sdk_BottomSheetItem -> {
                if (themeConfig.bottomSheetItemStyle != -1) {
                    setStyle(themeConfig.bottomSheetItemStyle)
                }
            }
            StyleIds.onboard_sdk_ScanFeedbackTextBig -> {
                if (themeConfig.scanFeedbackTextBigStyle != -1) {
                    setStyle(themeConfig.scanFeedbackTextBigStyle)
                }
            }
            StyleIds.onboard_sdk_ScanFeedbackTextSmall -> {
                if (themeConfig.scanFeedbackTextSmallStyle != -1) {
                    setStyle(themeConfig.scanFeedbackTextSmallStyle)
                }
            }
            StyleIds.onboard_sdk_ManualCaptureInstructionsText -> {
                if (themeConfig.manualCaptureInstructionsTextStyle != -1) {
                    setStyle(themeConfig.manualCaptureInstructionsTextStyle)
                }
            }
            StyleIds.onboard_sdk_CountdownAnimationText -> {
                if (themeConfig.countdownAnimationTextStyle != -1) {
                    setStyle(themeConfig.countdownAnimationTextStyle)
                }
            }
        }

        // Both defStyleAttr and defStyleRes are 0, so values come only from the XML attribute set
        // and the style it references, not from a default style.
        val a =
            context.theme.obtainStyledAttributes(attrs, SdkStyleableAttributes.onboard_sdk_IncodeTextView, 0, 0)
        setXmlAttributes(a)
    }

    /**
     * -1 is the "not set" sentinel for every read here. gravity and maxLines accept any value of 0
     * or more, so maxLines = 0 is still applied.
     */
    private fun setXmlAttributes(a: TypedArray) {
        try {
            val gravity =
                a.getInteger(SdkStyleableAttributes.onboard_sdk_IncodeTextView_android_gravity, -1)
            if (gravity >= 0) {
                setGravity(gravity)
            }

            val maxLines =
                a.getInteger(SdkStyleableAttributes.onboard_sdk_IncodeTextView_android_maxLines, -1)
            if (maxLines >= 0) {
                setMaxLines(maxLines)
            }

            val textColor =
                a.getInteger(SdkStyleableAttributes.onboard_sdk_IncodeTextView_onboard_sdk_textColor, -1)
            if (textColor != -1) {
                setTextColor(textColor)
            }
        } finally {
            // Runs even if a read throws, so the TypedArray is always recycled, and it must not be
            // used after this point.
            a.recycle()
        }
    }

    // Applies the style through Paris and also as the text appearance
    private fun setStyle(styleResId: Int) {
        style(styleResId)
        // Runs after the Paris style, so where both set the same text attribute, the text
        // appearance value wins.
        TextViewCompat.setTextAppearance(this, styleResId)
    }

    /**
     * compoundDrawables holds four slots, left, top, right and bottom, and any of them can be
     * null. SRC_IN keeps each drawable's shape and fills it with colorInt.
     */
    fun setDrawableTint(colorInt: Int) {
        compoundDrawables.forEach {
            if (it != null) {
                it.colorFilter = PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
