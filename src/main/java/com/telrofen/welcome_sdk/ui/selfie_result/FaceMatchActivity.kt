package com.telrofen.welcome_sdk.ui.selfie_result

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieResultBinding
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import io.reactivex.Completable

/** Shows the selfie next to the ID faces while the face match runs, then its outcome. */
class FaceMatchActivity : BaseActivity(), FaceMatchContract.View {

    lateinit var presenter: FaceMatchContract.Presenter

    private lateinit var binding: OnboardSdkActivitySelfieResultBinding

    override fun getModule(): Modules = Modules.FACE_MATCH

    override fun onBackPressed() {
        handleExit { _, _ -> presenter.handleUserCancelled() }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivitySelfieResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val welcome = IncodeWelcome.getInstance()
        presenter = FaceMatchPresenter(
            this,
            repo,
            spoofAttempt,
            welcome.isSubmitOnlyMode,
            welcome.isTestMode,
            welcome.faceMatchBus,
            faceMatch!!,
        )
        presenter.startProcessing()
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
        super.safeOnDestroy()
    }

    override fun showProgressWithoutAnimation(hideAnimation: Boolean) {
        binding.containerMatchingImages.visibility = if (hideAnimation) View.GONE else View.VISIBLE
        binding.progressBarContainer.visibility = View.VISIBLE
    }

    override fun setupInitialViewState(viewState: FaceMatchViewState) {
        showPhoto(binding.leftPhoto, viewState.firstIdFacePath)
        showPhoto(binding.rightPhoto, viewState.selfiePath)
        showPhoto(binding.bottomPhoto, viewState.secondIdFacePath)
        binding.bottomContainer.visibility = if (viewState.secondIdFacePath != null) View.VISIBLE else View.GONE
    }

    private fun showPhoto(image: ImageView, path: String?) {
        if (path != null) image.setImageBitmap(BitmapFactory.decodeFile(path))
    }

    override fun startAnimation(): Completable = Completable.create { emitter ->
        binding.containerMatchingImages.alpha = 0f
        binding.containerMatchingImages.visibility = View.VISIBLE
        binding.containerMatchingImages.animate()
            .alpha(1f)
            .setListener(AnimationEndListener(emitter))
            .start()
    }

    override fun showResultSubmitOnlyMode(result: FaceMatchResult) {
        binding.progressBarContainer.visibility = View.GONE
        binding.submitOnlyState.visibility = View.VISIBLE
    }

    override fun showResultAnimationMode(result: FaceMatchResult) {
        binding.progressBarContainer.visibility = View.GONE
        binding.rightResultMark.visibility = View.VISIBLE
        binding.bottomResultMark.visibility = if (faceMatch!!.values.size > 1) View.VISIBLE else View.GONE
    }

    override fun showLivenessCheckResult(livenessPassed: Boolean) {
        binding.spoofWarningContainer.visibility = if (livenessPassed) View.GONE else View.VISIBLE
    }

    companion object {
        /** The module is not parcelable, so the screen takes it from here when it is created. */
        private var faceMatch: FaceMatch? = null
        private var spoofAttempt: Boolean = false

        @JvmStatic
        fun start(context: Context, faceMatch: FaceMatch, spoofAttempt: Boolean) {
            this.faceMatch = faceMatch
            this.spoofAttempt = spoofAttempt
            context.startActivity(Intent(context, FaceMatchActivity::class.java))
        }
    }
}
