package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoUploadBinding
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult

/** Last step of the video selfie: uploads the recorded video and publishes the module's result. */
class VideoUploadFragment : Fragment(), VideoUploadContract.View {

    lateinit var mPresenter: VideoUploadPresenter

    private var binding: OnboardSdkFragmentVideoUploadBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OnboardSdkFragmentVideoUploadBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DaggerVideoUploadComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .videoUploadPresenterModule(VideoUploadPresenterModule(this))
            .build()
            .inject(this)

        binding?.btnTryAgain?.setOnClickListener { upload() }
        upload()
    }

    override fun onDestroyView() {
        mPresenter.onDestroy()
        binding = null
        super.onDestroyView()
    }

    internal fun upload() {
        binding?.apply {
            containerFailure.visibility = View.GONE
            containerNetworkError.visibility = View.GONE
            containerUploading.visibility = View.VISIBLE
        }
        mPresenter.uploadVideo()
    }

    override fun startNextStep(success: Boolean) {
        mPresenter.publishResult(VideoSelfieResult(if (success) ResultCode.SUCCESS else ResultCode.ERROR))
        activity?.finish()
    }

    override fun showError(canRetry: Boolean) {
        binding?.apply {
            containerUploading.visibility = View.GONE
            containerFailure.visibility = View.VISIBLE
            btnTryAgain.visibility = if (canRetry) View.VISIBLE else View.GONE
        }
    }

    override fun showNetworkError() {
        binding?.apply {
            containerUploading.visibility = View.GONE
            containerNetworkError.visibility = View.VISIBLE
        }
    }
}
