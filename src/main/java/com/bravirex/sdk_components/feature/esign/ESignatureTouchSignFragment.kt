/*
 * Shows a signature pad and uploads what the user draws. Tapping sign writes the pad's bitmap to a
 * file in the app data directory on the IO dispatcher, then hands the file path to the view
 * model's upload. The view model is built from MetamapRegistry and its state is collected through
 * ViewStateCollector while the fragment is started. The clear button puts the pad back to its
 * empty state, and handleError routes media errors to an error screen.
 */
package com.bravirex.sdk_components.feature.esign

import android.graphics.Bitmap
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.permission.BackPressHandler
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSignNotepadBinding
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import errors.ErrorScreenFactory
import esign.ESignViewModel
import esign.TouchSignListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.metamap.registry.MetamapRegistry
import app.state.ViewStateCollector
import by.kirich1409.viewbindingdelegate.viewBinding
import java.io.File

internal class ESignatureTouchSignFragment() : BaseVerificationFragment(R.layout.metamap_fragment_sign_notepad){

    override val screenName: String = "eSignatureTouchSignFragment"

    /**
     * viewModels creates the view model lazily on first access, so the registry's repository,
     * store and session must be non-null by then or the !! calls throw.
     */
    internal val eSignatureTouchSignViewModel: ESignViewModel by viewModels {
        viewModelFactory {
            initializer {
                ESignViewModel(
                    MetamapRegistry.repository!!.eSignSignatureTouchSignUploadRepo,
                    MetamapRegistry.store!!.prefetchDataHolder,
                    MetamapRegistry.session!!.getCoroutineDispatcherProvider()
                )
            }
        }
    }

    /**
     * The binding is bound to the fragment's view and is only usable between view creation and
     * destruction.
     */
    val binding by viewBinding(MetamapFragmentSignNotepadBinding::bind)

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        // With the back image hidden, back presses are handled by the dispatcher callback
        // registered in onViewCreated.
        toolbar.setBackImageVisible(false)
    }

    /**
     * Restores the empty-pad state: cleared drawing, sign disabled, rationale shown and clear
     * button hidden.
     */
    fun resetSignature() {
        binding.signatureViewNV.clean()
        binding.btnSign.isEnabled = false
        binding.signRationaleIV.visibility = View.VISIBLE
        binding.clearSignatureBTN.visibility = View.GONE
    }

    /**
     * requireContext throws if the fragment is no longer attached when an error arrives.
     */
    internal fun handleError(error: MediaVerificationError) {
        navigation.navigateTo(
            BaseErrorFragment.newInstance(
                ErrorScreenFactory.forMediaVerificationError(
                    error,
                    this@ESignatureTouchSignFragment.requireContext()
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clearSignatureBTN.setOnClickListener {
            resetSignature()
        }
        touchSignUploadButtonHandling()
        binding.signatureViewNV.setOnTouchListener(TouchSignListener(this@ESignatureTouchSignFragment))

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, BackPressHandler(this, 6)
        )

        // Collection suspends while the view is below STARTED and resumes when it is started
        // again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            eSignatureTouchSignViewModel.state.collect(ViewStateCollector(10, this@ESignatureTouchSignFragment))
        }
    }

    // Saves the drawn signature to a file and uploads it; if saving fails the sign button is disabled.
    internal fun touchSignUploadButtonHandling() {
        binding.btnSign.setOnClickListener {
            // The binding is read on the main thread; the delegate refuses any other thread.
            val bitmap = binding.signatureViewNV.signatureBitmap
            lifecycleScope.launch(Dispatchers.IO) {
                val context: Context = requireContext()
                // Any exception while opening or writing the file is printed and turns the result
                // into null.
                val filePic = try {
                    // The fixed name means every save overwrites the previous signature file at
                    // the same path.
                    val imgFile = File("${AppFileManager.getDataDir(context)}/$FILENAME_SIGNATURE")
                    imgFile.outputStream().use {
                        // PNG is lossless, so Android ignores the quality argument of 0.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 0, it)
                    }
                    imgFile
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // On a failed save there is no upload; the button is disabled on the main thread,
                // where views may be touched.
                if (filePic == null) {
                    withContext(Dispatchers.Main) {
                        binding.btnSign.isEnabled = false
                    }
                } else
                    eSignatureTouchSignViewModel.upload(filePic.path)
            }
        }
    }

    companion object {
        /**
         * This is the name of the file, inside the app data directory, that the signature bitmap
         * is written to before upload.
         */
        const val FILENAME_SIGNATURE = "picture.jpg"
    }
}
