package com.bravirex.sdk_components.widget.toolbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import coil.load
import com.bravirex.metamap_sdk.R

/**
 * The bar above every screen of the flow: back and close buttons, the language choice and the
 * merchant's logo, which shimmers while it loads. Camera screens hide it with [Theme.NONE].
 */
class MetamapToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Theme {
        /** Shown on a light background. */
        LIGHT,

        /** Not shown; the screen uses the whole height. */
        NONE,
    }

    private val backImage: ImageView
    private val closeImage: ImageView
    private val languageImage: ImageView
    private val logoImage: ImageView
    private val shimmer: View

    init {
        LayoutInflater.from(context).inflate(R.layout.metamap_widget_metamap_toolbar, this, true)
        backImage = requireViewById(R.id.ivBack)
        closeImage = requireViewById(R.id.ivClose)
        languageImage = requireViewById(R.id.ivLanguage)
        logoImage = requireViewById(R.id.ivBrandLogo)
        shimmer = requireViewById(R.id.shimmer)
    }

    fun setTheme(theme: Theme) {
        when (theme) {
            Theme.LIGHT -> {
                visibility = View.VISIBLE
                setBackgroundColor(Color.WHITE)
            }
            Theme.NONE -> visibility = View.GONE
        }
    }

    fun setToolbarBackgroundColor(color: Int) {
        setBackgroundColor(color)
    }

    fun setBackImageVisible(visible: Boolean) {
        backImage.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setCloseImageVisible(visible: Boolean) {
        closeImage.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setChooseLanguageVisible(visible: Boolean) {
        languageImage.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnBackClickListener(listener: () -> Unit) {
        backImage.setOnClickListener { listener() }
    }

    fun setOnCloseClick(listener: () -> Unit) {
        closeImage.setOnClickListener { listener() }
    }

    fun setOnChooseLanguageListener(listener: () -> Unit) {
        languageImage.setOnClickListener { listener() }
    }

    /**
     * Shows the merchant's logo from [url] in place of the default one.
     */
    fun setLogo(url: String) {
        logoImage.load(url)
    }

    fun setLogoShimmeringVisible(visible: Boolean) {
        shimmer.visibility = if (visible) View.VISIBLE else View.GONE
        logoImage.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }
}
