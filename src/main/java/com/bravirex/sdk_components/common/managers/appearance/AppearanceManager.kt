/*
 * Styles a view tree from appearance data and fonts that come from the prefetch holder.
 * applyAppearance walks the tree depth first and hands every view to applyViewStyle.
 * applyViewStyle runs a chain of independent type checks, so a view matching several types gets
 * each treatment in turn, and later settings replace earlier ones. It finishes with applyTypeface,
 * which swaps in the bold or regular asset font. Config, typefaces and appearance data are each
 * read from the holder once, on first use, and then reused for the life of the manager.
 */
package com.bravirex.sdk_components.common.managers.appearance

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.prefetch.PrefetchDataHolder
import app.resources.DimenIds
import app.resources.DrawableIds
import app.ui.CpfEditTextStyle
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.common.models.clean.prefetch.Config
import com.bravirex.sdk_components.feature.document.fragment.CpfEditText
import com.bravirex.sdk_components.widget.MetamapConstraintLayout
import com.bravirex.sdk_components.widget.PassCodeView
import com.bravirex.sdk_components.widget.UnderlineTextView
import com.bravirex.sdk_components.widget.appearance.BackgroundBorderedCardView
import com.bravirex.sdk_components.widget.appearance.BackgroundCardView
import com.bravirex.sdk_components.widget.appearance.BackgroundConstraintLayout
import com.bravirex.sdk_components.widget.appearance.BackgroundLinearLayout
import com.bravirex.sdk_components.widget.appearance.BackgroundlessEditText
import com.bravirex.sdk_components.widget.appearance.BodyTextView
import com.bravirex.sdk_components.widget.appearance.BorderSeparatorView
import com.bravirex.sdk_components.widget.appearance.BorderedEditText
import com.bravirex.sdk_components.widget.appearance.BorderedTextView
import com.bravirex.sdk_components.widget.appearance.ErrorContainerLinearLayout
import com.bravirex.sdk_components.widget.appearance.ErrorTextView
import com.bravirex.sdk_components.widget.appearance.LabelTextView
import com.bravirex.sdk_components.widget.appearance.ProgressBarLayout
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView
import com.bravirex.sdk_components.widget.appearance.TintedImageView
import com.bravirex.sdk_components.widget.appearance.TitleTextView
import com.bravirex.sdk_components.widget.appearance.WarningImageView
import com.bravirex.sdk_components.widget.appearance.WarningLinearLayout

/**
 * The application supplies the assets, resources and drawables used for styling, and the holder
 * supplies the config and colours.
 */
