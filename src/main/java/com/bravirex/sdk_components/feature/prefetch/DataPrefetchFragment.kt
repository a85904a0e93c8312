/*
 * Shows a loading screen with shimmering placeholders while verification data is prefetched, and
 * shows an error panel when the view model's state calls for it. The view model is built from the
 * host activity's intent extras and from services held by MetamapRegistry, so its session,
 * repository and store must be set before the view model is first read, or the `!!` accesses
 * throw. onCreate applies a fixed language from the view model's config. onViewCreated applies
 * fonts and colors and then collects the state flow for as long as the view exists.
 * startShimmering and stopShimmering share countDownTimer, which onDestroyView cancels and clears.
 */
package com.bravirex.sdk_components.feature.prefetch

import actions.IndexedRunnable
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import android.content.res.AssetManager
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.state.ViewStateCollector
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentDataPrefetchBinding
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.appearance.SubTitleTextView
import com.bravirex.sdk_components.widget.appearance.TitleTextView
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import motion.ViewUtils
import screen.VerificationScreen
import state.PrefetchError
import app.metamap.registry.MetamapRegistry
import countdown.MultiCountDownTimer
import by.kirich1409.viewbindingdelegate.viewBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

internal class DataPrefetchFragment : Fragment(R.layout.metamap_fragment_data_prefetch), VerificationScreen {
    // cached activity reference
    internal val verificationActivity: VerificationActivity? by lazy { activity as? VerificationActivity }
    /**
     * Stays null until initToolbar runs, so the shimmer methods use safe calls and skip the logo
     * when no toolbar has been attached.
     */
    internal var toolbar: MetamapToolbar? = null
    /**
     * Bound to the fragment's view, so it is usable only between onViewCreated and onDestroyView.
     */
    internal val binding: MetamapFragmentDataPrefetchBinding by viewBinding(MetamapFragmentDataPrefetchBinding::bind)

    // timer running while the placeholders shimmer
    internal var countDownTimer: CountDownTimer? = null

    // retrieve ViewModel
    internal val dataPrefetchVm: DataPrefetchViewModel by viewModels {
        // The factory runs only on the first read of dataPrefetchVm, which happens in onCreate.
        viewModelFactory {
            initializer {
                // The SavedStateHandle is seeded from the activity's intent extras, so the view
                // model reads its launch arguments from there.
                DataPrefetchViewModel(
                    savedStateHandle = SavedStateHandle.createHandle(null, requireActivity().intent.extras),
                    socketManager = MetamapRegistry.session!!.socketManager,
                    dataPrefetchRepo = MetamapRegistry.repository!!.dataPrefetchRepo,
                    biometricRuntimeRepo = MetamapRegistry.repository!!.biometricRuntimeRepo,
                    prefetchDataSaveStateHandler = MetamapRegistry.session!!.prefetchDataSaveStateHandler,
                    prefetchDataHolder = MetamapRegistry.store!!.prefetchDataHolder,
                    signalsManager = MetamapRegistry.session!!.signalsManager,
                    drawablePrefetchUtil = MetamapRegistry.session!!.drawablePrefetchUtil
                )
            }
        }
    }


    /**
     * initialize powered-by view
     */
    override fun initPoweredByView(poweredBy: View, visible: Boolean) {
        // nothing to initialize
    }

    /**
     * initialize toolbar
     */
    override fun initToolbar(metamapToolbar: MetamapToolbar) {
        toolbar = metamapToolbar
        metamapToolbar.setCloseImageVisible(true)
        // The logo shimmers only while the error panel is hidden, so a toolbar attached after an
        // error has appeared stays still.
        metamapToolbar.setLogoShimmeringVisible(!binding.errorComponent.root.isVisible)
    }

