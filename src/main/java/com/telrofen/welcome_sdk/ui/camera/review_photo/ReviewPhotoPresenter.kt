/*
 * Backs the photo review screen with the repository's images directory: it removes temporary
 * captures for some document types, returns the rounded image file, and reports analytics events
 * tagged with the current screen.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File

class ReviewPhotoPresenter(
    private val mIncodeWelcomeRepository: IncodeWelcomeRepository
) : ReviewPhotoContract.Presenter {

    override fun deleteTempFiles(documentType: DocumentType) {
        // Only address statements, medical documents and the three other-document types have their
        // imageFilename deleted from the images directory; every other type returns without
        // touching any file.
        when (documentType) {
            DocumentType.ADDRESS_STATEMENT,
            DocumentType.MEDICAL_DOC,
            DocumentType.OTHER_DOCUMENT_1,
            DocumentType.OTHER_DOCUMENT_2,
            DocumentType.OTHER_DOCUMENT_3 -> {

                val imagesDirectoryPath = mIncodeWelcomeRepository.imagesDirectory
                FileUtils.deleteFile(imagesDirectoryPath, documentType.imageFilename)
            }
            else -> return
        }
    }

    // Resolves the rounded image file through FileUtils' indexed dispatcher.
    override fun getImageFile(documentType: DocumentType): File =
        FileUtils.resolveFile(
            arrayOf<Any?>(
                mIncodeWelcomeRepository.imagesDirectory,
                documentType.roundedImageFilename
            ),
            -1553261797,
            1553261798,
            System.currentTimeMillis().toInt()
        ) as File

    /**
     * Each event carries a single parameter, the screen's enum name under the SCREEN_NAME key, so
     * QR_TUTORIAL is sent as the string "QR_TUTORIAL".
     */
    override fun sendEvent(event: Event, module: Modules, screenName: ScreenName) {
        EventUtils.sendEvent(mIncodeWelcomeRepository, event, module, HashMap<String, Any>().apply {
            put(EventValues.SCREEN_NAME.value, screenName.name)
        })
    }
}
