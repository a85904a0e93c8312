package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import io.reactivex.Single
import java.io.File
import java.nio.ByteBuffer

/** Joins the recorded video selfie with its separately recorded audio into the file that is uploaded. */
object AudioVideoUtils {

    private const val BUFFER_SIZE = 1024 * 1024

    fun concatVideos(repository: IncodeWelcomeRepository): Single<File> = Single.fromCallable {
        val output = File(repository.videoSelfiePath)
        val muxer = MediaMuxer(output.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        val sources = listOf(repository.videoSelfieTempPath to "video/", repository.vsAudioPath to "audio/")
            .filter { (path, _) -> File(path).exists() }
            .map { (path, mime) -> openTrack(path, mime) }
        val tracks = sources.map { (extractor, format) -> extractor to muxer.addTrack(format) }
        muxer.start()
        val buffer = ByteBuffer.allocate(BUFFER_SIZE)
        val info = MediaCodec.BufferInfo()
        for ((extractor, track) in tracks) {
            while (true) {
                info.size = extractor.readSampleData(buffer, 0)
                if (info.size < 0) break
                info.offset = 0
                info.presentationTimeUs = extractor.sampleTime
                info.flags = extractor.sampleFlags
                muxer.writeSampleData(track, buffer, info)
                extractor.advance()
            }
            extractor.release()
        }
        muxer.stop()
        muxer.release()
        output
    }

    /** Selects the first track of the file whose MIME type starts with [mimePrefix]. */
    private fun openTrack(path: String, mimePrefix: String): Pair<MediaExtractor, MediaFormat> {
        val extractor = MediaExtractor()
        extractor.setDataSource(path)
        for (i in 0 until extractor.trackCount) {
            val format = extractor.getTrackFormat(i)
            if (format.getString(MediaFormat.KEY_MIME)?.startsWith(mimePrefix) == true) {
                extractor.selectTrack(i)
                return extractor to format
            }
        }
        extractor.release()
        throw IllegalStateException("No $mimePrefix track in $path")
    }
}
