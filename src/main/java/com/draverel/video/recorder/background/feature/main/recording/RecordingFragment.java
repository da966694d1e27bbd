/*
 * Drives the record button and elapsed-time label of the recording screen. A tap passes a
 * one-second lock, then toggleRecording either stops the running RecordService1 or works through
 * the permission chain, runtime permissions first and overlay second, before starting it.
 * Permission answers come back through onRequestPermissionsResult and onActivityResult, which
 * retry the toggle on success and count refusals otherwise. While the view exists, the timeRecord
 * setting is observed on the main thread, and its values set both the label and the button icon.
 */
package com.draverel.video.recorder.background.feature.main.recording;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.media.DurationFormatters;
import app.media.PermissionHelper;
import app.recorder.settings.AppSettings;
import app.ui.binding.RecorderBinding;
import app.ui.dialog.PermissionGuideDialog;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.common.ThemedActivity;
import com.draverel.video.recorder.background.service.RecordService1;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Tab 0 of Main: one button that starts RecordService1 with the camera of the cameraId setting, or
 * stops the running recording, and the elapsed time of the recording (the timeRecord pref).
 */
public final class RecordingFragment extends Fragment {

    /**
     * Each result callback acts only on its own request code and ignores every other one.
     */
    private static final int RC_RECORD_OVERLAY_PERMISSION = 1001;
    private static final int RC_RECORD_PERMISSION = 2001;
    /**
     * Clicks are ignored this long after one, so a double tap cannot start and stop at once.
     */
    private static final long CLICK_DELAY_MS = 1000L;

    /**
     * Set in onCreateView; onTimerChanged checks it for null before use.
     */
    private RecorderBinding binding;
    private AppSettings pref;
    /**
     * Held so onDestroyView can end the timeRecord subscription; otherwise updates would keep
     * arriving after the view is gone.
     */
    private Disposable durationDisposable;
    /**
     * Read and written only on the main thread, by the tap handler and by the task posted to
     * handler.
     */
    private boolean clickEnabled = true;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a ThemedActivity; any other activity makes this cast throw
        // ClassCastException.
        pref = ((ThemedActivity) requireActivity()).getPrefs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recording, container, false);
        binding = RecorderBinding.bind(view);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.imageRecorder.setOnClickListener(new RecordingButtonClickListener(this));
        // Updates are moved to the main thread before they reach the listener, because the
        // screen's views may only be changed there.
        durationDisposable = pref.getTimeRecord().asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecordingDurationListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The recording may have been started or stopped elsewhere (a tile, a shortcut).
        showRecording(RecordService1.isRunning());
    }

    @Override
    public void onDestroyView() {
        // durationDisposable is still null if onViewCreated never ran, so it is checked first.
        if (durationDisposable != null) {
            durationDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void showRecording(boolean recording) {
        binding.imageRecorder.setImageResource(recording ? R.drawable.ic_record_stop : R.drawable.ic_record_start);
        // Only the stopped state resets the label to zero; while recording, timer updates fill it
        // in.
        if (!recording) {
            binding.textDuration.setText(DurationFormatters.Companion.formatElapsed(0L));
        }
    }

    private void toggleRecording() {
        // Stopping is checked first, so a tap during a recording needs no permissions.
        if (RecordService1.isRunning()) {
            requireContext().stopService(new Intent(requireContext(), RecordService1.class));
            showRecording(false);
        } else if (!PermissionHelper.Companion.hasAllPermissions(requireContext())) {
            PermissionHelper.Companion.requestAllPermissionsFromFragment(this, RC_RECORD_PERMISSION);
        } else if (!PermissionHelper.Companion.hasOverlayPermission(requireContext())) {
            PermissionHelper.Companion.requestOverlayPermissionFromFragment(this, RC_RECORD_OVERLAY_PERMISSION);
        } else {
            startRecording();
        }
    }

    private void startRecording() {
        // cameraId true picks camera 1 and false picks camera 0, the same mapping VideoSizeDialog
        // uses.
        RecordService1.startRecording(requireContext(), pref.getCameraId().get() ? 1 : 0);
        // The icon switches at once, without waiting for the service to report anything.
        showRecording(true);
    }

    /**
     * Each refusal adds one to isPermission: a toast for the first two, the guide dialog after.
     */
    private void onRefused() {
        // Trace: 0 to 1 and 1 to 2 show the toast; 2 to 3 and every later refusal open
        // PermissionGuideDialog.
        pref.getIsPermission().set(pref.getIsPermission().get().intValue() + 1);
        if (pref.getIsPermission().get().intValue() <= 2) {
            Toast.makeText(requireContext(), getString(R.string.accept_permission), Toast.LENGTH_SHORT).show();
        } else {
            new PermissionGuideDialog(requireActivity()).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RC_RECORD_PERMISSION) {
            // Success is judged by checking the permissions again rather than by reading
            // grantResults.
            if (PermissionHelper.Companion.hasAllPermissions(requireContext())) {
                toggleRecording();
            } else {
                onRefused();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_RECORD_OVERLAY_PERMISSION) {
            // resultCode is not read here; the overlay permission is checked afresh instead.
            if (PermissionHelper.Companion.hasOverlayPermission(requireContext())) {
                toggleRecording();
            } else {
                onRefused();
            }
        }
    }

    public static void onRecordButtonClick(RecordingFragment fragment, View view) {
        // A tap within CLICK_DELAY_MS of an accepted one returns here. For example, a tap at 0 ms
        // toggles, one at 400 ms is dropped, and one after 1000 ms toggles again.
        if (!fragment.clickEnabled) {
            return;
        }
        // The lock is set before toggling, so it also holds while a permission request is on
        // screen.
        fragment.clickEnabled = false;
        fragment.handler.postDelayed(new RecordingClickEnableTask(fragment), CLICK_DELAY_MS);
        fragment.toggleRecording();
    }

    /**
     * timeRecord is the elapsed time in ms; the service resets it to 0 when the recording ends.
     */
    public static void onTimerChanged(RecordingFragment fragment, Long time) {
        // Skips updates that arrive while binding has not been set yet.
        if (fragment.binding == null) {
            return;
        }
        // The stop icon shows when time is above zero or the service is running, so 5000 shows
        // stop with formatElapsed(5000). A 0 with no running service shows start and resets the
        // label.
        fragment.showRecording(time > 0L || RecordService1.isRunning());
        fragment.binding.textDuration.setText(DurationFormatters.Companion.formatElapsed(time));
    }

    /**
     * Holds the static setter that RecordingClickEnableTask calls to end the lock; the private
     * constructor prevents instances.
     */
    public static final class ClickEnabler {
        private ClickEnabler() {
        }

        public static void enableClick(RecordingFragment fragment) {
            fragment.clickEnabled = true;
        }
    }
}
