/*
 * Hosts a verification web page in a WebView and connects it to the view model. When the step
 * names a permission, the page loads only after that permission is granted; otherwise it loads as
 * soon as the view exists. loadWebContent configures the WebView, registers the JavaScript bridge
 * and opens the step's URL with query parameters built from prefetched data. setUpObserver then
 * sends a Handshake event into the page whenever the view model's web state becomes Loaded.
 * File-chooser results return through resultLauncher and filePathCallback, and SSL errors cancel
 * the load and open a dialog that explains them.
 */
package com.bravirex.sdk_components.feature.webcontainer

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentWebVerificationBinding
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import kotlinx.coroutines.launch
import permission.PermissionListener
import motion.ViewUtils
import app.metamap.registry.MetamapRegistry
import preferences.SharedPreferenceManager
import webview.WebState
import app.webview.WebVerificationChromeClient
import java.text.DateFormat
import java.text.SimpleDateFormat

internal class WebVerificationFragment : BaseVerificationFragment(R.layout.metamap_fragment_web_verification),
    PermissionListener {
    /**
     * Set once the page has been requested; it lives on the fragment, so it outlasts view
     * recreation.
     */
    private var webLoaded: Boolean = false
    private var rootView: View? = null
    /**
     * Pending file-chooser answer; resultLauncher fills it and then clears it, so each callback is
     * answered at most once.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    val binding by viewBinding(MetamapFragmentWebVerificationBinding::bind)

    override val screenName: String = "webVerification"
    /**
     * Lazy so the arguments are read on first use; it throws if ARG_PATH holds no
     * WebVerificationStep.
     */
    val webVerificationStep by lazy {
        requireArguments().getParcelable<WebVerificationStep>(ARG_PATH)!!
    }
    /**
     * The factory reads MetamapRegistry.store on first access, so the registry must already hold a
     * store by then.
     */
    internal val viewModel: WebVerificationVm by viewModels {
        viewModelFactory {
            initializer {
                WebVerificationVm(
                    webVerificationStep,
                    MetamapRegistry.store!!.prefetchDataHolder
                )
            }
        }
    }

    /**
     * parseResult turns the picker's result into URIs, which can be null when nothing was picked,
     * and that value is handed to the pending callback.
     */
    var resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        filePathCallback?.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
        )
        filePathCallback = null
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        // The page supplies its own UI, so the shared toolbar is hidden.
        toolbar.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first inflated view is cached and returned again when the view is recreated, so the
        // same WebView and its loaded page are reused.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.metamap_fragment_web_verification, container, false)
        }
        return rootView
    }

    override fun onDestroy() {
        // Cleared only when the fragment itself is destroyed, so the cache holds across back-stack
        // view recreation.
        rootView = null
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (webVerificationStep.permission == null) {
            loadWebContent()
        } else {
            webVerificationStep.permission?.let {
                checkPermissionAndPerformAction(it.manifestPermission)
            }
        }
        // Collection is tied to the view lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.stateFlow.collect(WebVerificationStateCollector(this@WebVerificationFragment)) }
        // The callback is always enabled, so back presses go through WebView history. When there
        // is no history, the press is consumed and nothing happens.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.wvWebVerification.canGoBack()) {
                        binding.wvWebVerification.goBack()
                    }
                }
            }
        )
    }

    fun loadWebContent() {
        // Loads on the first call, or again when the view model reports Idle; a reused view with
        // webLoaded true and a non-Idle state skips reloading.
        if (!webLoaded || viewModel.webState.value == WebState.Idle) {
            // Started is set before loading begins, so repeated calls during the load see a
            // non-Idle state.
            viewModel.webState.value = WebState.Started
            webLoaded = true
            val webView = binding.wvWebVerification
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.mediaPlaybackRequiresUserGesture = false
            // Page script gets no access to local files or content providers.
            webView.settings.allowFileAccess = false
            webView.settings.allowContentAccess = false
            // The page's scripts reach the bridge as window.AndroidBridge.
            webView.addJavascriptInterface(
                AndroidBridge(
                    viewModel,
                    webVerificationStep.retrievingUrl
                ), "AndroidBridge"
            )
            webView.webChromeClient = WebVerificationChromeClient(this)
            webView.webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // Cancelling stops the load, and no insecure connection is continued.
                    handler?.cancel()
                    if (error != null) {
                        createSslErrorDialog(error, requireContext()).show()
                    }
                }
            }
            // The prefetched data and verificationFlow must be present; otherwise the non-null
            // assertions throw here.
            val prefetchedData = viewModel.prefetchDataHolder.prefetchedData!!
            // Query parameters read by the hosted verification page
            val builtUri = Uri.parse(Uri.decode(viewModel.webVerificationStep.retrievingUrl)).buildUpon()
                .appendQueryParameter("mobile", "true")
                .appendQueryParameter(
                    "color",
                    // RGB hex without the alpha channel
                    viewModel.prefetchDataHolder.config?.accentColor?.let {
                        // For example, an accent of 0xFF3366CC masks to 0x3366CC, which gives
                        // "3366cc"; 0x0000FF is zero-padded to "0000ff".
                        String.format("%06x", it and 0xffffff)
                    }
                )
                .appendQueryParameter(
                    "locale",
                    ViewUtils.sharedPreferenceManager.preferences.getString("language", SharedPreferenceManager.defaultLanguage())
                        ?: SharedPreferenceManager.defaultLanguage()
                )
                .appendQueryParameter("merchantToken", prefetchedData.clientId)
                .appendQueryParameter("flowId", viewModel.prefetchDataHolder.verificationFlow!!.id)
                .appendQueryParameter("identityId", prefetchedData.identityId)
                .appendQueryParameter("verificationId", prefetchedData.verificationId)
                .build()
            webView.loadUrl(builtUri.toString())
        }
        // Runs on every call, including calls that skip reloading.
        setUpObserver()
    }

    internal fun setUpObserver() {
        // Collection runs only while the view lifecycle is at least started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.webState.collect { state ->
                if (state == WebState.Loaded) {
                    // The child coroutine stays on the lifecycle scope's main dispatcher, where
                    // WebView calls must run. Each Loaded emission sends one Handshake message
                    // event.
                    launch {
                        binding.wvWebVerification.evaluateJavascript(
                            "javascript: window.dispatchEvent(new CustomEvent('message', { detail: {type: 'Handshake'  , payload: undefined}}));",
                            null
                        )
                    }
                }
            }
        }
    }

    // Builds a readable description of the certificate problem
    private fun createSslErrorDialog(error: SslError, context: Context): AlertDialog {
        val certificate = error.certificate
        // Dates are shown in the device's default locale and time zone.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        val stringResult = StringBuilder("The site's certification is NOT valid.\n\nError:\n")
        val message = when (error.primaryError) {
            SslError.SSL_NOTYETVALID -> {
                stringResult.append("The certificate isn't valid yet.\n\nIt will be valid from ")
                stringResult.append(dateFormat.format(certificate.validNotBeforeDate))
                stringResult.toString()
            }
            SslError.SSL_EXPIRED, SslError.SSL_DATE_INVALID -> {
                stringResult.append("The certificate is no longer valid.\n\nThe expiration date is ")
                    .append(dateFormat.format(certificate.validNotAfterDate)).toString()
            }
            SslError.SSL_IDMISMATCH -> {
                stringResult.append("Host name doesn't match. \n\nCN=")
                // Shows the issuer's common name from the certificate.
                stringResult.append(certificate.issuedBy.cName)
                stringResult.toString()
            }
            SslError.SSL_UNTRUSTED -> {
                stringResult.append("Certificate Authority which issued the certificate is not reliable.\n\n Certificate Authority\n")
                stringResult.append(certificate.issuedBy.dName)
                stringResult.toString()
            }
            else -> {
                stringResult.append("Unknown error occurred.")
                stringResult.toString()
            }
        }
        // The dialog is only informative; dismissing it does not resume the cancelled load.
        return MaterialAlertDialogBuilder(context)
            .setTitle("SSL connection error")
            .setMessage(message)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .create()
    }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // A denial does nothing here; the page stays unloaded until a later check
                // succeeds.
                loadWebContent()
            }
        }


    override fun onPermissionDenied(vararg permissions: String) {
        // Each denied permission is checked again, which asks the system once more.
        permissions.forEach { onPermissionRationaleShown(it) }
    }

    override fun onPermissionRationaleShown(permissionString: String) {
        checkPermissionAndPerformAction(permissionString)
    }

    override fun onPermissionPermanentlyDenied(permission: String) {
        // Opens a screen explaining the denial instead of asking again.
        navigation.navigateTo(PermissionDenialInfoFragment.newInstance(permission))
    }

    /**
     * Called from onViewCreated and after a denial or rationale. A granted permission loads the
     * page at once; otherwise the system request runs, and permissionLauncher loads the page if
     * access is granted.
     */
    override fun checkPermissionAndPerformAction(permissionString: String) {
        val permissionCheckResult =
            requireContext().let { context ->
                ContextCompat.checkSelfPermission(context, permissionString)
            }

        if (permissionCheckResult == PackageManager.PERMISSION_GRANTED) {
            loadWebContent()
        } else {
            // The request asks for the same permission that was checked.
            permissionLauncher.launch(permissionString)
        }
    }

    companion object {
        /**
         * Argument key under which the WebVerificationStep parcelable is stored.
         */
        const val ARG_PATH = "ARG_PATH"
    }
}
