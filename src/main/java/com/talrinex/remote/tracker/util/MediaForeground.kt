/*
 * Turns a granted screen-capture result into an MP4 recording that runs as a foreground service.
 * newIntent packs the result code and the data Intent as extras. onStartCommand first posts the
 * ongoing notification and enters the foreground, then prepares a surface-fed MediaRecorder. It
 * then mirrors the screen onto that surface through a virtual display and starts recording. The
 * recorder, display and projection are stored in fields so onDestroy can stop and release them.
 */
package com.talrinex.remote.tracker.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.talrinex.remote.tracker.R
import java.io.File

/**
 * Records the screen from the MediaProjection granted to CameraFragment into a video file, in the
 * foreground, until the service is stopped.
 */
class MediaForeground : Service() {
    /**
     * These stay null until onStartCommand reaches the end, so onDestroy's null-safe calls skip
     * whatever was never set.
     */
    private var projection: MediaProjection? = null
    private var recorder: MediaRecorder? = null
    private var display: VirtualDisplay? = null

    override fun onBind(intent: Intent?) = null

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Recreating a channel with an existing id is allowed, so repeated starts do no harm here.
        val channel = NotificationChannel(CHANNEL, getString(R.string.stop_recording_notification_title), NotificationManager.IMPORTANCE_LOW)
        getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.ic_stop)
            .setContentTitle(getString(R.string.stop_recording_notification_title))
            .setContentText(getString(R.string.stop_recording_notification_message))
            .setOngoing(true)
            .build()
        // The service enters the foreground with the media-projection type before
        // getMediaProjection is called, which Android 14 and later require.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)

        val metrics = resources.displayMetrics
        // The start time in milliseconds makes each run a new file; a start at 1000 ms writes
        // recording_1000.mp4 in the app-specific movies directory.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "recording_${System.currentTimeMillis()}.mp4")
        // MediaRecorder needs this order: video source, then output format, then encoder and its
        // settings, then the output file, with prepare last. surface is only valid after prepare
        // succeeds.
        val recorder = MediaRecorder().apply {
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            // Using the screen's pixel size, for example 1080 by 2400, keeps the video frame and
            // the virtual display the same size.
            setVideoSize(metrics.widthPixels, metrics.heightPixels)
            setVideoFrameRate(30)
            // 8_000_000 is 8 Mbit/s.
            setVideoEncodingBitRate(8_000_000)
            setOutputFile(file.path)
            prepare()
        }
        // A missing result code reads as 0, and a missing data extra throws at the !!.
        val projection = getSystemService(MediaProjectionManager::class.java)
            .getMediaProjection(intent.getIntExtra(RESULT_CODE, 0), intent.getParcelableExtra(DATA)!!)
        // Android 14 wants a callback registered before the virtual display is made.
        projection.registerCallback(object : MediaProjection.Callback() {}, Handler(Looper.getMainLooper()))
        // AUTO_MIRROR with the recorder's surface as the target copies the screen into the
        // encoder. The null callback and handler mean no display-state callbacks are received.
        display = projection.createVirtualDisplay(
            "recording", metrics.widthPixels, metrics.heightPixels, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.surface, null, null
        )
        // Recording starts only after the surface is attached to the display.
        recorder.start()
        this.recorder = recorder
        this.projection = projection
        // START_NOT_STICKY keeps the system from restarting the service with a null intent, which
        // the non-null intent parameter could not accept.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        recorder?.apply {
            // stop finalises the MP4 before release frees the recorder; the display and projection
            // are torn down after that.
            stop()
            release()
        }
        display?.release()
        projection?.stop()
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL = "recording"
        private const val NOTIFICATION_ID = 1
        private const val RESULT_CODE = "result_code"
        private const val DATA = "data"

        /**
         * The caller's data Intent is stored whole as a Parcelable extra, and onStartCommand reads
         * it back under the same key.
         */
        fun newIntent(context: Context?, resultCode: Int, data: Intent): Intent =
            Intent(context, MediaForeground::class.java)
                .putExtra(RESULT_CODE, resultCode)
                .putExtra(DATA, data)
    }
}