    /**
     * apply the configured language
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of dataPrefetchVm, so it creates the view model. It runs before
        // the view exists.
        dataPrefetchVm.config?.fixedLanguage?.let { language ->
            ViewUtils.setLocale(context = requireContext(), language = language.id)
        }
    }

    /**
     * apply fonts and colors, then start observing the state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The regular font goes to both info labels and to the error title and message. The casts
        // expect the error views to be these widget types.
        dataPrefetchVm.config?.regularFontName?.let { fontName ->
            val typeface =
                createTypefaceFromAsset(assets = requireContext().applicationContext.assets, fontName = fontName)
            binding.loadingInfoTV.typeface = typeface
            binding.connectionSlowInfoTV.typeface = typeface
            (binding.errorComponent.errorTitle as TitleTextView).typeface = typeface
            (binding.errorComponent.errorMessage as SubTitleTextView).typeface = typeface
        }
        // The bold font is applied only to the error action button.
        dataPrefetchVm.config?.boldFontName?.let { fontName ->
            val typeface =
                createTypefaceFromAsset(assets = requireContext().applicationContext.assets, fontName = fontName)
            (binding.errorComponent.actionButton as MetamapIconButton).typeface = typeface
        }
        // Each color is optional. A missing one leaves the layout's own color in place.
        dataPrefetchVm.config?.let { config ->
            config.titleTextColor?.let { color ->
                binding.loadingInfoTV.setTextColor(color)
                binding.connectionSlowInfoTV.setTextColor(color)
                (binding.errorComponent.errorTitle as TitleTextView).setTextColor(color)
            }
            config.subtitleTextColor?.let { color ->
                (binding.errorComponent.errorMessage as SubTitleTextView).setTextColor(color)
            }
            config.backgroundColor?.let { color ->
                binding.root.setBackgroundColor(color)
            }
        }
        // Collection starts last, so the first state that is drawn already has the fonts and
        // colors applied.
        observeVerificationDataState()
    }

    /**
     * Loads from assets/fonts/<fontName>. Any exception, such as a missing file, gives null, and
     * the views then keep the default typeface.
     */
    private fun createTypefaceFromAsset(assets: AssetManager, fontName: String): Typeface? =
        try {
            Typeface.createFromAsset(assets, "fonts/$fontName")
        } catch (e: Exception) {
            null
        }

