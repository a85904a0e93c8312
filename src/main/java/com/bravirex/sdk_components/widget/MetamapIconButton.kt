/*
 * A Material button whose fill, outline, text and icon colors come from the prefetched appearance
 * and config data held in the registry. When XML attributes are present, construction reads
 * isPrimary and paints the colors, then applies the enabled or disabled look. Later setEnabled
 * calls repaint primary buttons only. The button color is recomputed on every read, while the text
 * color is computed once and cached.
 */
package com.bravirex.sdk_components.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.button.MaterialButton
import com.bravirex.sdk_components.R
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import app.metamap.registry.MetamapRegistry
import app.prefetch.PrefetchDataHolder

@Suppress("LeakingThis")
class MetamapIconButton(
    context: Context,
    attrs: AttributeSet?
) : MaterialButton(context, attrs, 0) {

    /**
     * These lazy delegates sit above init because init reads them. If they were declared below it,
     * their delegate objects would still be null when init runs.
     */
    private val appearanceData: AppearanceData by lazy { dataHolder.getAppearanceData() }
    private val config: Config? by lazy { dataHolder.config }
    /**
     * The contrast color for text and icons is cached after first use. The third branch is reached
     * only when config and its accent color are both non-null, so its non-null assertions hold.
     */
    private val textColor by lazy {
        when {
            dataHolder.verificationFlow != null && appearanceData.hasAccentColor -> {
                appearanceManager.contrastColor(appearanceData.accentColor)
            }
            config?.accentColor == null -> {
                ContextCompat.getColor(
                    context,
                    R.color.metamap_primary_text_inverse
                )
            }
            else -> {
                appearanceManager.contrastColor(config!!.accentColor!!)
            }
        }
    }

    private var isPrimary: Boolean = false

    init {
        cornerRadius = resources.getDimension(
            R.dimen._5sdp
        ).toInt()
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.MetamapIconButton).apply {
                isPrimary = getBoolean(R.styleable.MetamapIconButton_isPrimary, false)
                // Colors are not applied in the layout editor preview.
                if (!isInEditMode()) {
                    applyButtonColors()
                }
                recycle()
            }
        }

        if (!isInEditMode()) {
            setUpEnabledState(isEnabled)
        }
    }

    private val appearanceManager: AppearanceManager
        get() = MetamapRegistry.appModule!!.appearanceManager

    private val dataHolder: PrefetchDataHolder
        get() = MetamapRegistry.toolsModule!!.prefetchDataHolder

    private val buttonColor: Int
        get() = when {
            // A flow with its own accent color wins over the config accent, which in turn wins
            // over the fallback blue color resource.
            dataHolder.verificationFlow != null && appearanceData.hasAccentColor -> appearanceData.accentColor
            config?.accentColor != null -> config?.accentColor!!
            else -> ContextCompat.getColor(context, R.color.metamap_blue)
        }

    fun applyButtonColors() {
        when {
            isPrimary -> {
                backgroundTintList = ColorStateList.valueOf(buttonColor)
                setTextColor(textColor)
                iconTint = ColorStateList.valueOf(textColor)
            }
            // Outlined buttons that are not primary use the button color for stroke, text and
            // icon. Buttons with neither flag get no color change.
            strokeWidth > 0 -> {
                strokeColor = ColorStateList.valueOf(buttonColor)
                setTextColor(buttonColor)
                iconTint = ColorStateList.valueOf(buttonColor)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (isPrimary) {
            setUpEnabledState(enabled)
        }
    }

    private fun setUpEnabledState(enabled: Boolean) {
        if (enabled) {
            iconTint = null
            applyButtonColors()
        } else {
            // Alpha 160 of 255 keeps about 63% opacity; for example, 0xFF1A73E8 becomes
            // 0xA01A73E8.
            backgroundTintList = ColorStateList.valueOf(ColorUtils.setAlphaComponent(buttonColor, 160))
            iconTint = ColorStateList.valueOf(textColor)
        }
    }
}
