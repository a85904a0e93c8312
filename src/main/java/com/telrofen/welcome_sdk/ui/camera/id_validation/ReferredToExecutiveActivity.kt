package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityReferredToExecutiveBinding
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Shows the ID photos that failed validation and tells the user an executive will review them. */
class ReferredToExecutiveActivity : BaseActivity(), ReferredToExecutiveContract.View {

    lateinit var presenter: ReferredToExecutivePresenter

    private lateinit var binding: OnboardSdkActivityReferredToExecutiveBinding

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityReferredToExecutiveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        DaggerReferredToExecutiveComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .referredToExecutivePresenterModule(ReferredToExecutivePresenterModule(this))
            .build()
            .inject(this)

        binding.btnContinue.setOnClickListener(ValidationClickListener(this, 4))
        presenter.loadIdImages()
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
        super.safeOnDestroy()
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    override fun showFrontId(imagePath: String?) {
        showIdImage(binding.frontIdStatusContainer, binding.previewIdFront, imagePath)
    }

    override fun showBackId(imagePath: String?) {
        showIdImage(binding.backIdStatusContainer, binding.previewIdBack, imagePath)
    }

    private fun showIdImage(container: View, imageView: ImageView, imagePath: String?) {
        val bitmap = imagePath?.let { BitmapFactory.decodeFile(it) }
        if (bitmap == null) {
            container.visibility = View.GONE
            imageView.visibility = View.GONE
            return
        }
        imageView.setImageBitmap(bitmap)
        imageView.post(ValidationRunnable(imageView, bitmap.width, bitmap.height, 2))
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val REQUEST_CODE = 4101

        @JvmStatic
        fun startForResult(activity: Activity) {
            activity.startActivityForResult(Intent(activity, ReferredToExecutiveActivity::class.java), REQUEST_CODE)
        }

        @JvmStatic
        fun onViewClick(activity: ReferredToExecutiveActivity, view: View) {
            activity.finishWithResult()
        }

        /** Once laid out, the photo keeps its own aspect ratio at the width the layout gave it. */
        @JvmStatic
        fun updateImageView(imageView: ImageView, imageWidth: Int, imageHeight: Int) {
            if (imageWidth <= 0 || imageView.width <= 0) return
            val params = imageView.layoutParams
            params.height = imageView.width * imageHeight / imageWidth
            imageView.layoutParams = params
        }
    }
}