    private fun observeVerificationDataState() {
        // Uses the view lifecycle's scope, so collection stops when the view is destroyed and
        // never reaches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            dataPrefetchVm.stateFlow.collect(ViewStateCollector(16, this@DataPrefetchFragment))
        }
    }

    /**
     * shows the error component for the given error state
     */
    internal fun showError(errorState: PrefetchError) {
        val error = errorState.error
        val errorComponent = binding.errorComponent
        val buttonText = getString(error.buttonTextRes)
        val actionButton = errorComponent.actionButton
        actionButton.text = buttonText
        var title: String? = null
        // Only BLOCK_CUSTOM with block details gets a title formatted with a remaining time. Every
        // other error falls through to the generic title below.
        if (errorState.error == MediaVerificationError.BLOCK_CUSTOM) {
            val blockDetails = errorState.error.blockInfo?.details
            if (blockDetails != null) {
                val res = resources
                val context = requireContext()
                var remainingTime: String? = null
                val endDate = blockDetails.endDate
                if (endDate != null) {
                    val now = Calendar.getInstance()
                    // Expects endDate as a UTC timestamp with milliseconds. 'Z' is a literal in
                    // the pattern, so the time zone is set explicitly to UTC.
                    val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    val date = format.parse(endDate)
                    val endCalendar = Calendar.getInstance()
                    if (date != null) {
                        endCalendar.time = date
                    }
                    // diff is the number of milliseconds from now until the block ends.
                    val diff = date.time - now.timeInMillis
                    val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(diff)
                    val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                    // Example: 2h 5m 30s left gives totalMinutes 125, hours 2 and minutes 5, which
                    // selects the first branch and reads as hours plus minutes.
                    val hours = totalMinutes / 60
                    val minutes = totalMinutes % 60
                    val stringRes = context.resources
                    // Plural or singular resources are picked for each part. When hours is above
                    // zero and minutes is 0 (for example 120 minutes), only the hours branch
                    // matches.
                    remainingTime = when {
                        hours > 1L && minutes > 1L ->
                            stringRes.getString(R.string.metamap_hours, hours) + " " +
                                stringRes.getString(R.string.metamap_minutes, minutes)
                        hours > 1L && minutes == 1L ->
                            stringRes.getString(R.string.metamap_hours, hours) + " " +
                                stringRes.getString(R.string.metamap_minute, minutes)
                        hours == 1L && minutes > 1L ->
                            stringRes.getString(R.string.metamap_hour, hours) + " " +
                                stringRes.getString(R.string.metamap_minutes, minutes)
                        hours == 1L && minutes == 1L ->
                            stringRes.getString(R.string.metamap_hour, hours) + " " +
                                stringRes.getString(R.string.metamap_minute, minutes)
                        hours > 1L -> stringRes.getString(R.string.metamap_hours, hours)
                        // Here hours is 0, so totalMinutes equals minutes.
                        minutes > 1L -> stringRes.getString(R.string.metamap_minutes, totalMinutes.toInt())
                        hours == 1L -> stringRes.getString(R.string.metamap_hour, hours)
                        minutes == 1L -> stringRes.getString(R.string.metamap_minute, totalMinutes.toInt())
                        // Under a minute left, such as 45 s, gives the seconds string. Zero or a
                        // time already past gives an empty string.
                        totalSeconds >= 1L -> stringRes.getString(R.string.metamap_seconds, totalSeconds.toInt())
                        else -> ""
                    }
                }
                // The title resource is formatted with remainingTime, which stays null when
                // endDate is null.
                title = res.getString(errorState.error.title, remainingTime)
            }
        }
        // The fallback is the plain title plus the error code in parentheses when one exists, for
        // example code 403 gives "Title (403)".
        if (title == null) {
            title = buildString {
                append(getString(errorState.error.title))
                errorState.error.code?.let { code ->
                    append(" ($code)")
                }
            }
        }
        errorComponent.errorTitle.text = title
        errorComponent.errorMessage.text = getString(error.subtitle)
        errorComponent.errorImage.setImageResource(error.iconRes)
        // initToolbar reads this visibility to decide whether the logo shimmers.
        errorComponent.root.visibility = View.VISIBLE
        // The listener receives the error and this fragment, and is replaced on each call.
        actionButton.setOnClickListener(ErrorCloseClickListener(error, this))
    }

    /**
     * slides the outgoing label up and out while the incoming one slides in
     */
    internal fun startAnimatingLabels(incoming: TextView, outgoing: TextView) {
        // The slide distance is read from a dimension resource in pixels.
        val offset = requireContext().resources.getDimension(R.dimen._45sdp)
        // The outgoing label rises by the offset and fades out over 700 ms. Its end action runs
        // once the animation finishes.
        outgoing.animate().translationY(-offset).alpha(0f).setDuration(700L).setInterpolator(FastOutSlowInInterpolator())
            .withEndAction(IndexedRunnable(23, outgoing)).start()
        // The incoming label starts one offset below and transparent, then rises to its place over
        // the same 700 ms, so both labels move in step.
        incoming.translationY = offset
        incoming.alpha = 0f
        incoming.visibility = View.VISIBLE
        incoming.animate().translationY(0f).setInterpolator(FastOutSlowInInterpolator()).alpha(1f).setDuration(700L).start()
    }

    internal fun startShimmering() {
        // The previous timer is cancelled before it is replaced, so repeated calls never leave two
        // timers running.
        countDownTimer?.cancel()
        countDownTimer = MultiCountDownTimer(this).also { it.start() }
        toolbar?.setLogoShimmeringVisible(true)
        binding.titleShimmer.startShimmerAnimation()
        binding.subTitleShimmer.startShimmerAnimation()
        binding.termsFirstLineShimmer.startShimmerAnimation()
        binding.termsSecondLineShimmer.startShimmerAnimation()
        binding.primaryButtonShimmer.startShimmerAnimation()
    }

    internal fun stopShimmering() {
        // Hides both info labels and cancels the timer. The reference is kept, so a later
        // startShimmering cancels it again without harm.
        binding.connectionSlowInfoTV.visibility = View.GONE
        binding.loadingInfoTV.visibility = View.GONE
        countDownTimer?.cancel()
        toolbar?.setLogoShimmeringVisible(false)
        binding.titleShimmer.stopShimmerAnimation()
        binding.subTitleShimmer.stopShimmerAnimation()
        binding.termsFirstLineShimmer.stopShimmerAnimation()
        binding.termsSecondLineShimmer.stopShimmerAnimation()
        binding.primaryButtonShimmer.stopShimmerAnimation()
    }

    override fun onDestroyView() {
        // Cancels any running timer and drops the reference before the view is torn down, so the
        // timer does not outlive this view.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }
}
