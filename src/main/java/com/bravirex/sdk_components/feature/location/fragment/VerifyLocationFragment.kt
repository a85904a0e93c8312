/*
 * Runs the location step of a verification flow: it asks for the fine-location permission, shows a
 * screen that matches the permission state, and, when location is mandatory, fetches a position
 * under a timeout. Permission results go through setStatus into the view model's
 * validationStateFlow, and updatePreviousPermissionState collects that flow to pick a screen.
 * screenStateFlow and the view model's event channel then drive success, error, timeout and
 * GPS-disabled handling. The view model holds the shared state (the location service, the
 * countdown timer holder and the flow metadata), so that state outlives the fragment's views.
 * startLocationUpdates registers the listener first, then shows the progress dialog and arms the
 * timer.
 */
package com.bravirex.sdk_components.feature.location.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVerifyLocationBinding
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.feature.location.locationservice.LocationException
import com.bravirex.sdk_components.feature.location.viewmodel.LocationViewModel
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import countdown.MultiCountDownTimer
import motion.ViewUtils
import errors.ErrorScreenFactory
import errorscreen.createErrorScreenInputData
import app.metamap.registry.MetamapRegistry
import kotlinx.coroutines.flow.consumeAsFlow
import locationstate.CommonValidationState
import locationstate.Error
import locationstate.Idle
import locationstate.LocationEvent
import locationstate.Status
import locationstate.Success
import locationservice.LocationService
import timer.LocationTimer
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Verification screen built on BaseVerificationFragment; the layout is bound lazily through the
 * viewBinding delegate, so binding is valid only while the view exists.
 */
internal class VerifyLocationFragment : BaseVerificationFragment(R.layout.metamap_fragment_verify_location) {
    override val screenName: String = "LocationFragment"

    /**
     * The one progress dialog toggleFetchingDialog owns; it is null until first shown and keeps
     * the last instance after dismissal so a later show can check isShowing.
     */
    private var fetchingDialog: Dialog? = null

    private val binding by viewBinding(MetamapFragmentVerifyLocationBinding::bind)

    /**
     * The factory runs on first access only and reads the fragment arguments into a
     * SavedStateHandle; the repository and session in MetamapRegistry must already be set, because
     * the double-bang accessors throw if either is null.
     */
    private val locationUploadViewModel by viewModels<LocationViewModel> {
        viewModelFactory {
            initializer {
                LocationViewModel(
                    SavedStateHandle.createHandle(null, requireArguments()),
                    MetamapRegistry.repository!!.locationUploadRepository,
                    MetamapRegistry.session!!.getCoroutineDispatcherProvider(),
                    MetamapRegistry.repository!!.locationUpdateRuntimeRepo,
                    LocationService(requireActivity().application)
                )
            }
        }
    }

    /**
     * If the timer has already finished, proceed directly to the next step.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model outlives a recreated fragment, so a timer that already ran out sends the
        // user straight on; a null holder compares as not finished.
        if (locationUploadViewModel.countDownTimerHolder?.isFinished == true) {
            navigation.navigateToNextStep()
        }
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.apply {
            // Hides the back control, so the user cannot go back from this step through the
            // toolbar.
            setBackImageVisible(false)
        }
    }

    override fun onStart() {
        super.onStart()

        // onStart runs every time the screen becomes visible, so coming back from system settings
        // checks the permission again; a request is launched only when the permission is missing
        // and the stored state is not Granted.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                locationPermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationUploadViewModel.setStatus(Status.PermissionGranted(locationPermission))
        } else if (locationUploadViewModel.validationStateFlow.value != CommonValidationState.Granted) {
            permissionManager.launch(locationPermission)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both collectors use viewLifecycleOwner, so they end with the view and are set up again
        // when the view is recreated.
        updatePreviousPermissionState()
        onApiStateChanged()
    }

    private fun updatePreviousPermissionState() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each new permission status redraws the screen; any status not matched here,
            // including the initial one, falls back to the default prompt in initView.
            locationUploadViewModel.validationStateFlow.collect { status ->
                when (status) {
                    is Status.PermissionGranted -> handleLocationPermissionGranted()
                    is Status.PermissionDeny -> handleLocationPermissionDenied()
                    is Status.PermissionNeverAskAgain -> handleLocationPermissionNeverAskAgainSelected()
                    else -> initView()
                }
            }
        }
    }

    private fun onApiStateChanged() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            locationUploadViewModel.screenStateFlow.collect { state ->
                when (state) {
                    is Success -> handleApiSuccess()
                    is Error -> handleApiError(state.data)
                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Events come from a channel, so each event reaches one collector only once, which
            // stops a timeout or GPS alert from being handled twice.
            locationUploadViewModel.eventChannelCopy.consumeAsFlow().collect { event ->
                when (event) {
                    LocationEvent.FetchTimeout -> handleFetchLocationTimeout()
                    LocationEvent.GpsDisabled -> showGPSSettingAlert()
                    else -> Unit
                }
            }
        }
    }

    private fun updatePermissionGranted(permission: String) {
        locationUploadViewModel.setStatus(Status.PermissionGranted(permission))
    }

    private fun updatePermissionDeny(permission: String) {
        locationUploadViewModel.setStatus(Status.PermissionDeny(permission))
    }

    private fun updateNeverAskAgain(permission: String) {
        locationUploadViewModel.setStatus(Status.PermissionNeverAskAgain(permission))
    }

    /**
     * The order matters: the callback and listener are attached before the dialog and timer start,
     * so an early failure report already has a callback to reach.
     */
    internal fun startLocationUpdates() {
        locationUploadViewModel.run {
            setUiState(Idle)

            with(locationService) {
                updateCallback(locationServiceCallback)

                // Request updates from the network provider, or report an error when it is unavailable
                val manager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                locationManager = manager
                // Any exception from the provider query counts as disabled, so the failure path
                // below runs instead of crashing.
                val networkEnabled = try {
                    manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                } catch (e: Exception) {
                    false
                }
                if (networkEnabled) {
                    // Asks for network-provider fixes at most every 1000 ms and for moves of at
                    // least 0.1 m, delivered to the service's locationListener.
                    manager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        1000L,
                        0.1f,
                        locationListener
                    )
                } else {
                    // With no network provider, the failure is reported through the callback
                    // reference; if the reference or its target is null, nothing is reported.
                    callbackReference?.get()?.onLocationFetchException()
                }
            }
        }

