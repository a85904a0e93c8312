/*
 * Renders one box of an OTP input. During construction it reads the styled attributes once, stores
 * a color and a background resource ID for each state, and builds a centered TextView plus, when
 * bar_enabled is set, a bottom bar view. Callers then drive it through setText, which shows the
 * character or a mask drawable when hideOtp is set, and through setViewState, which switches the
 * bar color and the box background together. The companion helpers build the log message used when
 * the input font cannot be loaded; they resolve their worker methods by reflection and cache them.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.FontRes
import app.resources.SdkStyleableAttributes
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionLookup
import timber.log.Timber
import java.lang.reflect.Method

class ItemView : FrameLayout
{
    // Bar colors for the error, inactive, active and success states; setViewState reads them.
    private var activeColor: Int = 0
    private var inactiveColor: Int = 0
    private var errorColor: Int = 0
    private var successColor: Int = 0
    // Box background resource IDs for each state, applied with setBackgroundResource in
    // setViewState.
    private var activeBackground: Int = 0
    private var inactiveBackground: Int = 0
    private var successBackground: Int = 0
    private var errorBackground: Int = 0
    private var emptyBackground: Int = 0
    private var hideOtpDrawable: Int = 0
    private var hideOtp: Boolean = false

    // Stays null unless bar_enabled is true, so the bar calls in setViewState then do nothing.
    private var bar: View? = null
    private var textView: TextView? = null

    // Each constructor calls applyAttributes after super, so context and resources are ready when
    // the attributes are read.
    constructor(context: Context) : super(context)
    {
        applyAttributes(null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    {
        applyAttributes(attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        applyAttributes(attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun applyAttributes(attrs: AttributeSet?)
    {
        // With null attrs every lookup falls back to its default value. The TypedArray must be
        // recycled only after readStyleValues has read from it.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, SdkStyleableAttributes.onboard_sdk_OtpTextView)
        readStyleValues(typedArray)
        typedArray.recycle()
    }

    private fun readStyleValues(typedArray: TypedArray)
    {
        // Defaults are converted from dp so that they scale with screen density; the bar height
        // reuses the 2dp margin value.
        val defMargin: Float = Utils.dpToPx(context, 2f).toFloat()
        val defTextSize: Float = Utils.dpToPx(context, 24f).toFloat()
        val defTextColor: Int = ResourcesCompat.getColor(resources, android.R.color.black, null)
        val defBarHeight: Float = defMargin
        val defBarRadius: Float = Utils.dpToPx(context, 0).toFloat()
        val defBarEnabled = false
        val textColor: Int       = typedArray.getColor(SdkStyleableAttributes.onboard_sdk_OtpTextView_android_textColor, defTextColor)
        val textSize: Float      = typedArray.getDimension(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_otp_text_size, defTextSize)
        val barHeight: Float     = typedArray.getDimension(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_bar_height, defBarHeight)
        val barEnabled: Boolean  = typedArray.getBoolean(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_bar_enabled, defBarEnabled)
        // The shared margin defaults to a 0dp value, so the per-side override further down runs
        // only when bar_margin is set to something non-zero.
        val barMargin: Float     = typedArray.getDimension(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_bar_margin, defBarRadius)
        // These defaults are raw pixels, not dp, because getDimension returns its fallback
        // unchanged.
        var barMarginLeft: Float   = typedArray.getDimension(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_left, 2f)
        var barMarginRight: Float  = typedArray.getDimension(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_right, 2f)
        var barMarginTop: Float    = typedArray.getDimension(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_top, 2f)
        var barMarginBottom: Float = typedArray.getDimension(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_bar_margin_bottom, 2f)

        // This box background ID is also the fallback for each state background, so state
        // backgrounds that are not set reuse it.
        val barBackground        = typedArray.getResourceId(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background,
                ResourcesCompat.getColor(resources, android.R.color.transparent, null))
        activeBackground         = typedArray.getResourceId(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_active, barBackground)
        inactiveBackground       = typedArray.getResourceId(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_inactive, barBackground)
        successBackground        = typedArray.getResourceId(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_success, barBackground)
        errorBackground          = typedArray.getResourceId(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_otp_box_background_error, barBackground)
        emptyBackground          = ResourcesCompat.getColor(resources, android.R.color.transparent, null)
        hideOtp                  = typedArray.getBoolean(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_hide_otp, false)
        hideOtpDrawable          = typedArray.getResourceId(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_hide_otp_drawable, DrawableIds.onboard_sdk_bg_otp)

        // Active and success default to black, inactive to the disabled icon color, and error to
        // the destructive state color.
        activeColor  = typedArray.getColor(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_bar_active_color,
                ResourcesCompat.getColor(resources, android.R.color.black, null))
        inactiveColor = typedArray.getColor(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_bar_inactive_color,
                ResourcesCompat.getColor(resources, ColorRes.onboard_sdk_IconColorDisabled, null))
        errorColor = typedArray.getColor(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_bar_error_color,
                ResourcesCompat.getColor(resources, ColorRes.onboard_sdk_state_destructive, null))
        successColor = typedArray.getColor(SdkStyleableAttributes.onboard_sdk_OtpTextView_onboard_sdk_bar_success_color,
                ResourcesCompat.getColor(resources,   android.R.color.black, null))

        // Applies the plain box background until setViewState replaces it.
        setBackgroundResource(barBackground)

        // The TextView fills the whole frame and centers its text, so the character sits in the
        // middle of the box.
        var layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER

        textView = TextView(context)
        textView!!.gravity = Gravity.CENTER
        // getFont can throw NotFoundException. In that case the error is logged and the TextView
        // keeps its default typeface.
        try {
            val font = ResourcesCompat.getFont(context, FontRes.onboard_sdk_InputSpecial_FontFamily)
            textView?.typeface = font
        } catch (e: Resources.NotFoundException) {
            val logger: Timber.Tree = Timber.Forest
            val res = arrayOfNulls<Any>(1)
            // The message text comes from decryptString, which writes its result into res[0].
            decryptString("", View.MeasureSpec.getMode(0) + 46099, res)
            logger.e(e, (res[0] as String).intern())
        }
        textView?.setTextColor(textColor)
        // The size is given in pixels because getDimension has already converted the attribute
        // value.
        textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        this.addView(textView, layoutParams)
        // The bar is added after the TextView, so it is drawn on top of it and aligned to the
        // bottom with barHeight as its height.
        if (barEnabled) {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, barHeight.toInt())
            layoutParams.gravity = Gravity.BOTTOM
            // A non-zero shared margin replaces all four sides. For example, bar_margin of 8px
            // with bar_margin_left of 4px gives 8px on every side.
            if(barMargin != 0f)
            {
                barMarginLeft   = barMargin
                barMarginRight  = barMargin
                barMarginTop    = barMargin
                barMarginBottom = barMargin
            }
            // toInt truncates fractional pixels: a margin of 2.75px becomes 2.
            layoutParams.leftMargin   = barMarginLeft.toInt()
            layoutParams.rightMargin  = barMarginRight.toInt()
            layoutParams.bottomMargin = barMarginBottom.toInt()
            layoutParams.topMargin    = barMarginTop.toInt()

            bar = View(context)
            this.addView(bar,layoutParams)
        }
    }

    // When hideOtp is set, the character itself is never shown: an empty string shows the empty
    // background, and any other text shows the mask drawable on the TextView.
    fun setText(text: String)
    {
        if(!hideOtp)
            textView?.text = text
        else {
            textView?.text = ""
            if(text == ""){
                textView?.setBackgroundResource(emptyBackground)
            }
            else
                textView?.setBackgroundResource(hideOtpDrawable)
        }
    }

    // State -1 means error, 0 inactive, 1 active and 2 success. Any other value leaves both the
    // bar and the background unchanged.
    fun setViewState(state: Int) {
        when (state) {
            -1 -> {
                bar?.setBackgroundColor(this.errorColor)
                this.setBackgroundResource(errorBackground)
            }
            0 -> {
                bar?.setBackgroundColor(this.inactiveColor)
                this.setBackgroundResource(inactiveBackground)
            }
            1 -> {
                bar?.setBackgroundColor(this.activeColor)
                this.setBackgroundResource(activeBackground)
            }
            2 -> {
                bar?.setBackgroundColor(this.successColor)
                this.setBackgroundResource(successBackground)
            }
        }
    }

    companion object{
        private var cipherBytes: ByteArray = byteArrayOf()
        private var decodeKey: Long = 2251950579990800024

        // Builds a method name from the seed and the cipher bytes, one Latin-1 char per byte
        private fun decodeBytes(offset: Short, count: Int, seed: Int, res: Array<Any?>) {
            // The output length is 1 - 2*count, so count must be zero or negative. Each output
            // byte is the running sum of seed + 118 and the cipher bytes read from offset + 5
            // onward.
            var position = offset + 4
            val doubled = count * 2
            var value = seed + 118
            val bytes = cipherBytes
            val output = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                output[index] = value.toByte()
                if (index == last) {
                    res[0] = String(output, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += bytes[position]
                index++
            }
        }

        // Decodes a string through helper methods resolved by reflection and cached by key
        private fun decryptString(str: String?, keyCode: Int, res: Array<Any?>) {
            // A null str throws here. Each character is turned into a long by a reflected method,
            // then unmasked with decodeKey XOR the constant.
            val chars = str!!.toCharArray()
            val state = DecodeState()
            state.key = keyCode
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            // Nothing in this loop changes state.index directly, so the loop ends only if the
            // second reflected method advances it.
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[index]
                val cache = ReflectionLookup.cache
                val value: Long = try {
                    // The class and method name are resolved only when this cache key is empty;
                    // the Method is then stored and reused on later calls.
                    var method = cache[-1904888598]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val lookupClass = ReflectionLookup.findClass(
                                (17618 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toChar(),
                                33 - ExpandableListView.getPackedPositionGroup(0L),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3459) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes((-1).toShort(), 0, 0, name)
                        method = lookupClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache[-1904888598] = method
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = value xor (decodeKey xor 0x6ba7f17f6f12e72aL)
                try {
                    // This cache key is shared with the second loop, so whichever loop runs first
                    // resolves the method for both.
                    var method = cache[-1274062438]
                    if (method == null) {
                        val firstChar = (Color.argb(0, 0, 0, 0) + 59077).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val lookupClass = ReflectionLookup.findClass(
                                firstChar,
                                (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1) + 79,
                                1357 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1)) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes((-1).toShort(), 0, 1, name)
                        method = lookupClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1274062438] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val output = CharArray(length)
            // The index is reset because the first pass has left it at the end of the input.
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // toInt().toChar() keeps only the low 16 bits of each unmasked long.
                output[index] = decoded[index].toInt().toChar()
                try {
                    val cache = ReflectionLookup.cache
                    var method = cache[-1274062438]
                    if (method == null) {
                        // The class is looked up from different platform calls than in the first
                        // loop, but it is stored under the same cache key.
                        val firstChar = (59077 - (Process.myPid() shr 22)).toChar()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val lookupClass = ReflectionLookup.findClass(
                                firstChar,
                                79 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                TextUtils.getOffsetAfter("", 0) + 1356) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes((-1).toShort(), 0, 1, name)
                        method = lookupClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1274062438] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The assembled characters become the result string read by the caller from res[0].
            res[0] = String(output)
        }
    }
}
