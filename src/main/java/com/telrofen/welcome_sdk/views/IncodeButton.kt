/*
 * Restyles an SDK button at runtime from the integrator's theme configuration, but only when the
 * repository reports dynamic styling as available. During construction, the style attribute
 * written on the XML element picks which configured style resource to apply. That resource is
 * applied twice: through Paris for general view attributes, and through TextViewCompat as a text
 * appearance. A configured value of -1 means none was given, so the button keeps what its XML and
 * default style produced. After any restyling, gravity is read back from the XML, so an explicit
 * value on the element wins over the runtime style.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.TextViewCompat
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import app.resources.SdkStyleableAttributes
import app.resources.StyleIds

@Keep
class IncodeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = StyleIds.onboard_sdk_ButtonPrimary
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * This runs after the AppCompatButton constructor has applied the XML and default style, so
     * anything set here overwrites those values.
     */
    init {
        // In the layout editor preview, the SDK singleton lookups and runtime styling are skipped,
        // and the button shows only its XML and default style.
        if (!isInEditMode) {
            initCustomView(attrs)
        }
    }

    /**
     * Does nothing at all when dynamic styling is unavailable, including the gravity re-read at
     * the end.
     */
    private fun initCustomView(attrs: AttributeSet? = null) {
        if (IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository.isDynamicStylingAvailable) {
            val themeConfiguration = IncodeWelcome.getInstance().getInternalConfig().themeConfiguration
            // getStyleAttribute returns the resource id of the element's style attribute, or 0
            // when none is written. The value is null only when attrs itself is null, and then no
            // branch below matches.
            val style = attrs?.styleAttribute
            // The nested checks act as a lookup from the XML style to a theme field: each level
            // falls into its else branch only when style equals that level's id. For example,
            // style = onboard_sdk_ButtonSecondaryMedium passes the first five checks, fails the
            // sixth and applies buttonSecondaryMediumStyle. A style matching none of the twelve
            // ids, such as ButtonPrimary itself, gets no runtime style.
            if (style == null || style != StyleIds.onboard_sdk_ButtonPrimaryBig) {
                if (style == null || style != StyleIds.onboard_sdk_ButtonPrimaryBigAlt) {
                    if (style == null || style != StyleIds.onboard_sdk_ButtonPrimaryMedium) {
                        if (style == null || style != StyleIds.onboard_sdk_ButtonPrimarySmall) {
                            if (style == null || style != StyleIds.onboard_sdk_ButtonSecondaryBig) {
                                if (style == null || style != StyleIds.onboard_sdk_ButtonSecondaryMedium) {
                                    if (style == null || style != StyleIds.onboard_sdk_ButtonSecondarySmall) {
                                        if (style == null || style != StyleIds.onboard_sdk_ButtonTextBig) {
                                            if (style == null || style != StyleIds.onboard_sdk_ButtonTextMedium) {
                                                if (style == null || style != StyleIds.onboard_sdk_ButtonTextSmall) {
                                                    if (style == null || style != StyleIds.onboard_sdk_ButtonNeedHelp) {
                                                        // In this innermost case, only an exact match on
                                                        // ButtonNeedHelpManualCapture applies a style; any
                                                        // other value, including null and 0, leaves the
                                                        // button unchanged.
                                                        if (style != null && style == StyleIds.onboard_sdk_ButtonNeedHelpManualCapture) {
                                                            if (themeConfiguration.buttonNeedHelpManualCaptureStyle != -1) {
                                                                //apply the style to the runtime object
                                                                this.style(themeConfiguration.buttonNeedHelpManualCaptureStyle)
                                                                // The same style resource is also applied as a text
                                                                // appearance, so its text attributes such as color
                                                                // and size are set through the TextView text
                                                                // appearance path too.
                                                                TextViewCompat.setTextAppearance(this, themeConfiguration.buttonNeedHelpManualCaptureStyle)
                                                            }
                                                        }
                                                    } else {
                                                        // The -1 check keeps the XML style in place when no
                                                        // NeedHelp style was configured; every branch
                                                        // follows the same rule for its own field.
                                                        if (themeConfiguration.buttonNeedHelpStyle != -1) {
                                                            //apply the style to the runtime object
                                                            this.style(themeConfiguration.buttonNeedHelpStyle)
                                                            TextViewCompat.setTextAppearance(this, themeConfiguration.buttonNeedHelpStyle)
                                                        }
                                                    }
                                                } else {
                                                    if (themeConfiguration.buttonTextSmallStyle != -1) {
                                                        //apply the style to the runtime object
                                                        this.style(themeConfiguration.buttonTextSmallStyle)
                                                        TextViewCompat.setTextAppearance(this, themeConfiguration.buttonTextSmallStyle)
                                                    }
                                                }
                                            } else {
                                                if (themeConfiguration.buttonTextMediumStyle != -1) {
                                                    //apply the style to the runtime object
                                                    this.style(themeConfiguration.buttonTextMediumStyle)
                                                    TextViewCompat.setTextAppearance(this, themeConfiguration.buttonTextMediumStyle)
                                                }
                                            }
                                        } else {
                                            if (themeConfiguration.buttonTextBigStyle != -1) {
                                                //apply the style to the runtime object
                                                this.style(themeConfiguration.buttonTextBigStyle)
                                                TextViewCompat.setTextAppearance(this, themeConfiguration.buttonTextBigStyle)
                                            }
                                        }
                                    } else {
                                        if (themeConfiguration.buttonSecondarySmallStyle != -1) {
                                            //apply the style to the runtime object
                                            this.style(themeConfiguration.buttonSecondarySmallStyle)
                                            TextViewCompat.setTextAppearance(this, themeConfiguration.buttonSecondarySmallStyle)
                                        }
                                    }
                                } else {
                                    if (themeConfiguration.buttonSecondaryMediumStyle != -1) {
                                        //apply the style to the runtime object
                                        this.style(themeConfiguration.buttonSecondaryMediumStyle)
                                        TextViewCompat.setTextAppearance(this, themeConfiguration.buttonSecondaryMediumStyle)
                                    }
                                }
                            } else {
                                if (themeConfiguration.buttonSecondaryBigStyle != -1) {
                                    //apply the style to the runtime object
                                    this.style(themeConfiguration.buttonSecondaryBigStyle)
                                    TextViewCompat.setTextAppearance(this, themeConfiguration.buttonSecondaryBigStyle)
                                }
                            }
                        } else {
                            if (themeConfiguration.buttonPrimarySmallStyle != -1) {
                                //apply the style to the runtime object
                                this.style(themeConfiguration.buttonPrimarySmallStyle)
                                TextViewCompat.setTextAppearance(this, themeConfiguration.buttonPrimarySmallStyle)
                            }
                        }
                    } else {
                        if (themeConfiguration.buttonPrimaryMediumStyle != -1) {
                            //apply the style to the runtime object
                            this.style(themeConfiguration.buttonPrimaryMediumStyle)
                            TextViewCompat.setTextAppearance(this, themeConfiguration.buttonPrimaryMediumStyle)

                        }
                    }
                } else {
                    if (themeConfiguration.buttonPrimaryBigAltStyle != -1) {
                        //apply the style to the runtime object
                        this.style(themeConfiguration.buttonPrimaryBigAltStyle)
                        TextViewCompat.setTextAppearance(this, themeConfiguration.buttonPrimaryBigAltStyle)
                    }
                }
            } else {
                // Reached only for ButtonPrimaryBig, the first id tested.
                if (themeConfiguration.buttonPrimaryBigStyle != -1) {
                    //apply the style to the runtime object
                    this.style(themeConfiguration.buttonPrimaryBigStyle)
                    TextViewCompat.setTextAppearance(this, themeConfiguration.buttonPrimaryBigStyle)
                }
            }
            //read the remaining XML attributes
            val incodeButtonTypedArray = context.theme.obtainStyledAttributes(
                attrs, SdkStyleableAttributes.onboard_sdk_IncodeButton, 0, 0
            )
            // The array is built with no default style attribute or resource, so it holds only
            // what the XML attrs and the current theme supply. With null attrs, only the theme is
            // consulted.
            setXmlAttributes(incodeButtonTypedArray)
        }
    }

    /**
     * Takes ownership of the TypedArray and recycles it in the finally block, so the array is
     * released even if a read throws.
     */
    private fun setXmlAttributes(incodeButtonTypedArray: TypedArray) {
        try {
            // -1 is the not-found default; any value of 0 or more is applied, replacing a gravity
            // set by the runtime style above.
            val gravity = incodeButtonTypedArray.getInteger(SdkStyleableAttributes.onboard_sdk_IncodeButton_android_gravity, -1)
            if (gravity >= 0) {
                this.gravity = gravity
            }
        } finally {
            incodeButtonTypedArray.recycle()
        }
    }

}