        // The button stays disabled while fetching, so a second fetch cannot start; the timeout
        // and error handlers turn it back on.
        binding.btnPrimaryAction.isEnabled = false
        toggleFetchingDialog(true)

        // Start the fetch timeout, ticking every 5 seconds
        locationUploadViewModel.run {
            // The total time is the metadata timeout times 5000 ms; for example, a locationTimeOut
            // of 6 gives 30000 ms, ticked every 5000 ms, which is six ticks.
            val duration = locationIntelligenceFlowMetadata.value.locationTimeOut * 5000L
            val interval = 5000L
            val timer = LocationTimer(duration, interval, this)
            // Any earlier timer is cancelled before the holder is replaced, so two countdowns
            // never fire timeouts for the same screen.
            cancelTimer()
            countDownTimerHolder = timer
            // A countdown is created and started only if the new LocationTimer does not already
            // hold one.
            if (timer.countDownTimer == null) {
                val countDownTimer = MultiCountDownTimer(timer, duration, interval)
                timer.countDownTimer = countDownTimer
                countDownTimer.start()
            }
        }
    }

    /**
     * On timeout the dialog and timer are cleared before the retry error screen is opened; the
     * state then goes back to Idle and the button is re-enabled, so a retry can call
     * startLocationUpdates again.
     */
    private fun handleFetchLocationTimeout() {
        toggleFetchingDialog(false)
        locationUploadViewModel.cancelTimer()
        navigation.navigateTo(
            BaseErrorFragment.newInstance(
                createErrorScreenInputData(
                    drawableResource = R.drawable.metamap_ic_location_disabled,
                    title = getString(R.string.metamap_location_fetch_timeout_error_screen_heading),
                    message = getString(R.string.metamap_lable_stable_GP_signal),
                    actionText = getString(R.string.metamap_label_retry)
                )
            )
        )
        locationUploadViewModel.setUiState(Idle)
        binding.btnPrimaryAction.isEnabled = true
    }

    /**
     * Called when the screen state becomes Success; it stops the dialog and timer first so neither
     * fires after leaving the step.
     */
    fun handleApiSuccess() {
        toggleFetchingDialog(false)
        locationUploadViewModel.cancelTimer()
        navigation.navigateToNextStep()
    }

    /**
     * Maps the upload error to an error screen through ErrorScreenFactory, after stopping the
     * dialog and timer, and re-enables the button for another attempt.
     */
    fun handleApiError(error: MediaVerificationError) {
        toggleFetchingDialog(false)
        locationUploadViewModel.cancelTimer()
        navigation.navigateTo(
            BaseErrorFragment.newInstance(
                ErrorScreenFactory.forMediaVerificationError(error, requireContext())
            )
        )
        binding.btnPrimaryAction.isEnabled = true
    }

    /**
     * Location updates are stopped while permission is missing; Skip is shown only when the step
     * is not mandatory, and the button asks for the permission again.
     */
    private fun handleLocationPermissionDenied() {
        locationUploadViewModel.stopLocationUpdates()
        binding.apply {
            ivMain.setImageResource(R.drawable.metamap_ic_location_disabled)
            utvSkip.isVisible = !locationUploadViewModel.locationIntelligenceFlowMetadata.value.isMandatory

            val label = getString(R.string.metamap_grant_location_access)
            btnPrimaryAction.apply {
                text = label
                setOnClickListener { permissionManager.launch(locationPermission) }
            }
            tvSubtitle.text = getString(R.string.metamap_location_disabled_desc)
            utvSkip.setOnClickListener { navigation.navigateToNextStep() }
        }
    }

    /**
     * The system no longer shows the permission prompt, so the button opens this app's details
     * page in system settings instead of asking again.
     */
    private fun handleLocationPermissionNeverAskAgainSelected() {
        locationUploadViewModel.stopLocationUpdates()
        binding.apply {
            ivMain.setImageResource(R.drawable.metamap_ic_location_disabled)
            utvSkip.isVisible = !locationUploadViewModel.locationIntelligenceFlowMetadata.value.isMandatory

            btnPrimaryAction.apply {
                text = getString(R.string.metamap_could_not_access_location)
            }
            tvSubtitle.text = getString(R.string.metamap_location_disabled_desc_never_ask_again)
            btnPrimaryAction.apply {
                text = getString(R.string.metamap_open_location_settings)
                setOnClickListener {
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireContext().packageName, null)
                        )
                    )
                }
            }
            utvSkip.setOnClickListener { navigation.navigateToNextStep() }
        }
    }

    /**
     * Default prompt, shown before any permission decision, with a button that starts the
     * permission request.
     */
    private fun initView() {
        binding.apply {
            ivMain.setImageResource(R.drawable.metamap_ic_location_verification_step)
            tvTitle.text = getString(R.string.metamap_please_allow_location_access)
            tvSubtitle.text = getString(R.string.metamap_enable_location_desc)
            val label = getString(R.string.metamap_allow_locaiton_access)
            btnPrimaryAction.apply {
                text = label
                setOnClickListener { permissionManager.launch(locationPermission) }
            }
        }
    }

    /**
     * A mandatory step starts fetching at once; otherwise the user just confirms, and since
     * isMandatory is false in this branch, Skip is always visible.
     */
    private fun handleLocationPermissionGranted() {
        if (locationUploadViewModel.locationIntelligenceFlowMetadata.value.isMandatory) {
            startLocationUpdates()
        } else {
            binding.apply {
                ivMain.setImageResource(R.drawable.metamap_ic_location_verification_step)
                utvSkip.isVisible = !locationUploadViewModel.locationIntelligenceFlowMetadata.value.isMandatory

                tvTitle.text = getString(R.string.metamap_thankyou_providing_location)
                tvSubtitle.text = getString(R.string.metamap_can_proceed_verification)
                btnPrimaryAction.apply {
                    text = getString(R.string.metamap_label_continue)
                    setOnClickListener { navigation.navigateToNextStep() }
                }
                utvSkip.setOnClickListener { navigation.navigateToNextStep() }
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showGPSSettingAlert() {
        val builder = AlertDialog.Builder(requireContext()).apply {
            setCancelable(false)
        }
        val view = layoutInflater.inflate(R.layout.metamap_alert_dialog_gps_needed, null).apply {
            appearanceManager.applyAppearance(this)
        }
        builder.setView(view)
        val dialog = builder.create()
        view.findViewById<MetamapIconButton>(R.id.btnActionPrimary).setOnClickListener {
            dialog.dismiss()
            settingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), null)
        }
        dialog.show()
    }

    /**
     * Show/hide fetching location dialog
     */
    fun toggleFetchingDialog(show: Boolean) {
        var dialog = fetchingDialog
        val appearance = appearanceManager
        if (show) {
            if (dialog == null || !dialog.isShowing) {
                val alertDialogBuilder = AlertDialog.Builder(requireContext())

                val view = layoutInflater.inflate(R.layout.metamap_location_fetching_dialog, null)
                alertDialogBuilder.setView(view)
                // The accent colour from the appearance data tints the fetch icon, matching the
                // dialog to the configured theme.
                appearance.applyAppearance(view) // apply appearance
                val tintColor = appearance.getAppearanceData().accentColor
                view.findViewById<ImageView>(R.id.ivLocationFetch).setColorFilter(tintColor)
                dialog = alertDialogBuilder.create().apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    window?.apply {
                        // transparent dialog background
                        setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                    }
                }
                dialog.show()
            }
        } else {
            dialog?.dismiss()
        }

        // update field
        fetchingDialog = dialog
    }

    /**
     * Register for activity Result to get location permission
     */
    private val permissionManager: ActivityResultLauncher<String> = run {
        val onDeny: (String) -> Unit = ::updatePermissionDeny
        val onGranted: (String) -> Unit = ::updatePermissionGranted
        val onNeverAskAgain: (String) -> Unit = ::updateNeverAskAgain
        // A refusal with a rationale still allowed counts as a plain deny; a refusal without one
        // is treated as never-ask-again, for example after the user has already denied it
        // permanently.
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            when {
                isGranted -> onGranted(locationPermission)
                shouldShowRequestPermissionRationale(locationPermission) -> onDeny(locationPermission)
                else -> onNeverAskAgain(locationPermission)
            }
        }
    }

    /**
     * Open settings to enable location manually
     */
    internal val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // This runs whatever result code settings returns; if the step is mandatory, it starts
            // a new fetch, so turning GPS on and coming back resumes the step.
            handleLocationPermissionGranted()
        }

    companion object {
        const val ARG_LOC_INT_KEY = "argLocationIntelligenceKey"
        /**
         * The fine-location permission name, used both for the self-check in onStart and for every
         * request and rationale check.
         */
        const val locationPermission = "android.permission.ACCESS_FINE_LOCATION"
    }
}
