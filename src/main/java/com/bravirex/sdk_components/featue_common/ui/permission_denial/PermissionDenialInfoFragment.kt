/*
 * Shows a blocking screen after the camera or microphone permission was denied and sends the user
 * to this app's system settings page to grant it. The permission name comes in as a fragment
 * argument set by newInstance, which wraps it in a navigation destination. The lazy permission
 * field reads it back and picks the analytics screen name, the image and texts, and the check in
 * onStart. Each time the fragment starts, such as on return from settings, it pops itself if the
 * permission is now held. Back presses are consumed, so the screen is normally left through that
 * check.
 */
package com.bravirex.sdk_components.featue_common.ui.permission_denial

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.resources.ViewIds
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentPermissionDenialInfoBinding
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import events.AnalyticsEvent
import app.dynamicinput.AnalyticsEventType
import helpers.PermissionUtils
import navigation.DynamicInputFragment2
import com.bravirex.sdk_components.analytics.Analytics
import by.kirich1409.viewbindingdelegate.viewBinding

internal class PermissionDenialInfoFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_permission_denial_info) {

    /**
     * Any permission other than camera or microphone gets the generic name; the same value is sent
     * as the screen name in the button's analytics event.
     */
    override val screenName: String get() {
        return when (permission) {
            Manifest.permission.CAMERA -> "cameraAccessError"
            Manifest.permission.RECORD_AUDIO -> "microphoneAccessError"
            else -> "unknownPermissionError"
        }
    }

    companion object {
        private const val ARG_PERMISSION = "ARG_PERMISSION"

        /**
         * Returns a destination, not the fragment; the bundle key must match the ARG_PERMISSION
         * read by the permission field.
         */
        fun newInstance(permissionName: String): DynamicInputFragment2 {
            val bundle = Bundle()
            bundle.putString(ARG_PERMISSION, permissionName)
            return DynamicInputFragment2(ViewIds.toPermissionDenialInfo, bundle)
        }
    }

    /**
     * Read lazily on first use; the !! throws if the argument is missing, so the fragment has to
     * be built through newInstance.
     */
    private val permission by lazy { requireArguments().getString(ARG_PERMISSION)!! }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        // The hidden back arrow matches the back press being consumed in onViewCreated.
        toolbar.setBackImageVisible(false)
    }

    /**
     * onStart runs again when the user comes back from the settings activity, which is what
     * re-runs the check below; other permissions skip the check, so the screen stays.
     */
    override fun onStart() {
        super.onStart()
        // Leave this screen once the permission has been granted in the settings
        when (permission) {
            Manifest.permission.CAMERA -> {
                val hasPermissionGranted =
                    PermissionUtils.hasCameraPermission(requireContext())
                if (hasPermissionGranted) {
                    navigation.popCurrentDestination()
                }
            }

            Manifest.permission.RECORD_AUDIO -> {
                val hasPermissionGranted =
                    PermissionUtils.hasMicrophonePermission(requireContext())
                if (hasPermissionGranted) {
                    navigation.popCurrentDestination()
                }
            }
        }

    }

    private val binding by viewBinding(MetamapFragmentPermissionDenialInfoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An enabled callback with an empty body swallows every back press while the view exists;
        // binding it to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            })
        // Only the two known permissions set their own image and texts; any other keeps the layout
        // defaults.
        when (permission) {
            Manifest.permission.RECORD_AUDIO -> {
                binding.ivMain.setImageResource(R.drawable.metamap_ic_microphone_access_denied)
                binding.tvTitle.text = getString(R.string.metamap_title_microphone_permission_denied)
                binding.tvSubtitle.text =
                    getString(R.string.metamap_subtitle_microphone_permission_denied)
                binding.btnActionPrimary.text =
                    getString(R.string.metamap_label_allow_microphone_access)
            }

            Manifest.permission.CAMERA -> {
                binding.ivMain.setImageResource(R.drawable.metamap_ic_camera_access_denied)
                binding.tvTitle.text =
                    getString(R.string.metamap_title_camera_permission_denied)
                binding.tvSubtitle.text =
                    getString(R.string.metamap_subtitle_camera_permission_denied)
                binding.btnActionPrimary.text = getString(R.string.metamap_label_allow_camera_access)
            }
        }

        // A tap logs "tryAgainButton" under the current screen name, then opens this app's details
        // page in system settings, addressed by a "package" URI built from the package name.
        PermissionUtils.setOnClickListener(binding.btnActionPrimary) {
            Analytics.track(
                AnalyticsEvent(
                    AnalyticsEventType(16),
                    screenName,
                    "tryAgainButton"
                )
            )
            val settingsIntent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val appUri =
                Uri.fromParts("package", requireContext().packageName, null)
            settingsIntent.data = appUri
            startActivity(settingsIntent)
        }
    }
}
