package com.draverel.video.recorder.background.feature.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.common.ThemedActivity;
import com.draverel.video.recorder.background.feature.setting.notification.NotificationActivity;
import com.draverel.video.recorder.background.feature.setting.shortcut.ShortCutActivity;
import com.draverel.video.recorder.background.view.PreferenceView;
import com.draverel.video.recorder.background.view.QkSwitch;
import com.f2prateek.rx.preferences2.Preference;

import app.media.PermissionHelper;
import app.recorder.settings.AppSettings;
import app.ui.binding.SettingBinding;
import app.ui.dialog.AudioBitrateDialog;
import app.ui.dialog.AudioSourceDialog;
import app.ui.dialog.BitrateDialog;
import app.ui.dialog.CameraApiDialog;
import app.ui.dialog.CameraFacingDialog;
import app.ui.dialog.DurationDialog;
import app.ui.dialog.ExposureDialog;
import app.ui.dialog.FileNameFormatDialog;
import app.ui.dialog.FilterDialog;
import app.ui.dialog.FpsDialog;
import app.ui.dialog.IconPickerDialog;
import app.ui.dialog.LanguageDialog;
import app.ui.dialog.NumberInputDialog;
import app.ui.dialog.OptionDialog;
import app.ui.dialog.OrientationDialog;
import app.ui.dialog.QualityDialog;
import app.ui.dialog.RadioChoiceDialog;
import app.ui.dialog.SampleRateDialog;
import app.ui.dialog.SizeDialog;
import app.ui.dialog.RepeatRecordingDialog;
import app.ui.dialog.StorageDialog;
import app.ui.dialog.StringChoiceDialog;
import app.ui.dialog.TextInputDialog;
import app.ui.dialog.FilePrefixDialog;
import app.ui.dialog.ValidatedInputDialog;
import app.ui.dialog.VideoEncoderDialog;
import app.ui.dialog.VideoSizeDialog;
import app.ui.dialog.ZoomDialog;

/**
 * The settings screen. A dialog row opens the dialog of its key (SettingDialogRowClickListener), which stores the setting
 * itself; when it is dismissed the row re-reads the setting into its summary (SettingKeyDismissListener, or
 * a row's own dismiss listener where it does more). A switch row flips its setting and mirrors it into the
 * row's QkSwitch. The rows the code gives no setting to only show.
 */
public final class SettingActivity extends ThemedActivity {
    /** Request code of the notification-policy access screen that the do-not-disturb row opens. */
    private static final int REQUEST_NOTIFICATION_POLICY = 2222;

    /** The dialog rows by key; a key is the row's id in activity_setting. */
    private static final String[] DIALOG_ROWS = {"videoResolution", "fpsVideo", "bitrate", "videoEncoder",
            "directionRecord", "cameraId", "cameraAPI", "audioSource", "audioBitrate", "audioSampleRate",
            "autofocusMode", "noiseReductionAlgorithm", "colorEffect", "exposure", "zoomValue", "nightMode",
            "volumeKeyOption", "dashCamMode", "repeatRecording", "maxLengthFile", "maxDuration",
            "videoStorageLocation", "fileNameFormat", "saveVideosPrefix", "fileExtension", "enterPassword",
            "english", "changeAppIcon"};

