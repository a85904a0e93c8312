package com.telrofen.welcome_sdk.ui.aes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityAesBinding
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import kotlinx.coroutines.launch

/** The advanced e-signature screen: lists the documents, takes the user's acceptance and signs them. */
class AESActivity : BaseActivity() {

    lateinit var binding: OnboardSdkActivityAesBinding

    lateinit var viewModel: AESViewModel

    lateinit var rvAdapter: DocumentsAdapter

    override fun getModule(): Modules = Modules.AE_SIGNATURE

    override fun onBackPressed() {
        handleExit { _, _ ->
            viewModel.onResult(AESResult(ResultCode.USER_CANCELLED, false))
            finish()
        }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityAesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val uploadDocument = intent.getBooleanExtra(EXTRA_UPLOAD_DOCUMENT, false)
        val downloadDocument = intent.getBooleanExtra(EXTRA_DOWNLOAD_DOCUMENT, false)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AESViewModel(uploadDocument, downloadDocument) { result ->
                    IncodeWelcome.getInstance().aesBus.onNext(result)
                } as T
        })[AESViewModel::class.java]

        rvAdapter = DocumentsAdapter(0) { position -> viewDocument(position) }
        binding.rvDocuments.layoutManager = LinearLayoutManager(this)
        binding.rvDocuments.adapter = rvAdapter

        listOf(binding.checkBoxTermsAndConditions, binding.checkBoxSignLegalBinding, binding.checkBoxSignGenerateCert)
            .forEach { it.setOnCheckedChangeListener(AESCheckedChangeListener(binding, this, 0)) }
        binding.btnContinue.setOnClickListener(AESClickListener(this, 0))
        binding.btnContinueAndFinish.setOnClickListener(AESClickListener(this, 0))
        binding.failLayout.setOnClickListener(AESClickListener(this, 4))

        lifecycleScope.launch { AESUiStateObserver.observe(this@AESActivity) }
        lifecycleScope.launch { viewModel.finish.collect(AESFinishCollector(this@AESActivity)) }
        if (savedInstanceState == null) viewModel.start()
    }

    /** Shows the part of the screen that belongs to the given step. */
    fun updateViewState(state: AESScreenState) {
        val loading = state is LastAPICallState
        val failed = state == AESScreenState.SigningFailed || state == AESScreenState.UploadingFailed ||
            state == AESScreenState.FetchingUnsignedDocumentsFailed || state == AESScreenState.FetchingSignedDocumentsFailed ||
            state == AESScreenState.GeneratingUploadLinkFailed || state is AESScreenState.NoInternetConnection
        val success = state == AESScreenState.SigningSuccess || state == AESScreenState.SignedDocumentsFetched
        binding.loadingLayout.visibility = if (loading) View.VISIBLE else View.GONE
        binding.failLayout.visibility = if (failed) View.VISIBLE else View.GONE
        binding.successLayout.visibility = if (success) View.VISIBLE else View.GONE
        binding.signatureLayout.visibility =
            if (state == AESScreenState.UnsignedDocumentsFetched) View.VISIBLE else View.GONE
        binding.uploadLayout.root.visibility = if (state == AESScreenState.UploadDocument) View.VISIBLE else View.GONE
        if (state is AESScreenState.NoInternetConnection) showNoNetworkMessage { viewModel.retry() }
    }

    private fun viewDocument(position: Int) {
        val document = viewModel.uiState.value.pdfDocuments.getOrNull(position)?.document ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(document.documentUrl)))
    }

    companion object {
        private const val EXTRA_UPLOAD_DOCUMENT = "uploadDocument"
        private const val EXTRA_DOWNLOAD_DOCUMENT = "downloadDocument"

        @JvmStatic
        fun start(context: Context, aes: AES) {
            context.startActivity(
                Intent(context, AESActivity::class.java)
                    .putExtra(EXTRA_UPLOAD_DOCUMENT, aes.isUploadDocument)
                    .putExtra(EXTRA_DOWNLOAD_DOCUMENT, aes.isDownloadDocument)
            )
        }

        @JvmStatic
        fun onContinueClick(activity: AESActivity, view: View) {
            activity.viewModel.signDocuments()
        }

        @JvmStatic
        fun onBackClick(activity: AESActivity, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onCloseClick(activity: AESActivity, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onViewDocumentClick(activity: AESActivity, view: View) {
            activity.viewDocument(0)
        }

        @JvmStatic
        fun onRetryClick(activity: AESActivity, view: View) {
            activity.viewModel.retry()
        }

        /** Any box changed: the continue button works once all of them are checked. */
        @JvmStatic
        fun handleCheckedChange(
            binding: OnboardSdkActivityAesBinding,
            activity: AESActivity,
            compoundButton: CompoundButton,
            isChecked: Boolean
        ) {
            activity.viewModel.updateContinueButton(
                binding.checkBoxTermsAndConditions.isChecked && binding.checkBoxSignLegalBinding.isChecked &&
                    binding.checkBoxSignGenerateCert.isChecked
            )
        }
    }
}
