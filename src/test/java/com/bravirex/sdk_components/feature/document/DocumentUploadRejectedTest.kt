package com.bravirex.sdk_components.feature.document

import androidx.navigation.fragment.NavHostFragment
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentUploadFragment
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A page that the backend refuses (this flow has no document-photo input, so the upload gets a 404)
 * takes the user from the upload screen to the error screen instead of the next step.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentUploadRejectedTest {

    @Test
    fun refusedUploadShowsTheErrorScreen() {
        val activity = DocumentFlow.startFlow()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val photo = File(activity.cacheDir, "passport.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        val step = DocPageStep(DocPage(Passport(Country("BR", "Brazil", 0, true, null)), 1), 0, photo.path, photo.path)
        (navHost.childFragmentManager.primaryNavigationFragment as BaseVerificationFragment).navigation
            .navigateTo(DocumentUploadFragment.createDocumentUploadStep(step, false, false))

        DocumentFlow.idleUntil {
            navHost.navController.currentDestination?.id.let { it != R.id.startVerificationFragment && it != R.id.documentUploadFragment }
        }
        assertEquals(R.id.baseErrorFragment, navHost.navController.currentDestination?.id)
        // The error screen takes the upload screen's place: backing out of it leads before the upload.
        assertEquals(R.id.startVerificationFragment, navHost.navController.previousBackStackEntry?.destination?.id)
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = DocumentFlow.startBackend(documents = false)
        @AfterClass @JvmStatic fun stopBackend() = DocumentFlow.stopBackend()
    }
}
