/*
 * Shows QR scanning tips and, when the scan button is tapped, opens QRCodeScanActivity and
 * finishes itself, so backing out of scanning does not return to the tips.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code

import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityQrTipBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

class QRCodeScanTipsActivity : BaseActivity() {
    override fun getScreenName(): ScreenName = ScreenName.QR_TUTORIAL
    override fun getModule(): Modules = Modules.QR_SCAN

    private lateinit var binding: OnboardSdkActivityQrTipBinding

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityQrTipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.scanButton.setOnClickListener {
            onScanButtonClick()
        }
    }

    internal fun onScanButtonClick() {
        // Disabling the button first keeps a quick second tap from starting another scan activity
        // before finish takes effect.
        binding.scanButton.isEnabled = false
        startActivity(Intent(this, QRCodeScanActivity::class.java))
        finish()
    }
}