class AppearanceManager(
    private val application: Application,
    private val prefetchDataHolder: PrefetchDataHolder
) {

    /**
     * This is read only when a typeface is first requested, and if it is null both typefaces stay
     * null.
     */
    private val uiConfig: Config? by lazy {
        prefetchDataHolder.getCurrentConfig()
    }

    /**
     * Loaded from the app's assets under "fonts/", so a name "A.ttf" opens "fonts/A.ttf". It stays
     * null when there is no config or no regular font name.
     */
    val regularTypeFace: Typeface? by lazy {
        uiConfig?.regularFontName?.let { regularFontName ->
            val assets = application.assets
            // A font that cannot be loaded falls back to the view's own typeface
            try {
                Typeface.createFromAsset(assets, "fonts/${regularFontName}")
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Works the same way as regularTypeFace, using the bold font name and the same fallback to
     * null.
     */
    val boldTypeFace: Typeface? by lazy {
        uiConfig?.boldFontName?.let { boldFontName ->
            val assets = application.assets
            try {
                Typeface.createFromAsset(assets, "fonts/${boldFontName}")
            } catch (e: Exception) {
                null
            }
        }
    }


    /**
     * Renaming the generated getter stops it from clashing on the JVM with the public
     * getAppearanceData() method below, which would otherwise have the same signature.
     */
    @get:JvmName("appearanceDataLazy")
    private val appearanceData by lazy {
        prefetchDataHolder.getAppearanceData()
    }

    /**
     * The first call fetches the data from the holder, and every later call returns that same
     * cached object.
     */
    fun getAppearanceData(): AppearanceData {
        return appearanceData
    }

    /**
     * Black or white, whichever reads better on [backgroundColor].
     */
    fun contrastColor(backgroundColor: Int): Int =
        if (androidx.core.graphics.ColorUtils.calculateLuminance(backgroundColor) > 0.5) android.graphics.Color.BLACK
        else android.graphics.Color.WHITE

    /**
     * A group is styled itself before its children, and the recursion reaches every descendant,
     * including nested groups.
     */
    fun applyAppearance(containerView: View) {
        if (containerView is ViewGroup) {
            applyViewStyle(containerView, getAppearanceData())

            if (containerView is RecyclerView) {
                // Posting waits for the pending layout, so the adapter's bound children are
                // present. Rows attached later, for example while scrolling, are not styled by
                // this call.
                containerView.post {
                    for (i in 0 until containerView.childCount) {
                        val childView = containerView.getChildAt(i) ?: throw IndexOutOfBoundsException()
                        applyAppearance(childView)
                    }
                }
            } else {
                for (i in 0 until containerView.childCount) {
                    val childView = containerView.getChildAt(i) ?: throw IndexOutOfBoundsException()
                    applyAppearance(childView)
                }
            }
        } else {
            applyViewStyle(containerView, getAppearanceData())
        }
    }

    /**
     * Each check is a separate if with no else, so one view can take several branches. For
     * example, a MetamapConstraintLayout gets both the background colour and the bordered
     * drawable.
     */
    fun applyViewStyle(view: View, appearanceData: AppearanceData) {

        if (view is BackgroundConstraintLayout) {
            view.setBackgroundColor(appearanceData.backgroundColor)
        }
        if (view is BackgroundLinearLayout) {
            view.setBackgroundColor(appearanceData.backgroundColor)
        }
        if (view is WarningImageView) {
            view.setColorFilter(appearanceData.warningColor)
        }
        if (view is WarningLinearLayout) {
            // mutate() gives this view its own drawable state, so the warning stroke does not
            // spread to other users of the same drawable resource.
            val background =
                ContextCompat.getDrawable(application, DrawableIds.metamap_country_pick_border)?.mutate() as GradientDrawable
            // getDimension returns pixels as a float, and toInt() truncates it, so 2.75px becomes
            // a 2px stroke.
            val strokeWidth = application.resources.getDimension(DimenIds._1sdp).toInt()
            background.setStroke(strokeWidth, appearanceData.warningColor)
            view.background = background
        }
        if (view is BackgroundCardView) {
            view.setCardBackgroundColor(appearanceData.backgroundColor)
        }
        // The bordered drawable set further down replaces this colour background.
        if (view is MetamapConstraintLayout) {
            view.setBackgroundColor(appearanceData.backgroundAltColor)
        }
        if (view is BackgroundBorderedCardView) {
            // The card fill, border colour and 1sdp border width are all set together here.
            view.setCardBackgroundColor(appearanceData.backgroundColor)
            view.strokeColor = appearanceData.borderColor
            view.strokeWidth =
                application.resources.getDimension(DimenIds._1sdp).toInt()
        }
        if (view is BorderSeparatorView) {
            view.setBackgroundColor(appearanceData.borderColor)
        }
        // The compound drawables are tinted with the title colour so that icons match the text.
        if (view is TitleTextView) {
            view.setTextColor(appearanceData.titleTextColor)
            TextViewCompat.setCompoundDrawableTintList(
                view,
                ColorStateList.valueOf(appearanceData.titleTextColor)
            )
        }
        if (view is SubTitleTextView) {
            view.setTextColor(appearanceData.subTitleTextColor)
        }
        if (view is BodyTextView) {
            view.setTextColor(appearanceData.bodyTextColor)
        }
        if (view is LabelTextView) {
            view.setTextColor(appearanceData.labelTextColor)
        }
        if (view is ErrorContainerLinearLayout) {
            // An alpha of 50 out of 255 gives about 20% opacity, so 0xFFE53935 becomes 0x32E53935.
            view.setBackgroundColor(ColorUtils.setAlphaComponent(appearanceData.errorColor, 50))
        }
        if (view is ErrorTextView) {
            view.setTextColor(appearanceData.errorColor)
        }
        // This runs after the other text checks, so if a view is also one of those types, this
        // subtitle colour wins.
        if (view is UnderlineTextView) {
            view.setTextColor(appearanceData.subTitleTextColor)
        }
        if (view is CheckBox) {
            view.setTextColor(appearanceData.titleTextColor)
            // A negative attribute means "not checked". Both states get the accent colour, so the
            // button tint stays the same when it is toggled.
            view.buttonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                ),
                intArrayOf(appearanceData.accentColor, appearanceData.accentColor)
            )

        }
        if (view is RadioButton) {
            view.setTextColor(appearanceData.titleTextColor)
            view.buttonTintList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                ),
                intArrayOf(appearanceData.accentColor, appearanceData.accentColor)
            )
        }
        // Only the indeterminate tint is set, so a determinate progress drawable keeps its own
        // colours.
        if (view is ProgressBarLayout) {
            view.indeterminateTintList = ColorStateList.valueOf(appearanceData.progressBarColor)
        }

        // The colour filter is applied to the image content, not to the view background.
        if (view is TintedImageView) {
            view.setColorFilter(appearanceData.lineColor)
        }

        if (view is BackgroundlessEditText) {
            // This cast requires BackgroundlessEditText to extend TextView and throws otherwise.
            val editText = view as TextView
            editText.setHintTextColor(appearanceData.subTitleTextColor)
            editText.setTextColor(appearanceData.titleTextColor)
        }

        // This drawable is not mutated before setStroke, unlike the warning border above.
        if (view is MetamapConstraintLayout) {
            val background =
                ContextCompat.getDrawable(application, DrawableIds.metamap_country_pick_border) as GradientDrawable
            val strokeWidth = application.resources.getDimension(DimenIds._1sdp).toInt()
            background.setStroke(strokeWidth, appearanceData.borderColor)
            view.setBackground(background)
        }

        // Both bordered types share the stroke drawable and colours, and only BorderedEditText
        // also gets the selection highlight colour.
        if (view is BorderedEditText || view is BorderedTextView) {
            val background =
                ContextCompat.getDrawable(application, DrawableIds.metamap_country_pick_border) as GradientDrawable
            val strokeWidth = application.resources.getDimension(DimenIds._1sdp).toInt()
            background.setStroke(strokeWidth, appearanceData.borderColor)
            view.setBackground(background)
            if (view is BorderedEditText) {
                view.highlightColor = appearanceData.accentColor
            }

            // The safe cast means a bordered view that is not a TextView keeps its border and
            // skips the text colours.
            val textView = view as? TextView

            val hintTextColor = appearanceData.subTitleTextColor

            textView?.setHintTextColor(hintTextColor)
            textView?.setTextColor(appearanceData.titleTextColor)
            // Compound icons take the hint colour rather than the text colour, so they look as
            // muted as the hint.
            textView?.compoundDrawableTintList =
                ColorStateList.valueOf(hintTextColor)
        }

        if (view is CpfEditText) {
            // This builds a new style from just two border colours, so any other style fields take
            // their defaults.
            view.style = CpfEditTextStyle(
                defaultBorderColor = appearanceData.borderColor,
                errorBorderColor = appearanceData.errorColor,
            )
        }

        if (view is PassCodeView) {
            // copy() keeps the existing style's other fields and replaces only the symbol colours.
            view.style = view.style.copy(
                symbolViewStyle = view.style.symbolViewStyle.copy(
                    backgroundColor = appearanceData.backgroundAltColor,
                    borderColor = appearanceData.borderColor,
                    focusBorderColor = appearanceData.accentColor,
                    textColor = appearanceData.titleTextColor,
                    errorBorderColor = appearanceData.errorColor
                )
            )
        }

        // This runs for every view, and views that are not TextViews pass through unchanged.
        applyTypeface(view)

    }

    /**
     * Each argument is checked on its own, and only the TextView instances are changed.
     */
    fun applyTypeface(vararg view: View) {
        // Filter all TextView
        val textViews = view.toList().filterIsInstance<TextView>()

        textViews.forEach { textView ->
            // Views without a bold typeface, including those with none set, get the regular font
            if (textView.typeface?.isBold == true) {
                // If the bold font is missing, the view keeps its current bold typeface instead of
                // switching to the regular one.
                boldTypeFace?.let {
                    textView.typeface = it
                }
            } else {
                regularTypeFace?.let {
                    textView.typeface = it
                }
            }
        }
    }
}
