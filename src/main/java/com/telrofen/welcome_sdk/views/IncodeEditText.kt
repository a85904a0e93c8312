/*
 * Restyles an SDK text field at runtime from the theme configuration when dynamic styling is
 * available, choosing the configured style by the style attribute written on the XML element.
 * Unlike the button, it applies only Paris styling, with no separate text appearance call.
 * Afterwards, gravity and inputType are re-read from the XML, so explicit values there win over
 * the runtime style.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatEditText
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import app.resources.SdkStyleableAttributes
import app.resources.StyleIds

@Keep
class IncodeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        // Layout editor previews skip the SDK lookups and show only the XML and default style.
        if (!isInEditMode) {
            initCustomView(attrs)
        }
    }

    private fun initCustomView(attrs: AttributeSet? = null) {
        if (IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository.isDynamicStylingAvailable) {
            val themeConfiguration = IncodeWelcome.getInstance().getInternalConfig().themeConfiguration
            // This is null only when attrs is null. An element without a style attribute yields 0,
            // which matches no id below, so no runtime style is applied.
            val style = attrs?.styleAttribute
            // Each level enters its else branch only on an exact match; for example, style =
            // onboard_sdk_InputSmall passes the first two checks and applies inputSmallStyle. The
            // innermost level handles InputSpinner, and a configured value of -1 in any branch
            // leaves the XML style unchanged.
            if (style == null || style != StyleIds.onboard_sdk_InputSpecial) {
                if (style == null || style != StyleIds.onboard_sdk_InputBig) {
                    if (style == null || style != StyleIds.onboard_sdk_InputSmall) {
                        if (style == null || style != StyleIds.onboard_sdk_InputEditText) {
                            if (style == null || style != StyleIds.onboard_sdk_InputEditTextError) {
                                if (style != null && style == StyleIds.onboard_sdk_InputSpinner) {
                                    if (themeConfiguration.inputSpinnerStyle != -1) {
                                        this.style(themeConfiguration.inputSpinnerStyle)
                                    }
                                }
                            } else {
                                if (themeConfiguration.inputEditTextErrorStyle != -1) {
                                    this.style(themeConfiguration.inputEditTextErrorStyle)
                                }
                            }
                        } else {
                            if (themeConfiguration.inputEditTextStyle != -1) {
                                this.style(themeConfiguration.inputEditTextStyle)
                            }
                        }
                    } else {
                        if (themeConfiguration.inputSmallStyle != -1) {
                            this.style(themeConfiguration.inputSmallStyle)
                        }
                    }
                } else {
                    if (themeConfiguration.inputBigStyle != -1) {
                        this.style(themeConfiguration.inputBigStyle)
                    }
                }
            } else {
                if (themeConfiguration.inputSpecialStyle != -1) {
                    this.style(themeConfiguration.inputSpecialStyle)
                }
            }
            //read the remaining XML attributes
            val incodeEditTextTypedArray = context.theme.obtainStyledAttributes(
                attrs, SdkStyleableAttributes.onboard_sdk_IncodeEditText, 0, 0
            )
            setXmlAttributes(incodeEditTextTypedArray)
        }
    }

    private fun setXmlAttributes(incodeEditTextTypedArray: TypedArray) {
        try {
            val gravity = incodeEditTextTypedArray.getInteger(SdkStyleableAttributes.onboard_sdk_IncodeEditText_android_gravity, -1)
            if (gravity >= 0) {
                this.gravity = gravity
            }
            // 0 is treated as absent, so an inputType of 0 in the XML is never applied and the
            // type set during construction stays.
            val inputType = incodeEditTextTypedArray.getInteger(SdkStyleableAttributes.onboard_sdk_IncodeEditText_android_inputType, 0)
            if (inputType != 0) {
                this.inputType = inputType
            }
        } finally {
            // Recycled in finally, so the array is released even when a read throws.
            incodeEditTextTypedArray.recycle()
        }
    }

}
