package com.telrofen.welcome_sdk.ui.geolocation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.ClickDispatcher
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityGeolocationBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Shows the device's location while it is fetched and sends it on continue. */
class GeolocationActivity : BaseActivity(), GeolocationContract.View {

    internal lateinit var mPresenter: GeolocationPresenter

    private lateinit var binding: OnboardSdkActivityGeolocationBinding

    override fun getModule(): Modules = Modules.GEOLOCATION

    override fun onBackPressed() {
        handleExit { _, _ -> mPresenter.publishResult(GeolocationResult(ResultCode.USER_CANCELLED)) }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityGeolocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        DaggerGeolocationComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .geolocationPresenterModule(GeolocationPresenterModule(this))
            .build()
            .inject(this)

        binding.btnContinue.setOnClickListener(ClickDispatcher(29, this))
        mPresenter.onCreate()
    }

    override fun onStart() {
        super.onStart()
        mPresenter.onStart()
    }

    override fun safeOnDestroy() {
        mPresenter.onDestroy()
        super.safeOnDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_LOCATION) return
        if (checkLocationPermissions()) mPresenter.onPermissionsGranted() else showLocationDisabled()
    }

    override fun checkLocationPermissions(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    override fun requestPermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_LOCATION
        )
    }

    override fun showWaitingForLocation() {
        binding.progressBar.visibility = View.VISIBLE
        binding.locationDisabledGroup.visibility = View.GONE
    }

    override fun showCurrentLocation(currentLocation: String) {
        binding.progressBar.visibility = View.GONE
        binding.locationDisabledGroup.visibility = View.GONE
        binding.locationEnabledGroup.visibility = View.VISIBLE
        binding.tvLocationValue.text = currentLocation
    }

    override fun showLocationUnavailable() {
        binding.progressBar.visibility = View.GONE
        binding.locationEnabledGroup.visibility = View.GONE
        binding.locationDisabledGroup.visibility = View.VISIBLE
    }

    override fun showLocationDisabled() {
        showLocationUnavailable()
    }

    override fun onServerResponse(location: String?) {
        if (!location.isNullOrEmpty()) binding.tvLocationValue.text = location
    }

    companion object {
        private const val REQUEST_LOCATION = 1

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GeolocationActivity::class.java))
        }

        /** The continue button. */
        @JvmStatic
        fun r(activity: GeolocationActivity, view: View) {
            activity.mPresenter.onContinue()
        }
    }
}
