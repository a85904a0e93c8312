package com.telrofen.welcome_sdk.commons

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import com.telrofen.welcome_sdk.ActionRunnable1
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Job that uploads a module's finished screen recording: it asks the backend for an upload URL,
 * sends the recording there and deletes it; a failed upload asks the system to run the job again.
 */
class VideoUploadJobService : JobService() {

    private var disposable: Disposable? = null

    override fun onStartJob(params: JobParameters): Boolean {
        val needsReschedule = Ref.BooleanRef()
        disposable = Completable.create { emitter -> e(params, this, emitter) }
            .subscribeOn(Schedulers.io())
            .doOnError { needsReschedule.element = true }
            .onErrorComplete()
            .doFinally(ActionRunnable1(this, params, needsReschedule, 2))
            .subscribe()
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        disposable?.dispose()
        return true
    }

    companion object {
        private const val EXTRA_MODULE = "module"
        private const val EXTRA_TOKEN = "token"

        /** Schedules the upload of [module]'s recording under the session [token]. */
        @JvmStatic
        fun scheduleUpload(context: Context, module: ScreenRecordModule, token: String) {
            schedule(context, module, token)
        }

        /** Schedules the upload of [module]'s recording under the session token current at upload time. */
        @JvmStatic
        fun scheduleUploadWithoutToken(context: Context, module: ScreenRecordModule) {
            schedule(context, module, null)
        }

        private fun schedule(context: Context, module: ScreenRecordModule, token: String?) {
            val extras = PersistableBundle()
            extras.putString(EXTRA_MODULE, module.name)
            extras.putString(EXTRA_TOKEN, token)
            val job = JobInfo.Builder(module.ordinal, ComponentName(context, VideoUploadJobService::class.java))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .build()
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(job)
        }

        /** Uploads the recording named by the job's extras, then completes [emitter]. */
        @JvmStatic
        fun e(params: JobParameters, service: VideoUploadJobService, emitter: CompletableEmitter) {
            val module = ScreenRecordModule.valueOf(params.extras.getString(EXTRA_MODULE)!!)
            val repository = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository
            val token = params.extras.getString(EXTRA_TOKEN) ?: repository.token
            val recording = File(ScreenRecordModule.getOutputPath(repository), module.fileName + ".mp4")
            VideoRecordingStatus.postEvent(VideoRecordingEvent.VideoRecordingUploadStarted(module))
            val upload = repository.generateSessionRecordingUploadUrl(token, module.fileName)
                .flatMap { response -> repository.uploadVideo(response.url, recording) }
                .subscribe({
                    recording.delete()
                    emitter.onComplete()
                }, { error -> emitter.onError(error) })
            emitter.setDisposable(upload)
        }

        /** Ends the job; [needsReschedule] tells the system whether to run it again. */
        @JvmStatic
        fun completeJob(service: VideoUploadJobService, params: JobParameters, needsReschedule: Ref.BooleanRef) {
            service.jobFinished(params, needsReschedule.element)
        }
    }
}
