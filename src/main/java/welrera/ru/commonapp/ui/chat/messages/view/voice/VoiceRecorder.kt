/*
 * Records voice audio from the microphone into an MPEG-4 AAC file in the cache directory's voice
 * folder and returns its path and duration when stopped. A non-null outputPath marks a recording
 * in progress. startRecording sets it after discarding any earlier take, and discardRecording and
 * stopRecording clear it. Discarding deletes the file, while stopping keeps it and reads its
 * length from the file's metadata. Creating a recorder clears the voice cache first.
 */
package welrera.ru.commonapp.ui.chat.messages.view.voice

import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import app.formatting.DateUtils
import logging.debug
import logging.debugThrowable
import logging.error
import logging.errorThrowable
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.round

class VoiceRecorder(
    voiceCacheCleaner: VoiceCacheCleaner,
    private val cacheDir: File
) {
    private var recorder: MediaRecorder? = null
    private var outputPath: String? = null

    init {
        voiceCacheCleaner.clearCache()
    }

    /**
     * Places a .nomedia marker in the folder so media scanners skip the recordings; an IOException
     * is logged and gives false.
     */
    private fun createNoMediaFile(directoryPath: String): Boolean {
        val file = File("$directoryPath/.nomedia")

        return try {
            file.createNewFile()
            true
        } catch (e: IOException) {
            errorThrowable(this@VoiceRecorder, e)
            false
        }
    }

    private fun onRecorderError(mr: MediaRecorder, what: Int, extra: Int) {
        error(this@VoiceRecorder, "MediaRecorder Error: $what $extra")
    }

    private fun onRecorderInfo(mr: MediaRecorder, what: Int, extra: Int) {
        debug(this@VoiceRecorder, "MediaRecorder Info: $what $extra")
    }

    private fun withExtension(baseName: String, extension: String): String {
        return baseName + extension
    }

    private fun buildFileName(): String {
        // The name combines the date with hour (0–23), minute, second and millisecond.
        return "voice" + "-" + DateUtils.formatDate(
            Date(), SimpleDateFormat(("yyyy-MM-dd-HH-mm-ss.SSS"), Locale.getDefault())
        )
    }

    private fun resolveOutputPath(filename: String): String {
        // Yields cacheDir/voice/ followed by the file name.
        return File(cacheDir, "voice").toString() + ("${File.separator}${filename}")
    }

    /**
     * Names the file "voice-" plus the timestamp plus ".mp4", and creates it empty before
     * MediaRecorder writes to it.
     */
    private fun createOutputFile(): String {
        val outputPath = resolveOutputPath(withExtension(buildFileName(), ".mp4"))

        val mediaDirectoryPath = File(cacheDir, "voice").path

        createNoMediaFile(mediaDirectoryPath)

        File(outputPath).createNewFile()

        return outputPath
    }

    /**
     * A missing or non-numeric duration becomes 0, and the retriever is released in every case.
     * Milliseconds round to the nearest second, half to even, so 1600 ms gives 2 and 2500 ms gives
     * 2.
     */
    private fun readDurationSeconds(filePath: String): Int {
        val retriever = MediaMetadataRetriever()

        val durationMillis: Int = try {
            retriever.setDataSource(filePath)

            try {
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).orEmpty()
                    .toInt()
            } catch (e: NumberFormatException) {
                debugThrowable(this@VoiceRecorder, e)

                0
            }
        } finally {
            retriever.release()
        }

        val duration = round(durationMillis / 1000F)

        return duration.toInt()
    }

    fun discardRecording() {
        if (outputPath != null) {
            try {
                // stop gets its own try so that the reset, release and file deletion below still
                // run when stop throws.
                recorder?.stop()
            } catch (e: Exception) {
                errorThrowable(this, e)
            }
            try {
                recorder?.reset()
                recorder?.release()
                File(outputPath!!).delete()
            } catch (e: Exception) {
                errorThrowable(this, e)
            }
        }

        // Cleared even when nothing was recording or the cleanup threw.
        outputPath = null
    }

    fun isRecording() = outputPath != null

    fun startRecording() {
        try {
            discardRecording()

            outputPath = createOutputFile()

            MediaRecorder().also { recorder = it }
                .setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)

            recorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder?.setOutputFile(outputPath)
            recorder?.setOnErrorListener(::onRecorderError)
            recorder?.setOnInfoListener(::onRecorderInfo)

            recorder?.prepare()
            recorder?.start()
        } catch (e: Exception) {
            error(this@VoiceRecorder, "ERROR MediaRecorder =  " + e.localizedMessage)
            recorder?.release()
            outputPath = null
        }
    }

    fun stopRecording(): VoiceRecord {
        // Throws when no recording is in progress.
        val filePath = outputPath!!

        try {
            recorder?.stop()
        } finally {
            recorder?.reset()
            recorder?.release()

            outputPath = null
        }

        return VoiceRecord(filePath, readDurationSeconds(filePath))
    }
}
