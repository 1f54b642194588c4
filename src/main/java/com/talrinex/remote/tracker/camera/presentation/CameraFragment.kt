/*
 * Shows two camera previews and a single button that toggles screen recording. A tap while idle
 * asks the system for screen-capture consent, and only an approved result starts the
 * MediaForeground service with that result and switches the button to a dimmed stop icon. A tap
 * while recording stops the service and restores the play icon. isRecording is the shared flag
 * that decides the button's action and whether onDestroy must stop the service. The previews open
 * in onResume only once camera and audio permissions are held, and close in onPause.
 */
package com.talrinex.remote.tracker.camera.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.talrinex.remote.tracker.R
import com.talrinex.remote.tracker.util.MediaForeground
import com.otaliastudios.cameraview.CameraView

class CameraFragment : Fragment() {

    /**
     * Tracks only this fragment's view of the service: it is set on start and cleared on stop, and
     * is never read back from the service itself.
     */
    private var isRecording: Boolean = false
    /**
     * Stays true for the fragment's lifetime, so a denied request is not repeated until the
     * fragment is recreated.
     */
    private var permissionsRequested: Boolean = false


    private lateinit var camera1: CameraView
    private lateinit var camera2: CameraView
    private lateinit var controller: ImageView

    /**
     * Registered at construction as the Activity Result API requires; a cancelled or denied
     * consent leaves all state unchanged.
     */
    private val startScreenCapturePermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                startRecordingService(result.resultCode, result.data!!)
            }
        }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_camera, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        camera1 = view.findViewById(R.id.camera1)
        camera2 = view.findViewById(R.id.camera2)
        controller = view.findViewById(R.id.btn)

        controller.setOnClickListener {
            if (!isRecording) {
                requestScreenCapturePermission()
            } else {
                stopRecordingService()
            }
        }
    }

    private fun requestScreenCapturePermission() {
        val mediaProjectionManager = (
            activity
                ?.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            )
        startScreenCapturePermission.launch(mediaProjectionManager.createScreenCaptureIntent())
    }

    private fun startRecordingService(resultCode: Int, data: Intent) {
        val recorderService = MediaForeground.newIntent(
            context = context,
            resultCode = resultCode,
            data = data
        )
        activity?.startService(recorderService)
        isRecording = true
        // The button icon and alpha mirror isRecording: a stop icon at 0.4 while recording, and a
        // play icon at 1.0 otherwise.
        controller.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_stop
            )
        )
        controller.alpha = 0.4f
    }

    private fun stopRecordingService() {
        // Stopping needs only the component class, not the consent data passed at start.
        val recorderService = Intent(context, MediaForeground::class.java)
        activity?.stopService(recorderService)
        Toast.makeText(
            requireContext(), getString(R.string.recording_stopped),
            Toast.LENGTH_SHORT
        ).show()
        isRecording = false
        controller.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_play
            )
        )
        controller.alpha = 1.0f
    }

    /**
     * Both cameras open only once camera and audio permissions are granted. They are requested
     * once, as the dialog itself pauses and resumes the fragment; the grant result is not handled
     * here, so the cameras open on a later onResume.
     */
    override fun onResume() {
        super.onResume()
        // Request camera permissions
        if (!hasRequiredPermissions()) {
            if (permissionsRequested) return
            permissionsRequested = true
            ActivityCompat.requestPermissions(
                requireActivity(), CAMERAX_PERMISSIONS, 0
            )
        } else {
            camera1.open()
            camera1.clearFocus()
            camera2.open()
            camera2.clearFocus()
        }
    }

    override fun onPause() {
        super.onPause()

        // Closed on every pause so the cameras are released while the fragment is not visible;
        // onResume reopens them.
        camera1.close()
        camera2.close()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Keeps the service from outliving the fragment when it is destroyed mid-recording; this
        // path also shows the stopped toast.
        if (isRecording) stopRecordingService()
    }

    companion object {
        private val CAMERAX_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
        )
    }

    /**
     * Returns false at the first permission not granted, so both CAMERA and RECORD_AUDIO must be
     * held for a true result.
     */
    private fun hasRequiredPermissions(): Boolean {
        for (permission in CAMERAX_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(
                    requireContext().applicationContext,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

}
