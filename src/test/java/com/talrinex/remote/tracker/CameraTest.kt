/*
 * Drives CameraFragment and MediaForeground under Robolectric. Each test builds a resumed
 * MainActivity, and granted runs add camera and audio permissions plus one camera with a
 * low-quality profile. The fragment is then attached. The recording tests answer the capture
 * prompt with an Intent holding a Binder whose local interface is a dynamic proxy of
 * IMediaProjection. The proxy records every method name in projectionCalls, so the service test
 * can check that stop was called.
 */
package com.talrinex.remote.tracker

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.media.projection.IMediaProjection
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import android.view.View
import android.widget.ImageView
import com.otaliastudios.cameraview.CameraView
import com.talrinex.remote.tracker.camera.presentation.CameraFragment
import com.talrinex.remote.tracker.main.presentation.MainActivity
import com.talrinex.remote.tracker.util.MediaForeground
import java.lang.reflect.Proxy
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CameraTest {
    /**
     * Built in a field initialiser, so every test gets a fresh activity that has already been
     * through setup.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val fragment = CameraFragment()
    /**
     * The proxy appends to this list on every call, so it is read only after the service has been
     * torn down.
     */
    private val projectionCalls = mutableListOf<String>()

    private fun view(id: Int): View = fragment.requireView().findViewById(id)

    /**
     * Polls up to 100 times, idling the main looper and sleeping 50 ms each round, about 5 seconds
     * in all, then fails. The sleep gives work on other threads time to post its results.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        fail("timed out")
    }

    private fun show(granted: Boolean) {
        if (granted) {
            shadowOf(activity.application).grantPermissions(CAMERA, RECORD_AUDIO)
            // Registers camera 0 so the camera views can find a device to open.
            ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
            // Gives camera 0 a QUALITY_LOW profile that the camera views can select.
            ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
                ShadowCamcorderProfile.createProfile(0, 0, 2, 2, 1000, 30, 640, 480, 3, 96000, 44100, 1))
        }
        // commitNow attaches the fragment synchronously, so its view exists as soon as show
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /** The system's answer to an accepted capture prompt: a projection token, whose calls are noted. */
    private fun acceptedCapture(): Intent {
        val projection = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMediaProjection::class.java)) { _, method, _ ->
            projectionCalls += method.name
            // Boolean methods answer true and all other methods answer null, which covers the void
            // calls the service makes.
            if (method.returnType == Boolean::class.javaPrimitiveType) true else null
        }
        val token = object : Binder() {
            // Returning the proxy from queryLocalInterface lets the platform's asInterface use it
            // directly, instead of wrapping the binder in a remote stub.
            override fun queryLocalInterface(descriptor: String) = projection as IInterface
        }
        // The binder goes under the extra key from which the projection manager reads its token.
        return Intent().putExtras(Bundle().apply { putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token) })
    }

    @Test
    fun withoutPermissionsCamerasAreRequested() {
        show(granted = false)
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(CAMERA, RECORD_AUDIO), request.requestedPermissions)
        controller.pause().resume() // the permission dialog closing, denied
        // The same request object afterwards shows that resuming after a denial did not ask again.
        assertSame(request, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun camerasOpenOnResumeAndCloseOnPause() {
        show(granted = true)
        val cameras = listOf(view(R.id.camera1) as CameraView, view(R.id.camera2) as CameraView)
        // The cameras open asynchronously, so the test polls instead of checking once.
        waitFor { cameras.all { it.isOpened } }
        controller.pause()
        waitFor { cameras.none { it.isOpened } }
    }

    @Test
    fun buttonStartsAndStopsScreenRecording() {
        show(granted = true)
        val button = view(R.id.btn) as ImageView
        button.performClick()
        // The first click opened the system capture prompt as an activity for result.
        val prompt = shadowOf(activity).nextStartedActivityForResult
        val data = acceptedCapture()
        // Feeding the accepted result back makes the fragment start MediaForeground.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, data)
        val started = shadowOf(activity.application).nextStartedService
        assertEquals(MediaForeground::class.java.name, started.component!!.className)
        assertEquals(R.drawable.ic_stop, shadowOf(button.drawable).createdFromResId)
        // While recording, the button shows the stop icon and is dimmed to 0.4 alpha.
        assertEquals(0.4f, button.alpha)

        button.performClick()
        // A second click stops that same service, shows a toast and restores the play icon.
        assertEquals(MediaForeground::class.java.name, shadowOf(activity.application).nextStoppedService.component!!.className)
        assertEquals(activity.getString(R.string.recording_stopped), ShadowToast.getTextOfLatestToast())
        assertEquals(R.drawable.ic_play, shadowOf(button.drawable).createdFromResId)
    }

    @Test
    fun serviceRecordsTheScreenInTheForegroundUntilStopped() {
        val intent = MediaForeground.newIntent(activity, Activity.RESULT_OK, acceptedCapture())
        // create followed by startCommand(0, 1) runs onStartCommand with flags 0 and start id 1.
        val service = Robolectric.buildService(MediaForeground::class.java, intent).create().startCommand(0, 1)
        val notification = shadowOf(service.get()).lastForegroundNotification
        assertEquals(activity.getString(R.string.stop_recording_notification_title), notification.extras.getString(Notification.EXTRA_TITLE))
        // Reads the private recorder field so the test can check its shadow state.
        val recorder = ReflectionHelpers.getField<MediaRecorder>(service.get(), "recorder")
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).state)
        assertTrue(shadowOf(recorder).outputPath.endsWith(".mp4"))

        // destroy runs onDestroy, which must leave the recorder released and call stop on the
        // projection proxy.
        service.destroy()
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).state)
        assertTrue("stop" in projectionCalls)
    }
}
