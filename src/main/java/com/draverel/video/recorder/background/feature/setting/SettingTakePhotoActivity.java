/*
 * Runs the take-photo settings screen: onCreate inflates a lazily built view binding, refreshViews
 * copies every stored pref into its row, and bindListeners attaches the click handlers. Most rows
 * flip a boolean pref and mirror the new value into the row's switch or summary. The resolution
 * and shortcut-icon rows open dialogs and re-read the matching pref into the row once the dialog
 * closes, and the two widget rows ask the launcher to pin a shortcut. The show-notify row needs
 * storage permission (request code 1111), the resolution rows need every RecordingPermissions
 * entry (code 123), and onRequestPermissionsResult counts refusals in the isPermission pref to
 * choose between a toast and a guide dialog. The public static dispatch methods give outside code
 * a way to reach the private handlers.
 */
package com.draverel.video.recorder.background.feature.setting;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.common.ThemedActivity;
import com.draverel.video.recorder.background.feature.main.recording.RecordingPermissions;
import com.draverel.video.recorder.background.view.QkSwitch;

import app.ui.binding.SettingTakePhotoBinding;
import app.ui.dialog.PermissionGuideDialog;
import app.ui.dialog.PhotoIconDialog;
import app.ui.dialog.VideoQualityDialog;
import app.media.PermissionHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class SettingTakePhotoActivity extends ThemedActivity {
    /**
     * Inflated on the first getBinding call and cached from then on. NONE skips locking, so it
     * must only be touched from the main thread; every caller in this class is a lifecycle or UI
     * callback.
     */
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
        @Override
        public final SettingTakePhotoBinding invoke() {
            return SettingTakePhotoBinding.inflate(SettingTakePhotoActivity.this.getLayoutInflater());
        }
    });
    /**
     * The two shortcut ids the back and front widget rows pass to pinShortcut.
     */
    private final String backCameraId = "id_camera_back";
    private final String frontCameraId = "id_camera_front";

    /**
     * Flips the show-notify pref only while storage permission is held; otherwise it requests the
     * permission, and the flip happens later in onRequestPermissionsResult once it is granted.
     */
    private static final void onShowNotifyClick(SettingTakePhotoActivity activity, View view) {
        if (PermissionHelper.Companion.hasStoragePermissions(activity)) {
            // Every switch row follows this pattern: read, negate, write back, then set the switch
            // from the new value so the UI always matches the stored pref.
            boolean showNotify = !activity.getPrefs().getTakePhotoShowNotify().get();
            activity.getPrefs().getTakePhotoShowNotify().set(showNotify);
            ((QkSwitch) activity.getBinding().takePhotoShowNotify.getChildWidget()).setChecked(showNotify);
        } else {
            // Code 1111 is what onRequestPermissionsResult and onActivityResult look for to finish
            // this toggle.
            activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1111);
        }
    }

    /**
     * The pref is a boolean where true is shown as minimize latency and false as maximize quality;
     * the summary always shows the value just stored.
     */
    private static final void onCaptureModeClick(SettingTakePhotoActivity activity, View view) {
        boolean minimizeLatency = !activity.getPrefs().getTakePhotoCaptureMode().get();
        activity.getPrefs().getTakePhotoCaptureMode().set(minimizeLatency);
        if (minimizeLatency) {
            activity.getBinding().captureMode.setSummary(activity.stringOf(R.string.Minimize_latency));
        } else {
            activity.getBinding().captureMode.setSummary(activity.stringOf(R.string.Maximize_quality));
        }
    }

    private static final void onFlashClick(SettingTakePhotoActivity activity, View view) {
        boolean flash = !activity.getPrefs().getTakePhotoFlash().get();
        activity.getPrefs().getTakePhotoFlash().set(flash);
        ((QkSwitch) activity.getBinding().flashCamera.getChildWidget()).setChecked(flash);
    }

    /**
     * Only reachable on API 26 and above, because bindListeners attaches the widget listeners only
     * there; pinShortcut checks the level again.
     */
    private static final void onBackWidgetClick(SettingTakePhotoActivity activity, View view) {
        activity.pinShortcut(activity.backCameraId);
    }

    private static final void onFrontWidgetClick(SettingTakePhotoActivity activity, View view) {
        activity.pinShortcut(activity.frontCameraId);
    }

    /**
     * The row itself is not changed here; onShortcutIconDialogDismiss redraws it from the stored
     * choice.
     */
    private static final void onShortcutIconClick(SettingTakePhotoActivity activity, View view) {
        Dialog dialog = new PhotoIconDialog(activity, activity.getPrefs());
        dialog.setOnDismissListener(new TakePhotoShortcutIconDismissListener(activity));
        dialog.show();
    }

    /**
     * Maps the stored icon index to a drawable and title: 1 or below, including 0 and negatives,
     * gives the default photo icon; 2 to 6 give icon_record_N with title icon_shortcut_N; any
     * value above 6 leaves the row untouched. The same mapping closes refreshViews.
     */
    private static final void onShortcutIconDialogDismiss(SettingTakePhotoActivity activity, DialogInterface dialogInterface) {
        int iconPhoto = activity.getPrefs().getIconPhotoCurrent().get();
        if (iconPhoto <= 1) {
            activity.getBinding().shortCutTakePhoto.setIconRes(R.drawable.icon_photo_1);
            activity.getBinding().shortCutTakePhoto.setTitle(activity.stringOf(R.string.activity_setting_notification_shortCutTakePhoto_title));
        } else {
            Integer icon = activity.getPrefs().getIconPhotoCurrent().get();
            // Each level re-reads the pref and tests one value. For 5, the tests for 2, 3 and 4
            // fail and the branch setting icon_record_5 runs.
            if (icon == null || icon.intValue() != 2) {
                Integer icon2 = activity.getPrefs().getIconPhotoCurrent().get();
                if (icon2 == null || icon2.intValue() != 3) {
                    Integer icon3 = activity.getPrefs().getIconPhotoCurrent().get();
                    if (icon3 == null || icon3.intValue() != 4) {
                        Integer icon4 = activity.getPrefs().getIconPhotoCurrent().get();
                        if (icon4 == null || icon4.intValue() != 5) {
                            Integer icon5 = activity.getPrefs().getIconPhotoCurrent().get();
                            if (icon5 != null && icon5.intValue() == 6) {
                                activity.getBinding().shortCutTakePhoto.setIconRes(R.drawable.icon_record_6);
                                activity.getBinding().shortCutTakePhoto.setTitle(activity.stringOf(R.string.icon_shortcut_6));
                            }
                        } else {
                            activity.getBinding().shortCutTakePhoto.setIconRes(R.drawable.icon_record_5);
                            activity.getBinding().shortCutTakePhoto.setTitle(activity.stringOf(R.string.icon_shortcut_5));
                        }
                    } else {
                        activity.getBinding().shortCutTakePhoto.setIconRes(R.drawable.icon_record_4);
                        activity.getBinding().shortCutTakePhoto.setTitle(activity.stringOf(R.string.icon_shortcut_4));
                    }
                } else {
                    activity.getBinding().shortCutTakePhoto.setIconRes(R.drawable.icon_record_3);
                    activity.getBinding().shortCutTakePhoto.setTitle(activity.stringOf(R.string.icon_shortcut_3));
                }
            } else {
                activity.getBinding().shortCutTakePhoto.setIconRes(R.drawable.icon_record_2);
                activity.getBinding().shortCutTakePhoto.setTitle(activity.stringOf(R.string.icon_shortcut_2));
            }
        }
    }

    private static final void onVibrateStartClick(SettingTakePhotoActivity activity, View view) {
        boolean vibrateStart = !activity.getPrefs().getTakePhotoVibrateStart().get();
        activity.getPrefs().getTakePhotoVibrateStart().set(vibrateStart);
        ((QkSwitch) activity.getBinding().vibrateStart.getChildWidget()).setChecked(vibrateStart);
    }

    private static final void onVibrateFinishClick(SettingTakePhotoActivity activity, View view) {
        boolean vibrateFinish = !activity.getPrefs().getTakePhotoVibrateFinish().get();
        activity.getPrefs().getTakePhotoVibrateFinish().set(vibrateFinish);
        ((QkSwitch) activity.getBinding().vibrateFinish.getChildWidget()).setChecked(vibrateFinish);
    }

    /**
     * Identical to onVibrateFinishClick. In bindListeners this listener is attached after that
     * one, so it is the one the row keeps.
     */
    private static final void onVibrateFinishAltClick(SettingTakePhotoActivity activity, View view) {
        boolean vibrateFinish = !activity.getPrefs().getTakePhotoVibrateFinish().get();
        activity.getPrefs().getTakePhotoVibrateFinish().set(vibrateFinish);
        ((QkSwitch) activity.getBinding().vibrateFinish.getChildWidget()).setChecked(vibrateFinish);
    }

    /**
     * The pref is a boolean where true is shown as the front camera and false as the back camera.
     */
    private static final void onCameraIdClick(SettingTakePhotoActivity activity, View view) {
        boolean cameraFront = !activity.getPrefs().getTakePhotoCameraId().get();
        activity.getPrefs().getTakePhotoCameraId().set(cameraFront);
        if (cameraFront) {
            activity.getBinding().cameraId.setSummary(activity.stringOf(R.string.activity_setting_cameraId_summary_front));
        } else {
            activity.getBinding().cameraId.setSummary(activity.stringOf(R.string.activity_setting_cameraId_summary_back));
        }
    }

    /**
     * Opens the quality dialog with mode 0, while the front row passes 1, only when every
     * RecordingPermissions entry is granted. Otherwise it requests them, and the dialog is not
     * opened until the row is tapped again.
     */
    private static final void onBackResolutionClick(SettingTakePhotoActivity activity, View view) {
        if (activity.hasStoragePermissions()) {
            Dialog dialog = new VideoQualityDialog(activity, activity.getPrefs(), 0);
            dialog.setOnDismissListener(new TakePhotoBackResolutionDismissListener(activity));
            dialog.show();
        } else {
            // Code 123 is never matched directly; onRequestPermissionsResult treats any code other
            // than 1111 as this case.
            ActivityCompat.requestPermissions(activity, RecordingPermissions.Companion.getPermissions(), 123);
        }
    }

    /**
     * Re-reads the back photo size pref into the summary after the dialog closes, whether or not
     * anything was chosen.
     */
    private static final void onBackResolutionDialogDismiss(SettingTakePhotoActivity activity, DialogInterface dialogInterface) {
        activity.getBinding().backResolution.setSummary(activity.getPrefs().getSizePhotoBack().get());
    }

    private static final void onFrontResolutionClick(SettingTakePhotoActivity activity, View view) {
        if (activity.hasStoragePermissions()) {
            Dialog dialog = new VideoQualityDialog(activity, activity.getPrefs(), 1);
            dialog.setOnDismissListener(new TakePhotoFrontResolutionDismissListener(activity));
            dialog.show();
        } else {
            ActivityCompat.requestPermissions(activity, RecordingPermissions.Companion.getPermissions(), 123);
        }
    }

    private static final void onFrontResolutionDialogDismiss(SettingTakePhotoActivity activity, DialogInterface dialogInterface) {
        activity.getBinding().frontResolution.setSummary(activity.getPrefs().getSizePhotoFront().get());
    }

    /**
     * Asks the launcher to pin a shortcut with the given id. Nothing happens below API 26 or when
     * the launcher reports that pinning is unsupported, and in that case the user gets no message.
     */
    private final void pinShortcut(String shortcutId) {
        PendingIntent pendingIntent;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            if (shortcutManager.isRequestPinShortcutSupported()) {
                // Only the id is set on the builder before the request is made.
                ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(getApplicationContext(), shortcutId).build();
                // The result intent becomes the callback that the system fires if the user accepts
                // the pin.
                Intent resultIntent = shortcutManager.createShortcutResultIntent(shortcutInfo);
                // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
                // added. With request code 0 and FLAG_UPDATE_CURRENT, a matching earlier
                // PendingIntent has its extras replaced instead of a new one being created.
                if (sdkInt >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, resultIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // The system shows the confirmation UI; the IntentSender is sent only when the
                // shortcut is actually pinned.
                shortcutManager.requestPinShortcut(shortcutInfo, pendingIntent.getIntentSender());
            }
        }
    }

    /**
     * True only when every permission from RecordingPermissions is granted. It stops at the first
     * denied one. An empty list counts as granted.
     */
    private final boolean hasStoragePermissions() {
        boolean granted;
        // Checks the RecordingPermissions list, not the storage check from PermissionHelper that
        // the show-notify row uses.
        String[] permissions = RecordingPermissions.Companion.getPermissions();
        int index = 0;
        int length = permissions.length;
        while (true) {
            if (index >= length) {
                granted = true;
                break;
            } else if (!(ContextCompat.checkSelfPermission(getBaseContext(), permissions[index]) == PackageManager.PERMISSION_GRANTED)) {
                granted = false;
                break;
            } else {
                index++;
            }
        }
        return granted;
    }

    private final String stringOf(int resId) {
        return getString(resId);
    }

    private final SettingTakePhotoBinding getBinding() {
        return (SettingTakePhotoBinding) this.binding.getValue();
    }

    /**
     * Runs once, from onCreate. After that each click handler keeps its own row in sync, so a pref
     * changed while this screen is open shows up here only when onCreate runs again.
     */
    private final void refreshViews() {
        SwitchCompat showNotifySwitch = (QkSwitch) getBinding().takePhotoShowNotify.getChildWidget();
        boolean showNotify = getPrefs().getTakePhotoShowNotify().get();
        showNotifySwitch.setChecked(showNotify);
        SwitchCompat vibrateStartSwitch = (QkSwitch) getBinding().vibrateStart.getChildWidget();
        boolean vibrateStart = getPrefs().getTakePhotoVibrateStart().get();
        vibrateStartSwitch.setChecked(vibrateStart);
        SwitchCompat vibrateFinishSwitch = (QkSwitch) getBinding().vibrateFinish.getChildWidget();
        boolean vibrateFinish = getPrefs().getTakePhotoVibrateFinish().get();
        vibrateFinishSwitch.setChecked(vibrateFinish);
        // Same boolean-to-summary mapping as onCameraIdClick.
        boolean cameraFront = getPrefs().getTakePhotoCameraId().get();
        if (cameraFront) {
            getBinding().cameraId.setSummary(stringOf(R.string.activity_setting_cameraId_summary_front));
        } else {
            getBinding().cameraId.setSummary(stringOf(R.string.activity_setting_cameraId_summary_back));
        }
        getBinding().backResolution.setSummary(getPrefs().getSizePhotoBack().get());
        getBinding().frontResolution.setSummary(getPrefs().getSizePhotoFront().get());
        // Same mapping as onCaptureModeClick: true shows minimize latency.
        boolean captureMode = getPrefs().getTakePhotoCaptureMode().get();
        if (captureMode) {
            getBinding().captureMode.setSummary(stringOf(R.string.Minimize_latency));
        } else {
            getBinding().captureMode.setSummary(stringOf(R.string.Maximize_quality));
        }
        SwitchCompat flashSwitch = (QkSwitch) getBinding().flashCamera.getChildWidget();
        boolean flash = getPrefs().getTakePhotoFlash().get();
        flashSwitch.setChecked(flash);
        // Same icon mapping as onShortcutIconDialogDismiss, written with early returns. A value of
        // 7 fails every test and reaches the bare return, so the row keeps its layout defaults.
        int iconPhoto = getPrefs().getIconPhotoCurrent().get();
        if (iconPhoto <= 1) {
            getBinding().shortCutTakePhoto.setIconRes(R.drawable.icon_photo_1);
            getBinding().shortCutTakePhoto.setTitle(stringOf(R.string.activity_setting_notification_shortCutTakePhoto_title));
            return;
        }
        Integer icon = getPrefs().getIconPhotoCurrent().get();
        if (icon != null && icon.intValue() == 2) {
            getBinding().shortCutTakePhoto.setIconRes(R.drawable.icon_record_2);
            getBinding().shortCutTakePhoto.setTitle(stringOf(R.string.icon_shortcut_2));
            return;
        }
        Integer icon2 = getPrefs().getIconPhotoCurrent().get();
        if (icon2 != null && icon2.intValue() == 3) {
            getBinding().shortCutTakePhoto.setIconRes(R.drawable.icon_record_3);
            getBinding().shortCutTakePhoto.setTitle(stringOf(R.string.icon_shortcut_3));
            return;
        }
        Integer icon3 = getPrefs().getIconPhotoCurrent().get();
        // Inverted test: the icon_record_4 lines after this block run only when the value is
        // exactly 4.
        if (icon3 == null || icon3.intValue() != 4) {
            Integer icon4 = getPrefs().getIconPhotoCurrent().get();
            // Also inverted: the icon_record_5 lines after this block run only for 5, and 6 is
            // handled inside.
            if (icon4 == null || icon4.intValue() != 5) {
                Integer icon5 = getPrefs().getIconPhotoCurrent().get();
                if (icon5 != null && icon5.intValue() == 6) {
                    getBinding().shortCutTakePhoto.setIconRes(R.drawable.icon_record_6);
                    getBinding().shortCutTakePhoto.setTitle(stringOf(R.string.icon_shortcut_6));
                    return;
                }
                return;
            }
            getBinding().shortCutTakePhoto.setIconRes(R.drawable.icon_record_5);
            getBinding().shortCutTakePhoto.setTitle(stringOf(R.string.icon_shortcut_5));
            return;
        }
        getBinding().shortCutTakePhoto.setIconRes(R.drawable.icon_record_4);
        getBinding().shortCutTakePhoto.setTitle(stringOf(R.string.icon_shortcut_4));
    }

    /**
     * Each dispatch method forwards its arguments unchanged to one private handler.
     * onShowNotifyClick and onCameraIdClick have no dispatcher; bindListeners attaches those two
     * with lambdas.
     */
    public static void dispatchBackResolutionDialogDismiss(SettingTakePhotoActivity activity, DialogInterface dialogInterface) {
        onBackResolutionDialogDismiss(activity, dialogInterface);
    }

    public static void dispatchBackClick(SettingTakePhotoActivity activity, View view) {
        onBackClick(activity, view);
    }

    public static void dispatchBackResolutionClick(SettingTakePhotoActivity activity, View view) {
        onBackResolutionClick(activity, view);
    }

    public static void dispatchVibrateFinishClick(SettingTakePhotoActivity activity, View view) {
        onVibrateFinishClick(activity, view);
    }

    public static void dispatchFrontResolutionDialogDismiss(SettingTakePhotoActivity activity, DialogInterface dialogInterface) {
        onFrontResolutionDialogDismiss(activity, dialogInterface);
    }

    public static void dispatchFlashClick(SettingTakePhotoActivity activity, View view) {
        onFlashClick(activity, view);
    }

    public static void dispatchCaptureModeClick(SettingTakePhotoActivity activity, View view) {
        onCaptureModeClick(activity, view);
    }

    public static void dispatchVibrateFinishAltClick(SettingTakePhotoActivity activity, View view) {
        onVibrateFinishAltClick(activity, view);
    }

    public static void dispatchShortcutIconDialogDismiss(SettingTakePhotoActivity activity, DialogInterface dialogInterface) {
        onShortcutIconDialogDismiss(activity, dialogInterface);
    }

    public static void dispatchShortcutIconClick(SettingTakePhotoActivity activity, View view) {
        onShortcutIconClick(activity, view);
    }

    public static void dispatchVibrateStartClick(SettingTakePhotoActivity activity, View view) {
        onVibrateStartClick(activity, view);
    }

    public static void dispatchBackWidgetClick(SettingTakePhotoActivity activity, View view) {
        onBackWidgetClick(activity, view);
    }

    public static void dispatchFrontWidgetClick(SettingTakePhotoActivity activity, View view) {
        onFrontWidgetClick(activity, view);
    }

    public static void dispatchFrontResolutionClick(SettingTakePhotoActivity activity, View view) {
        onFrontResolutionClick(activity, view);
    }

    /**
     * Gives each row a listener built around this activity. The widget rows get a listener only on
     * API 26 and above, so on older devices they are hidden and cannot call pinShortcut.
     */
    private final void bindListeners() {
        getBinding().imageBack.setOnClickListener(new TakePhotoBackClickListener(this));
        getBinding().takePhotoShowNotify.setOnClickListener(view -> onShowNotifyClick(this, view));
        getBinding().vibrateStart.setOnClickListener(new TakePhotoVibrateStartClickListener(this));
        getBinding().vibrateFinish.setOnClickListener(new TakePhotoVibrateFinishClickListener(this));
        // A view keeps only its latest click listener, so this one replaces the listener set on
        // the line above; both toggle the same pref in the same way.
        getBinding().vibrateFinish.setOnClickListener(new TakePhotoVibrateFinishAltClickListener(this));
        getBinding().cameraId.setOnClickListener(view -> onCameraIdClick(this, view));
        getBinding().backResolution.setOnClickListener(new TakePhotoBackResolutionClickListener(this));
        getBinding().frontResolution.setOnClickListener(new TakePhotoFrontResolutionClickListener(this));
        getBinding().captureMode.setOnClickListener(new TakePhotoCaptureModeClickListener(this));
        getBinding().flashCamera.setOnClickListener(new TakePhotoFlashClickListener(this));
        // Pinned shortcuts need API 26
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            View backWidget = getBinding().backWidgetTakePhoto;
            // View.GONE hides the widget rows and leaves no gap.
            backWidget.setVisibility(View.GONE);
            View frontWidget = getBinding().frontWidgetTakePhoto;
            frontWidget.setVisibility(View.GONE);
        } else {
            // Set VISIBLE explicitly so these rows show whatever visibility the layout gives them.
            View backWidget = getBinding().backWidgetTakePhoto;
            backWidget.setVisibility(View.VISIBLE);
            View frontWidget = getBinding().frontWidgetTakePhoto;
            frontWidget.setVisibility(View.VISIBLE);
            getBinding().backWidgetTakePhoto.setOnClickListener(new TakePhotoBackWidgetClickListener(this));
            getBinding().frontWidgetTakePhoto.setOnClickListener(new TakePhotoFrontWidgetClickListener(this));
        }
        // Attached on every API level, unlike the widget rows, because the icon dialog does not
        // pin anything.
        getBinding().shortCutTakePhoto.setOnClickListener(new TakePhotoShortcutIconClickListener(this));
    }

    /**
     * Goes through onBackPressed, so any back handling in the activity chain runs before the
     * screen closes.
     */
    private static final void onBackClick(SettingTakePhotoActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Handles code 1111 the same way onRequestPermissionsResult does, but for results that arrive
     * as an activity result. If storage permission now holds, the pending show-notify toggle is
     * applied; otherwise the same permissions are requested again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111) {
            if (PermissionHelper.Companion.hasStoragePermissions(this)) {
                boolean showNotify = !getPrefs().getTakePhotoShowNotify().get();
                getPrefs().getTakePhotoShowNotify().set(showNotify);
                ((QkSwitch) getBinding().takePhotoShowNotify.getChildWidget()).setChecked(showNotify);
                return;
            }
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1111);
        }
    }

    /**
     * The first getBinding call here inflates the lazy binding. setContentView, refreshViews and
     * bindListeners then all work on that one instance, so the rows filled and wired are the ones
     * on screen.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        refreshViews();
        bindListeners();
    }

    /**
     * Code 1111 comes from the show-notify row, and a grant there applies the pending toggle. Any
     * other code, such as 123 from the resolution rows, reacts only when RecordingPermissions are
     * still missing; a grant there does nothing and the user must tap the row again. Both refusal
     * paths add one to the isPermission counter before reading it. Starting from 0, the first and
     * second refusals show a toast and the third and later ones open PermissionGuideDialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1111) {
            if (!hasStoragePermissions()) {
                // Incrementing before reading lets the comparison below count this refusal: after
                // the third refusal the value is 3, which fails the check for 2 or less and opens
                // the guide dialog.
                getPrefs().getIsPermission().set(getPrefs().getIsPermission().get() + 1);
                int deniedCount = getPrefs().getIsPermission().get();
                // Toast for the first refusals, then a dialog
                if (deniedCount <= 2) {
                    Toast.makeText(this, stringOf(R.string.accept_permission), Toast.LENGTH_SHORT).show();
                } else {
                    new PermissionGuideDialog(this).show();
                }
            }
        } else if (PermissionHelper.Companion.hasStoragePermissions(this)) {
            boolean showNotify = !getPrefs().getTakePhotoShowNotify().get();
            getPrefs().getTakePhotoShowNotify().set(showNotify);
            ((QkSwitch) getBinding().takePhotoShowNotify.getChildWidget()).setChecked(showNotify);
        } else {
            // Same refusal counting as the other branch, shared between both request codes, so
            // refusals from different rows add to one total.
            getPrefs().getIsPermission().set(getPrefs().getIsPermission().get() + 1);
            int deniedCount = getPrefs().getIsPermission().get();
            if (deniedCount <= 2) {
                Toast.makeText(this, stringOf(R.string.accept_permission), Toast.LENGTH_SHORT).show();
            } else {
                new PermissionGuideDialog(this).show();
            }
        }
    }
}
