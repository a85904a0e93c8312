package com.telrofen.welcome_sdk

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Keeps the captures of delayed mode on the device: the onboarding they belong to, the selfie
 * files, and the session data the later sync stores with them.
 */
class DelayedOnboardingHandler {

    private val disposables = CompositeDisposable()

    /** Id of the delayed onboarding the captures are stored under. */
    private var onboardingId: Long = 0L

    private val delayedOnboardingRepository: DelayedOnboardingRepository
        get() = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.delayedOnboardingRepository

    private val selfieScanRepository: SelfieScanModuleRepository
        get() = IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.selfieScanModuleRepository

    /** Writes the selfie to a file of the onboarding and stores it with its face attributes. */
    private fun saveSelfie(bitmap: Bitmap, scores: Map<String, Float>): Completable {
        val completeSelfieScan = CompleteSelfieScanLambda(this, scores)
        val saveBitmap = DelayedOnboardingCallable(1, bitmap, this)
        return Single.fromCallable { saveBitmap.call() as File }
            .flatMapCompletable { file -> completeSelfieScan.invoke(file) }
    }

    /** Stores the interview id of the session the sync set up with the session configuration. */
    private fun setSessionResult(interviewId: String, sessionConfig: SessionConfigEntity) {
        disposables.add(
            delayedOnboardingRepository.updateSessionConfig(interviewId, sessionConfig)
                .subscribeOn(Schedulers.io())
                .subscribe({ onCompleted(this) }, { error -> DelayedOnboardingMarkCompleted.invoke(error) })
        )
    }

    /** Deletes the files of the onboardings that are synced. */
    private fun cleanupSyncedFiles(): Completable {
        return delayedOnboardingRepository.cleanupSyncedFiles()
    }

    companion object {

        @JvmStatic
        fun getInstance(): DelayedOnboardingHandler = delayedOnboardingHandlerInstance

        @JvmStatic
        fun create(): DelayedOnboardingHandler = delayedOnboardingHandlerInstance

        @JvmStatic
        fun getSelfieScanRepository(handler: DelayedOnboardingHandler): SelfieScanModuleRepository =
            handler.selfieScanRepository

        @JvmStatic
        fun getOnboardingId(handler: DelayedOnboardingHandler): Long = handler.onboardingId

        /** Sets the delayed onboarding that the captures are stored under (its id in the database). */
        @JvmStatic
        fun setOnboardingId(handler: DelayedOnboardingHandler, onboardingId: Long) {
            handler.onboardingId = onboardingId
        }

        /** Saves the bitmap as a file of the handler's onboarding. */
        @JvmStatic
        fun processBitmap(bitmap: Bitmap, handler: DelayedOnboardingHandler): File {
            val file = handler.delayedOnboardingRepository.getDelayedOnboardingFile(handler.onboardingId.toString())
            return BitmapUtils.saveBitmapToFile(bitmap, file.parentFile, file.name)
        }

        @JvmStatic
        fun onCompleted(handler: DelayedOnboardingHandler) {
            handler.disposables.clear()
        }

        /**
         * Runs the handler's operation picked by selector + offset with args[0] the handler:
         * 3 saves a selfie (bitmap, face attributes), 5 deletes the synced files, 8 stores the
         * interview id in a session configuration.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, noise: Int): Any? {
            val handler = args[0] as DelayedOnboardingHandler
            @Suppress("UNCHECKED_CAST")
            return when (selector + offset) {
                3 -> handler.saveSelfie(args[1] as Bitmap, args[2] as Map<String, Float>)
                5 -> handler.cleanupSyncedFiles()
                8 -> handler.setSessionResult(args[1] as String, args[2] as SessionConfigEntity)
                else -> null
            }
        }

        @JvmStatic
        fun acceptValue(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun consumeValue(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun handleValue(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun deliverValue(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun forwardValue(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun passValue(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun relayValue(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun dispatchValue(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun notifyValue(function: Function1<Any?, Any?>, value: Any?) {
            function.invoke(value)
        }

        @JvmStatic
        fun mapValue(function: Function1<Any?, Any?>, value: Any?): Any? = function.invoke(value)

        @JvmStatic
        fun convertValue(function: Function1<Any?, Any?>, value: Any?): Any? = function.invoke(value)
    }
}