    private SettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        refreshViews();
        bindListeners();
    }

    private void refreshViews() {
        for (String key : DIALOG_ROWS) {
            showSummary(key);
        }
        AppSettings pref = getPrefs();
        showSwitch(binding.showNotify, pref.getShowNotifyAfterRecord());
        showSwitch(binding.vibrateStart, pref.getVibrateStart());
        showSwitch(binding.vibrateStop, pref.getVibrateStop());
        showSwitch(binding.disturbRecord, pref.getDoNotDisturb());
        showSwitch(binding.soundRecord, pref.getSoundRecord());
        showSwitch(binding.pauseAndResume, pref.getPauseAndResume());
        showSwitch(binding.flashCamera, pref.getFlashCamera());
        showSwitch(binding.previewMode, pref.getPreviewMode());
        showSwitch(binding.videoStabilization, pref.getStabilization());
        showSwitch(binding.showTimer, pref.getShowTimer());
        showSwitch(binding.storeLocationData, pref.getStoreLocationData());
        showSwitch(binding.whiteBalance, pref.getWhiteBalance());
        showSwitch(binding.nightVision, pref.getNightVision());
        showSwitch(binding.hideVideoInGallery, pref.getHideVideoInGallery());
        showSwitch(binding.hideVideoFromSystem, pref.getHideVideoSystem());
        showSwitch(binding.verifyUser, pref.getVerifyUser());
        showSwitch(binding.fixVideoFreezeAfterScreenOff, pref.getFixOffScreen());
    }

    private void bindListeners() {
        binding.imageBack.setOnClickListener(new SettingBackClickListener(this));
        for (String key : DIALOG_ROWS) {
            row(key).setOnClickListener(new SettingDialogRowClickListener(this, key));
        }
        binding.showNotify.setOnClickListener(new SettingShowNotifyClickListener(this));
        binding.vibrateStart.setOnClickListener(new SettingVibrateStartClickListener(this));
        binding.vibrateStop.setOnClickListener(new SettingVibrateStopClickListener(this));
        binding.disturbRecord.setOnClickListener(new SettingDoNotDisturbClickListener(this));
        binding.soundRecord.setOnClickListener(new SettingSoundRecordClickListener(this));
        binding.pauseAndResume.setOnClickListener(new SettingPauseAndResumeClickListener(this));
        binding.flashCamera.setOnClickListener(new SettingFlashCameraClickListener(this));
        binding.previewMode.setOnClickListener(new SettingPreviewModeClickListener(this));
        binding.videoStabilization.setOnClickListener(new SettingVideoStabilizationClickListener(this));
        binding.showTimer.setOnClickListener(new SettingShowTimerClickListener(this));
        binding.storeLocationData.setOnClickListener(new SettingStoreLocationDataClickListener(this));
        binding.whiteBalance.setOnClickListener(new SettingWhiteBalanceClickListener(this));
        binding.nightVision.setOnClickListener(new SettingNightVisionClickListener(this));
        binding.hideVideoInGallery.setOnClickListener(new SettingHideVideoInGalleryClickListener(this));
        binding.hideVideoFromSystem.setOnClickListener(new SettingHideVideoFromSystemClickListener(this));
        binding.verifyUser.setOnClickListener(new SettingVerifyUserClickListener(this));
        binding.fixVideoFreezeAfterScreenOff.setOnClickListener(new SettingFixVideoFreezeAfterScreenOffClickListener(this));
        binding.customNotificationBar.setOnClickListener(v -> startActivity(new Intent(this, SettingNotificationActivity.class)));
        binding.changeRecordIcon.setOnClickListener(v -> startActivity(new Intent(this, NotificationActivity.class)));
        binding.recordFrontVideo.setOnClickListener(v -> startActivity(new Intent(this, ShortCutActivity.class).putExtra("shortCutFront", true)));
        binding.recordBackVideo.setOnClickListener(v -> startActivity(new Intent(this, ShortCutActivity.class).putExtra("shortCutFront", false)));
    }

    private PreferenceView row(String key) {
        return binding.getRoot().findViewById(getResources().getIdentifier(key, "id", getPackageName()));
    }

    private void showSwitch(PreferenceView row, Preference<Boolean> pref) {
        ((QkSwitch) row.getChildWidget()).setChecked(pref.get());
    }

    /** Flips a switch row's setting and mirrors the stored value into the row's switch. */
    private void flip(PreferenceView row, Preference<Boolean> pref) {
        pref.set(!pref.get());
        showSwitch(row, pref);
    }

    /** The dialog that edits the row's setting; each stores its choice itself. */
    private Dialog dialogFor(String key) {
        AppSettings pref = getPrefs();
        switch (key) {
           case "videoResolution": return new VideoSizeDialog(this, pref);
            case "fpsVideo": return new FpsDialog(this, pref);
            case "bitrate": return new BitrateDialog(this, pref);
            case "videoEncoder": return new VideoEncoderDialog(this, pref);
            case "directionRecord": return new OrientationDialog(this, pref);
            case "cameraId": return new CameraFacingDialog(this, pref);
            case "cameraAPI": return new CameraApiDialog(this, pref);
            case "audioSource": return new AudioSourceDialog(this, pref);
            case "audioBitrate": return new AudioBitrateDialog(this, pref);
            case "audioSampleRate": return new SampleRateDialog(this, pref);
            case "autofocusMode": return new OptionDialog(this, pref);
            case "noiseReductionAlgorithm": return new StringChoiceDialog(this, pref);
            case "colorEffect": return new FilterDialog(this, pref);
            case "exposure": return new ExposureDialog(this, pref);
            case "zoomValue": return new ZoomDialog(this, pref);
            case "nightMode": return new RadioChoiceDialog(this, pref);
            case "volumeKeyOption": return new QualityDialog(this, pref);
            case "dashCamMode": return new SizeDialog(this, pref);
            case "repeatRecording": return new RepeatRecordingDialog(this, pref);
            case "maxLengthFile": return new NumberInputDialog(this, pref);
            // DurationDialog is dismissed before it reports, so its listener shows the new value itself.
            case "maxDuration": return new DurationDialog(this, seconds -> {
                pref.getMaxDuration().set(seconds);
                showSummary(key);
            }, pref.getMaxDuration().get());
            case "videoStorageLocation": return new StorageDialog(this, pref);
            case "fileNameFormat": return new FileNameFormatDialog(this, pref);
            case "saveVideosPrefix": return new FilePrefixDialog(this, pref);
            case "fileExtension": return new TextInputDialog(this, pref);
            case "enterPassword": return new ValidatedInputDialog(this, pref);
            case "english": return new LanguageDialog(this, pref);
            default: return new IconPickerDialog(this, pref);
        }
    }

    private DialogInterface.OnDismissListener dismissListenerFor(String key) {
        switch (key) {
            case "english": return new SettingLanguageDismissListener(this);
            case "nightMode": return new SettingNightModeDismissListener(this);
            case "changeAppIcon": return new SettingAppIconDismissListener(this);
            case "videoResolution": return new SettingVideoResolutionDismissListener(this);
            case "enterPassword": return new SettingPasswordDismissListener(this);
            default: return new SettingKeyDismissListener(key, this);
        }
    }

    /** Shows the stored value of a dialog row: as its summary, or as its icon for the app icon. */
    private void showSummary(String key) {
        if (key.equals("changeAppIcon")) {
            int[] icons = {R.drawable.icon_main_1, R.drawable.icon_main_2, R.drawable.icon_main_3,
                    R.drawable.icon_main_4, R.drawable.icon_main_5, R.drawable.icon_main_6};
            binding.changeAppIcon.setIconRes(icons[Math.max(1, Math.min(6, getPrefs().getIconMainCurrent().get())) - 1]);
        } else {
            row(key).setSummary(summaryOf(key));
        }
    }

    private String summaryOf(String key) {
        AppSettings pref = getPrefs();
        switch (key) {
            case "videoResolution": return pref.getSizeVideo().get();
            case "fpsVideo": return getString(R.string.setting_fps, pref.getFpsVideo().get());
            case "bitrate": return getString(R.string.setting_bitrate, pref.getBitrate().get() / 1000000);
            case "videoEncoder": return getString(pref.getVideoEncoder().get() ? R.string.setting_encoder_hevc : R.string.setting_encoder_default);
            case "directionRecord": return getString(pref.getDirectionVideo().get() ? R.string.setting_orientation_vertical : R.string.setting_orientation_horizontal);
            case "cameraId": return getString(pref.getCameraId().get() ? R.string.activity_setting_cameraId_summary_front : R.string.activity_setting_cameraId_summary_back);
            case "cameraAPI": return getString(pref.getCameraApiOriginal().get() ? R.string.setting_camera_api_original : R.string.setting_camera_api_camera2);
            case "audioSource": return pref.getAudioSource().get();
            case "audioBitrate": return pref.getAudioBitrate().get();
            case "audioSampleRate": return pref.getAudioSampleRate().get();
            case "autofocusMode": return choice(R.array.setting_autofocus_modes, Integer.parseInt(pref.getAutofocusMode().get()) - 1);
            case "noiseReductionAlgorithm": return choice(R.array.setting_noise_reduction, Integer.parseInt(pref.getNoiseReductionAlgorithm().get()) - 1);
            case "colorEffect": return pref.getColorEffect().get();
            // Exposure and zoom are stored in tenths, as their dialogs show them.
            case "exposure": return String.valueOf(pref.getExposure().get() / 10);
            case "zoomValue": return String.valueOf(pref.getZoom().get() / 10);
            case "nightMode": return choice(R.array.setting_night_modes, pref.getNightMode().get());
            case "volumeKeyOption": return choice(R.array.setting_volume_key_options, Integer.parseInt(pref.getVolumeKeyOption().get()) - 1);
            case "dashCamMode": return String.valueOf(pref.getDashCamMode().get());
            case "repeatRecording":
                int times = pref.getRepeatRecording().get();
                return times == 0 ? getString(R.string.activity_setting_repeatRecording_title_nolimit)
                        : getString(R.string.activity_setting_repeatRecording_title_repeat) + " " + times + " " + getString(R.string.activity_setting_repeatRecording_title_times);
            case "maxLengthFile": return getString(R.string.setting_file_size, pref.getMaxLength().get());
            case "maxDuration":
                int seconds = pref.getMaxDuration().get();
                return seconds / 60 + " " + getString(R.string.fragment_schedule_relativeDuration_summary_miniute) + " " + seconds % 60 + " " + getString(R.string.fragment_schedule_relativeDuration_summary_second);
            case "videoStorageLocation": return getString(pref.getInternalStorage().get() ? R.string.setting_storage_internal : R.string.setting_storage_sd_card);
            case "fileNameFormat": return pref.getFileNameFormat().get();
            case "saveVideosPrefix": return pref.getSaveFilePrefix().get();
            case "fileExtension": return pref.getFileExtension().get();
            case "enterPassword": return pref.getPassword().get().isEmpty() ? "" : getString(R.string.setting_password_set);
            default: return pref.getLanguage().get();
        }
    }

    /** The label of a stored choice; a value outside the labels shows none. */
    private String choice(int labelsId, int index) {
        String[] labels = getResources().getStringArray(labelsId);
        return index >= 0 && index < labels.length ? labels[index] : "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Do-not-disturb turns on once the access it needs is granted.
        if (requestCode == REQUEST_NOTIFICATION_POLICY && PermissionHelper.Companion.hasNotificationPolicyAccess(this)
                && !getPrefs().getDoNotDisturb().get()) {
            flip(binding.disturbRecord, getPrefs().getDoNotDisturb());
        }
    }

    /** Back arrow. */
    static void onBackClick(SettingActivity activity, View view) {
        activity.onBackPressed();
    }

    /** A dialog row: opens the row's dialog, whose dismissal re-reads the row. */
    static void onDialogRowClick(SettingActivity activity, String key, View view) {
        Dialog dialog = activity.dialogFor(key);
        dialog.setOnDismissListener(activity.dismissListenerFor(key));
        dialog.show();
    }

    static void dispatchKeyedDialogDismiss(String key, SettingActivity activity, DialogInterface dialogInterface) {
        activity.showSummary(key);
    }

    /** Language: applied when a screen is created, so the screen is created again. */
    static void onLanguageDialogDismiss(SettingActivity activity, DialogInterface dialogInterface) {
        activity.recreate();
    }

    /** Night mode: applied when a screen is created, so the screen is created again. */
    static void onNightModeDialogDismiss(SettingActivity activity, DialogInterface dialogInterface) {
        activity.recreate();
    }

    static void onAppIconDialogDismiss(SettingActivity activity, DialogInterface dialogInterface) {
        activity.showSummary("changeAppIcon");
    }

    static void onVideoResolutionDialogDismiss(SettingActivity activity, DialogInterface dialogInterface) {
        activity.showSummary("videoResolution");
    }

    static void onPasswordDialogDismiss(SettingActivity activity, DialogInterface dialogInterface) {
        activity.showSummary("enterPassword");
    }

    /** Do not disturb: turning it on needs notification-policy access, asked for first. */
    static void onDoNotDisturbClick(SettingActivity activity, View view) {
        Preference<Boolean> doNotDisturb = activity.getPrefs().getDoNotDisturb();
        if (!doNotDisturb.get() && !PermissionHelper.Companion.hasNotificationPolicyAccess(activity)) {
            PermissionHelper.Companion.requestNotificationPolicyAccess(activity, REQUEST_NOTIFICATION_POLICY);
        } else {
            activity.flip(activity.binding.disturbRecord, doNotDisturb);
        }
    }

    static void onShowNotifyClick(SettingActivity activity, View view) {
        activity.flip(activity.binding.showNotify, activity.getPrefs().getShowNotifyAfterRecord());
    }

    static void onVibrateStartClick(SettingActivity activity, View view) {
        activity.flip(activity.binding.vibrateStart, activity.getPrefs().getVibrateStart());
    }

    static void onVibrateStopClick(SettingActivity activity, View view) {
        activity.flip(activity.binding.vibrateStop, activity.getPrefs().getVibrateStop());
    }

    static void onSoundRecordClick(SettingActivity activity, View view) {
        activity.flip(activity.binding.soundRecord, activity.getPrefs().getSoundRecord());
    }

    static void onPauseAndResumeClick(SettingActivity activity, View view) {
        activity.flip(activity.binding.pauseAndResume, activity.getPrefs().getPauseAndResume());
    }

    static void onFlashCameraClick(SettingActivity activity, View view) {
        activity.flip(activity.binding.flashCamera, activity.getPrefs().getFlashCamera());
    }

    static void onPreviewModeClick(SettingActivity activity, View view) {
        activity.flip(activity.binding.previewMode, activity.getPrefs().getPreviewMode());
    }

    static void onVideoStabilizationClick(SettingActivity activity, View view) {
        activity.flip(activity.binding.videoStabilization, activity.getPrefs().getStabilization());
    }

    static void onShowTimerClick(SettingActivity activity, View view) {
        activity.flip(activity.binding.showTimer, activity.getPrefs().getShowTimer());
    }

    static void onStoreLocationDataClick(SettingActivity activity, View view) {
        activity.flip(activity.binding.storeLocationData, activity.getPrefs().getStoreLocationData());
    }

    static void onWhiteBalanceClick(SettingActivity activity, View view) {
        activity.flip(activity.binding.whiteBalance, activity.getPrefs().getWhiteBalance());
    }

    static void onNightVisionClick(SettingActivity activity, View view) {
        activity.flip(activity.binding.nightVision, activity.getPrefs().getNightVision());
    }

    static void onHideVideoInGalleryClick(SettingActivity activity, View view) {
        activity.flip(activity.binding.hideVideoInGallery, activity.getPrefs().getHideVideoInGallery());
    }

    static void onHideVideoFromSystemClick(SettingActivity activity, View view) {
        activity.flip(activity.binding.hideVideoFromSystem, activity.getPrefs().getHideVideoSystem());
    }

    static void onVerifyUserClick(SettingActivity activity, View view) {
        activity.flip(activity.binding.verifyUser, activity.getPrefs().getVerifyUser());
    }

    static void onFixVideoFreezeAfterScreenOffClick(SettingActivity activity, View view) {
        activity.flip(activity.binding.fixVideoFreezeAfterScreenOff, activity.getPrefs().getFixOffScreen());
    }
}
