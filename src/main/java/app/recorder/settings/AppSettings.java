/*
 * Collects the recorder's app and user settings as typed RxPreferences handles over one private
 * SharedPreferences file named "Settings". Factory.create opens that file, wraps it in
 * RxSharedPreferences and passes the wrapper to the constructor. The constructor builds one
 * Preference per key, with a fixed or resource-derived default, and stores it in a field. The
 * matching getter hands out that same handle. No values are held in this object: callers read,
 * write or observe through the returned Preference, so each reader of a key sees the latest stored
 * value. Defaults taken from string resources go through the application singleton, which must
 * therefore exist before construction.
 */
package app.recorder.settings;

import android.content.Context;

import com.draverel.video.recorder.background.common.QkApplication;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A set of handles, not a snapshot of values. All but the two URI handles are final and assigned
 * once in the constructor, while the data they point at changes whenever any holder of a handle
 * writes. Two get() calls on the same handle can therefore return different results. Key names,
 * value types and defaults for every field are fixed in the constructor.
 */
public final class AppSettings {
    private final Preference<Boolean> isUpdatedApp;
    /**
     * Long-typed handle. The key must keep holding a long, because SharedPreferences.getLong
     * throws ClassCastException when the stored entry has another type. Switching this field to
     * Integer would fail on any device that already saved a value under the key.
     */
    private final Preference<Long> timeRecord;
    /**
     * The Float default is 4.0, not 0. A read before any write returns 4.0, which can be told
     * apart from a stored 4.0 only through isSet().
     */
    private final Preference<Float> ratingApp;
    private final Preference<Boolean> checkRatingApp;
    private final Preference<Boolean> isClickYes;
    private final Preference<Boolean> firstStart;
    /**
     * The default is the application name resource, resolved when this object is built rather than
     * on each read.
     */
    private final Preference<String> applicationId;
    private final Preference<Boolean> showNotifyAfterRecord;
    private final Preference<Boolean> vibrateStart;
    private final Preference<Boolean> vibrateStop;
    private final Preference<Boolean> doNotDisturb;
    private final Preference<Boolean> soundRecord;
    private final Preference<Boolean> pauseAndResume;
    private final Preference<Boolean> pauseRecord;
    /**
     * Boolean, not a numeric index: only false and true can be stored under this key, and a read
     * with no stored entry gives false.
     */
    private final Preference<Boolean> cameraId;
    private final Preference<Boolean> flashCamera;
    private final Preference<Integer> fpsVideo;
    /**
     * Width, height and the size string on the next two lines are three separate keys, defaulting
     * to 1920, 1080 and QUALITY_1080P. Nothing in this class keeps them consistent, so code that
     * changes one has to write the others itself.
     */
    private final Preference<Integer> widthVideo;
    private final Preference<Integer> heightVideo;
    private final Preference<String> sizeVideo;
    private final Preference<Boolean> directionVideo;
    /**
     * maxDuration and maxLength both default to 300 but are stored under different keys.
     * maxLengthFile is a separate Boolean, so both integer limits keep their values whether that
     * flag is true or false.
     */
    private final Preference<Integer> maxDuration;
    private final Preference<Boolean> maxLengthFile;
    private final Preference<Integer> maxLength;
    private final Preference<Boolean> previewMode;
    private final Preference<Boolean> unClickNotification;
    /**
     * The title and subtitle texts start as resource strings. Once written, the stored text wins
     * over the default even if the app language later changes.
     */
    private final Preference<String> titleNotification;
    private final Preference<String> subNotification;
    /**
     * The zoom and exposure handles through the exposure field all default to 0f. While
     * minExposure and maxExposure are both 0 the range has zero width. For example, clamping a
     * stored exposure of 1.5 between them yields 0 until some caller stores real limits.
     */
    private final Preference<Float> maxZoom;
    private final Preference<Float> zoom;
    private final Preference<Float> maxExposure;
    private final Preference<Float> minExposure;
    private final Preference<Float> exposure;
    private final Preference<Boolean> internalStorage;
    /**
     * This key, autofocusMode and noiseReductionAlgorithm store their choice as a String
     * defaulting to "1", so code reading them compares text, not ints.
     */
    private final Preference<String> volumeKeyOption;
    private final Preference<Boolean> cameraApiOriginal;
    private final Preference<String> autofocusMode;
    private final Preference<String> noiseReductionAlgorithm;
    private final Preference<Boolean> stabilization;
    private final Preference<Boolean> showTimer;
    private final Preference<Boolean> customNotification;
    /**
     * titleNotification, titleNotificationCustom and contentNotificationCustom all start from the
     * same resource text, so until one is written the three return identical strings.
     */
    private final Preference<String> titleNotificationCustom;
    private final Preference<String> contentNotificationCustom;
    /**
     * File naming is split across three keys: format, prefix and extension. This class does not
     * join them, and the extension default is "mp4" with no leading dot.
     */
    private final Preference<String> fileNameFormat;
    private final Preference<String> saveFilePrefix;
    private final Preference<String> fileExtension;
    private final Preference<Boolean> storeLocationData;
    private final Preference<Boolean> videoEncoder;
    private final Preference<String> audioSource;
    /**
     * audioBitrate and audioSampleRate are Strings whose default is a localized label resource,
     * not a number. A read before any write returns that label text.
     */
    private final Preference<String> audioBitrate;
    private final Preference<String> audioSampleRate;
    private final Preference<Boolean> shutterSound;
    private final Preference<Boolean> whiteBalance;
    private final Preference<String> colorEffect;
    private final Preference<Boolean> nightVision;
    private final Preference<Boolean> hideVideoInGallery;
    private final Preference<Boolean> hideVideoSystem;
    private final Preference<Boolean> verifyUser;
    private final Preference<String> password;
    /**
     * Integer handles. The bitrate default of 10_000_000 fits an int, whose limit is
     * 2,147,483,647. A default above that limit would not compile as an int literal and would need
     * the key's type changed.
     */
    private final Preference<Integer> nightMode;
    private final Preference<Integer> bitrate;
    private final Preference<Boolean> clickStartRecord;
    /**
     * Three repeat keys: two Integers defaulting to 0 and one Boolean defaulting to false. They
     * are independent entries, so writing the Boolean does not reset either counter.
     */
    private final Preference<Integer> doRepeatRecording;
    private final Preference<Integer> repeatRecording;
    private final Preference<Boolean> isRepeatRecording;
    /**
     * Icon choices are plain Integer keys defaulting to 0. iconNotification differs, since its
     * default is a drawable resource ID.
     */
    private final Preference<Integer> iconMainCurrent;
    private final Preference<Integer> iconRecordCurrent;
    private final Preference<Integer> iconPhotoCurrent;
    private final Preference<Integer> dashCamMode;
    private final Preference<Boolean> isDashCamMode;
    private final Preference<Integer> iconNotification;
    private final Preference<String> language;
    /**
     * Integer key defaulting to 0 despite the is prefix. Only ints may be stored under it, or
     * later getInteger reads throw ClassCastException.
     */
    private final Preference<Integer> isPermission;
    private final Preference<Boolean> fixOffScreen;
    /**
     * Photo capture keys begin with TAKE_PHOTO_KEY_, while the video ones begin with KEY_.
     * Renaming a key in either group leaves data already saved under the old name unreachable.
     */
    private final Preference<Boolean> takePhotoShowNotify;
    private final Preference<Boolean> takePhotoVibrateStart;
    private final Preference<Boolean> takePhotoVibrateFinish;
    private final Preference<Boolean> takePhotoCameraId;
    private final Preference<Boolean> takePhotoCaptureMode;
    private final Preference<Boolean> takePhotoFlash;
    /**
     * Back and front photo sizes mirror the video trio. Each camera side has separate width,
     * height and size-string keys, defaulting to 1920, 1080 and QUALITY_1080P, with nothing here
     * tying them together.
     */
    private final Preference<Integer> widthPhotoBack;
    private final Preference<Integer> heightPhotoBack;
    private final Preference<String> sizePhotoBack;
    private final Preference<Integer> widthPhotoFront;
    private final Preference<Integer> heightPhotoFront;
    private final Preference<String> sizePhotoFront;
    /**
     * The front and back shortcut labels default to two different resources, both resolved at
     * construction.
     */
    private final Preference<String> labelShortFront;
    private final Preference<String> labelShortBack;
    private Preference<String> uriFront;
    private Preference<String> uriBack;
    /**
     * Schedule settings: a Boolean for day repeat, an Integer duration defaulting to 15 and a
     * Boolean camera flag. Date and time are two separate Long keys, both 0 until written, so a
     * read before any write yields 15, 0 and 0.
     */
    private final Preference<Boolean> repeatDay;
    private final Preference<Integer> durationSchedule;
    private final Preference<Boolean> cameraSchedule;
    private final Preference<Long> dateSchedule;
    private final Preference<Long> timeSchedule;
    private final Preference<Boolean> loopVideo;
    /**
     * Integer key defaulting to 0.
     */
    private final Preference<Integer> checkError;
    private final Preference<Boolean> isOffScreen;
    private final Preference<Boolean> openIapOnStart;

    /**
     * Builds each field in declaration order. Each block repeats one pattern: ask rxPref for a
     * typed Preference under a key with a default, assert the handle is non-null, then assign the
     * final field. Creating a Preference does not read the file; the value is read on each get().
     * Resource-based defaults, by contrast, are resolved right here, once per AppSettings
     * instance.
     */
    public AppSettings(RxSharedPreferences rxPref) {
        // Fails fast on a null rxPref, before any handle is created.
        Intrinsics.checkNotNullParameter(rxPref, "rxPref");
        // An example of the pattern: with no stored isUpdatedApp entry, get() returns the default
        // false. After set(true) it returns true, also in a later process, because the value lives
        // in the file and not in this object.
        Preference<Boolean> isUpdatedApp = rxPref.getBoolean("isUpdatedApp", Boolean.valueOf(false));
        // Each quoted string here is only the message of the exception thrown when the handle is
        // null. It does not affect the key or the default, and some of these messages are
        // shortened with an ellipsis.
        Intrinsics.checkNotNullExpressionValue(isUpdatedApp, "rxPref.getBoolean(\"isUpdatedApp\", false)");
        this.isUpdatedApp = isUpdatedApp;
        // getLong is passed 0L, and the field type must stay Long to match what is stored under
        // timeRecord.
        Preference<Long> timeRecord = rxPref.getLong("timeRecord", 0L);
        Intrinsics.checkNotNullExpressionValue(timeRecord, "rxPref.getLong(\"timeRecord\", 0L)");
        this.timeRecord = timeRecord;
        // Keys are matched exactly and case-sensitively, and their spelling is mixed: camelCase,
        // RATINGAPP, and KEY_ prefixes. A key retyped in a new style no longer finds values saved
        // under the old spelling.
        Preference<Float> ratingApp = rxPref.getFloat("RATINGAPP", Float.valueOf(4.0f));
        Intrinsics.checkNotNullExpressionValue(ratingApp, "rxPref.getFloat(\"RATINGAPP\",4f)");
        this.ratingApp = ratingApp;
        Preference<Boolean> checkRatingApp = rxPref.getBoolean("CHECKRATINGAPP", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(checkRatingApp, "rxPref.getBoolean(\"CHECKRATINGAPP\",false)");
        this.checkRatingApp = checkRatingApp;
        Preference<Boolean> isClickYes = rxPref.getBoolean("IS_CLICK_YES", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(isClickYes, "rxPref.getBoolean(\"IS_CLICK_YES\",false)");
        this.isClickYes = isClickYes;
        Preference<Boolean> firstStart = rxPref.getBoolean("KEY_FIRST_START", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(firstStart, "rxPref.getBoolean(KEY_FIRST_START, false)");
        this.firstStart = firstStart;
        // getResourceString runs now, so the default is the app-name text in the language active
        // at this moment. Later language changes do not alter this handle's default, though a new
        // AppSettings resolves it again.
        Preference<String> applicationId = rxPref.getString("KEY_APPLICATION_ID", getResourceString(com.backgroundvideorecorder.videosnapshorts.R.string.app_name));
        Intrinsics.checkNotNullExpressionValue(applicationId, "rxPref.getString(KEY_APP…ID, g(R.string.app_name))");
        this.applicationId = applicationId;
        // One of seven booleans defaulting to true. The others are directionVideo,
        // internalStorage, cameraApiOriginal, showTimer, takePhotoShowNotify and openIapOnStart;
        // every other Boolean key here defaults to false.
        Preference<Boolean> showNotifyAfterRecord = rxPref.getBoolean("KEY_SHOW_NOTIFY_AFTER_RECORD", Boolean.valueOf(true));
        Intrinsics.checkNotNullExpressionValue(showNotifyAfterRecord, "rxPref.getBoolean(KEY_SH…OTIFY_AFTER_RECORD, true)");
        this.showNotifyAfterRecord = showNotifyAfterRecord;
        Preference<Boolean> vibrateStart = rxPref.getBoolean("KEY_VIBRATE_START", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(vibrateStart, "rxPref.getBoolean(KEY_VIBRATE_START, false)");
        this.vibrateStart = vibrateStart;
        Preference<Boolean> vibrateStop = rxPref.getBoolean("KEY_VIBRATE_STOP", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(vibrateStop, "rxPref.getBoolean(KEY_VIBRATE_STOP, false)");
        this.vibrateStop = vibrateStop;
        Preference<Boolean> doNotDisturb = rxPref.getBoolean("KEY_DO_NOT_DISTURB", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(doNotDisturb, "rxPref.getBoolean(KEY_DO_NOT_DISTURB, false)");
        this.doNotDisturb = doNotDisturb;
        Preference<Boolean> soundRecord = rxPref.getBoolean("KEY_SOUND_RECORD", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(soundRecord, "rxPref.getBoolean(KEY_SOUND_RECORD, false)");
        this.soundRecord = soundRecord;
        Preference<Boolean> pauseAndResume = rxPref.getBoolean("KEY_PAUSE_AND_RESUME", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(pauseAndResume, "rxPref.getBoolean(KEY_PAUSE_AND_RESUME, false)");
        this.pauseAndResume = pauseAndResume;
        Preference<Boolean> pauseRecord = rxPref.getBoolean("KEY_PAUSE_RECORD", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(pauseRecord, "rxPref.getBoolean(KEY_PAUSE_RECORD,false)");
        this.pauseRecord = pauseRecord;
        Preference<Boolean> cameraId = rxPref.getBoolean("KEY_CAMERA_ID", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(cameraId, "rxPref.getBoolean(KEY_CAMERA_ID,false)");
        this.cameraId = cameraId;
        Preference<Boolean> flashCamera = rxPref.getBoolean("KEY_FLASH_CAMERA", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(flashCamera, "rxPref.getBoolean(KEY_FLASH_CAMERA,false)");
        this.flashCamera = flashCamera;
        // Integer defaults are autoboxed. A stored value replaces a default only on devices that
        // have written the key, so editing a literal here affects only users who never wrote that
        // setting.
        Preference<Integer> fpsVideo = rxPref.getInteger("KEY_FPS_VIDEO", 30);
        Intrinsics.checkNotNullExpressionValue(fpsVideo, "rxPref.getInteger(KEY_FPS_VIDEO,30)");
        this.fpsVideo = fpsVideo;
        Preference<Integer> widthVideo = rxPref.getInteger("KEY_WIDTH_VIDEO", 1920);
        Intrinsics.checkNotNullExpressionValue(widthVideo, "rxPref.getInteger(KEY_WIDTH_VIDEO,1920)");
        this.widthVideo = widthVideo;
        Preference<Integer> heightVideo = rxPref.getInteger("KEY_HEIGHT_VIDEO", 1080);
        Intrinsics.checkNotNullExpressionValue(heightVideo, "rxPref.getInteger(KEY_HEIGHT_VIDEO,1080)");
        this.heightVideo = heightVideo;
        Preference<String> sizeVideo = rxPref.getString("KEY_SIZE_VIDEO", "QUALITY_1080P");
        Intrinsics.checkNotNullExpressionValue(sizeVideo, "rxPref.getString(KEY_SIZE_VIDEO,\"QUALITY_1080P\")");
        this.sizeVideo = sizeVideo;
        Preference<Boolean> directionVideo = rxPref.getBoolean("KEY_DIRECTION_VIDEO", Boolean.valueOf(true));
        Intrinsics.checkNotNullExpressionValue(directionVideo, "rxPref.getBoolean(KEY_DIRECTION_VIDEO,true)");
        this.directionVideo = directionVideo;
        Preference<Integer> maxDuration = rxPref.getInteger("KEY_MAX_DURATION", 300);
        Intrinsics.checkNotNullExpressionValue(maxDuration, "rxPref.getInteger(KEY_MAX_DURATION,300)");
        this.maxDuration = maxDuration;
        Preference<Boolean> maxLengthFile = rxPref.getBoolean("KEY_MAX_LENGTH_FILE", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(maxLengthFile, "rxPref.getBoolean(KEY_MAX_LENGTH_FILE,false)");
        this.maxLengthFile = maxLengthFile;
        Preference<Integer> maxLength = rxPref.getInteger("KEY_MAX_LENGTH", 300);
        Intrinsics.checkNotNullExpressionValue(maxLength, "rxPref.getInteger(KEY_MAX_LENGTH,300)");
        this.maxLength = maxLength;
        Preference<Boolean> previewMode = rxPref.getBoolean("KEY_PREVIEW_MODE", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(previewMode, "rxPref.getBoolean(KEY_PREVIEW_MODE,false)");
        this.previewMode = previewMode;
        Preference<Boolean> unClickNotification = rxPref.getBoolean("KEY_UN_CLICK_NOTIFICATION", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(unClickNotification, "rxPref.getBoolean(KEY_UN_CLICK_NOTIFICATION,false)");
        this.unClickNotification = unClickNotification;
        // String.valueOf on a non-null String returns the same text, so this default equals the
        // plain resource string.
        Preference<String> titleNotification = rxPref.getString("KEY_TITLE_NOTIFICATION", String.valueOf(getResourceString(com.backgroundvideorecorder.videosnapshorts.R.string.text_summary_titleNotificationRecord)));
        Intrinsics.checkNotNullExpressionValue(titleNotification, "rxPref.getString(KEY_TIT…tleNotificationRecord)}\")");
        this.titleNotification = titleNotification;
        Preference<String> subNotification = rxPref.getString("KEY_SUB_NOTIFICATION", getResourceString(com.backgroundvideorecorder.videosnapshorts.R.string.text_summary_subNotificationRecord));
        Intrinsics.checkNotNullExpressionValue(subNotification, "rxPref.getString(KEY_SUB…y_subNotificationRecord))");
        this.subNotification = subNotification;
        Preference<Float> maxZoom = rxPref.getFloat("KEY_MAX_ZOOM", Float.valueOf(0.0f));
        Intrinsics.checkNotNullExpressionValue(maxZoom, "rxPref.getFloat(KEY_MAX_ZOOM, 0f)");
        this.maxZoom = maxZoom;
        Preference<Float> zoom = rxPref.getFloat("KEY_ZOOM", Float.valueOf(0.0f));
        Intrinsics.checkNotNullExpressionValue(zoom, "rxPref.getFloat(KEY_ZOOM, 0f)");
        this.zoom = zoom;
        Preference<Float> maxExposure = rxPref.getFloat("KEY_MAX_EXPOSURE", Float.valueOf(0.0f));
        Intrinsics.checkNotNullExpressionValue(maxExposure, "rxPref.getFloat(KEY_MAX_EXPOSURE, 0.0f)");
        this.maxExposure = maxExposure;
        Preference<Float> minExposure = rxPref.getFloat("KEY_MIN_EXPOSURE", Float.valueOf(0.0f));
        Intrinsics.checkNotNullExpressionValue(minExposure, "rxPref.getFloat(KEY_MIN_EXPOSURE, 0.0f)");
        this.minExposure = minExposure;
        Preference<Float> exposure = rxPref.getFloat("KEY_EXPOSURE", Float.valueOf(0.0f));
        Intrinsics.checkNotNullExpressionValue(exposure, "rxPref.getFloat(KEY_EXPOSURE, 0.0f)");
        this.exposure = exposure;
        Preference<Boolean> internalStorage = rxPref.getBoolean("KEY_INTERNAL_STORAGE", Boolean.valueOf(true));
        Intrinsics.checkNotNullExpressionValue(internalStorage, "rxPref.getBoolean(KEY_INTERNAL_STORAGE,true)");
        this.internalStorage = internalStorage;
        Preference<String> volumeKeyOption = rxPref.getString("KEY_VOLUME_KEY_OPTION", "1");
        Intrinsics.checkNotNullExpressionValue(volumeKeyOption, "rxPref.getString(KEY_VOLUME_KEY_OPTION,\"1\")");
        this.volumeKeyOption = volumeKeyOption;
        Preference<Boolean> cameraApiOriginal = rxPref.getBoolean("KEY_CAMERA_API_ORIGINAL", Boolean.valueOf(true));
        Intrinsics.checkNotNullExpressionValue(cameraApiOriginal, "rxPref.getBoolean(KEY_CAMERA_API_ORIGINAL,true)");
        this.cameraApiOriginal = cameraApiOriginal;
        Preference<String> autofocusMode = rxPref.getString("KEY_AUTOFOCUS_MODE", "1");
        Intrinsics.checkNotNullExpressionValue(autofocusMode, "rxPref.getString(KEY_AUTOFOCUS_MODE,\"1\")");
        this.autofocusMode = autofocusMode;
        Preference<String> noiseReductionAlgorithm = rxPref.getString("KEY_NOISE_REDUCTION_ALGORITHM", "1");
        Intrinsics.checkNotNullExpressionValue(noiseReductionAlgorithm, "rxPref.getString(KEY_NOI…_REDUCTION_ALGORITHM,\"1\")");
        this.noiseReductionAlgorithm = noiseReductionAlgorithm;
        Preference<Boolean> stabilization = rxPref.getBoolean("KEY_STABILIZATION", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(stabilization, "rxPref.getBoolean(KEY_STABILIZATION, false)");
        this.stabilization = stabilization;
        Preference<Boolean> showTimer = rxPref.getBoolean("KEY_SHOW_TIMER", Boolean.valueOf(true));
        Intrinsics.checkNotNullExpressionValue(showTimer, "rxPref.getBoolean(KEY_SHOW_TIMER,true)");
        this.showTimer = showTimer;
        Preference<Boolean> customNotification = rxPref.getBoolean("KEY_CUSTOM_NOTIFICATION", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(customNotification, "rxPref.getBoolean(KEY_CUSTOM_NOTIFICATION, false)");
        this.customNotification = customNotification;
        // Same resource as titleNotification, so until either is written both read identical text.
        // Writing one leaves the other unchanged.
        Preference<String> titleNotificationCustom = rxPref.getString("KEY_TITLE_NOTIFICATION_CUSTOM", String.valueOf(getResourceString(com.backgroundvideorecorder.videosnapshorts.R.string.text_summary_titleNotificationRecord)));
        Intrinsics.checkNotNullExpressionValue(titleNotificationCustom, "rxPref.getString(KEY_TIT…tleNotificationRecord)}\")");
        this.titleNotificationCustom = titleNotificationCustom;
        // The content text also defaults to the title resource, not to a separate content
        // resource.
        Preference<String> contentNotificationCustom = rxPref.getString("KEY_CONTENT_NOTIFICATION_CUSTOM", String.valueOf(getResourceString(com.backgroundvideorecorder.videosnapshorts.R.string.text_summary_titleNotificationRecord)));
        Intrinsics.checkNotNullExpressionValue(contentNotificationCustom, "rxPref.getString(KEY_CON…tleNotificationRecord)}\")");
        this.contentNotificationCustom = contentNotificationCustom;
        // Only the pattern text is stored; nothing here checks that a written value is a usable
        // pattern.
        Preference<String> fileNameFormat = rxPref.getString("KEY_FILE_NAME_FORMAT", "yy_MM_dd_HH_mm_ss");
        Intrinsics.checkNotNullExpressionValue(fileNameFormat, "rxPref.getString(KEY_FIL…MAT, \"yy_MM_dd_HH_mm_ss\")");
        this.fileNameFormat = fileNameFormat;
        Preference<String> saveFilePrefix = rxPref.getString("KEY_SAVE_FILE_PREFIX", "VID_");
        Intrinsics.checkNotNullExpressionValue(saveFilePrefix, "rxPref.getString(KEY_SAVE_FILE_PREFIX, \"VID_\")");
        this.saveFilePrefix = saveFilePrefix;
        Preference<String> fileExtension = rxPref.getString("KEY_FILE_EXTENSION", "mp4");
        Intrinsics.checkNotNullExpressionValue(fileExtension, "rxPref.getString(KEY_FILE_EXTENSION,\"mp4\")");
        this.fileExtension = fileExtension;
        Preference<Boolean> storeLocationData = rxPref.getBoolean("KEY_STORE_LOCATION_DATA", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(storeLocationData, "rxPref.getBoolean(KEY_STORE_LOCATION_DATA, false)");
        this.storeLocationData = storeLocationData;
        Preference<Boolean> videoEncoder = rxPref.getBoolean("KEY_VIDEO_ENCODER", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(videoEncoder, "rxPref.getBoolean(KEY_VIDEO_ENCODER, false)");
        this.videoEncoder = videoEncoder;
        Preference<String> audioSource = rxPref.getString("KEY_AUDIO_SOURCE", "Camcorder");
        Intrinsics.checkNotNullExpressionValue(audioSource, "rxPref.getString(KEY_AUDIO_SOURCE,\"Camcorder\")");
        this.audioSource = audioSource;
        Preference<String> audioBitRate = rxPref.getString("KEY_AUDIO_BITRATE", getResourceString(com.backgroundvideorecorder.videosnapshorts.R.string.content_btn_default));
        Intrinsics.checkNotNullExpressionValue(audioBitRate, "rxPref.getString(KEY_AUD…ing.content_btn_default))");
        this.audioBitrate = audioBitRate;
        Preference<String> audioSampleRate = rxPref.getString("KEY_AUDIO_SAMPLE_RATE", getResourceString(com.backgroundvideorecorder.videosnapshorts.R.string.content_btn_default));
        Intrinsics.checkNotNullExpressionValue(audioSampleRate, "rxPref.getString(KEY_AUD…ing.content_btn_default))");
        this.audioSampleRate = audioSampleRate;
        Preference<Boolean> shutterSound = rxPref.getBoolean("KEY_SHUTTER_SOUND", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(shutterSound, "rxPref.getBoolean(KEY_SHUTTER_SOUND, false)");
        this.shutterSound = shutterSound;
        Preference<Boolean> whiteBalance = rxPref.getBoolean("KEY_WHITE_BALANCE", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(whiteBalance, "rxPref.getBoolean(KEY_WHITE_BALANCE, false)");
        this.whiteBalance = whiteBalance;
        // The default is the localized text of the none summary resource, fixed per instance at
        // construction like the other resource defaults.
        Preference<String> colorEffect = rxPref.getString("KEY_COLOR_EFFECT", getResourceString(com.backgroundvideorecorder.videosnapshorts.R.string.activity_setting_colorEffect_summary_none));
        Intrinsics.checkNotNullExpressionValue(colorEffect, "rxPref.getString(KEY_COL…olorEffect_summary_none))");
        this.colorEffect = colorEffect;
        Preference<Boolean> nightVision = rxPref.getBoolean("KEY_NIGHT_VISION", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(nightVision, "rxPref.getBoolean(KEY_NIGHT_VISION,false)");
        this.nightVision = nightVision;
        Preference<Boolean> hideVideoInGallery = rxPref.getBoolean("KEY_HIDE_VIDEO_INGALLERY", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(hideVideoInGallery, "rxPref.getBoolean(KEY_HIDE_VIDEO_INGALLERY,false)");
        this.hideVideoInGallery = hideVideoInGallery;
        Preference<Boolean> hideVideoSystem = rxPref.getBoolean("KEY_HIDE_VIDEO_SYSTEM", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(hideVideoSystem, "rxPref.getBoolean(KEY_HIDE_VIDEO_SYSTEM,false)");
        this.hideVideoSystem = hideVideoSystem;
        Preference<Boolean> verifyUser = rxPref.getBoolean("KEY_VERIFY_USER", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(verifyUser, "rxPref.getBoolean(KEY_VERIFY_USER, false)");
        this.verifyUser = verifyUser;
        Preference<String> password = rxPref.getString("KEY_PASSWORD", "123456");
        Intrinsics.checkNotNullExpressionValue(password, "rxPref.getString(KEY_PASSWORD, \"123456\")");
        this.password = password;
        Preference<Integer> nightMode = rxPref.getInteger("KEY_NIGHT_MODE", 0);
        Intrinsics.checkNotNullExpressionValue(nightMode, "rxPref.getInteger(KEY_NIGHT_MODE, 0)");
        this.nightMode = nightMode;
        Preference<Integer> bitrate = rxPref.getInteger("KEY_BITRATE", 10_000_000);
        Intrinsics.checkNotNullExpressionValue(bitrate, "rxPref.getInteger(KEY_BITRATE,10_000_000)");
        this.bitrate = bitrate;
        Preference<Boolean> clickStartRecord = rxPref.getBoolean("KEY_CLICK_START_RECORD", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(clickStartRecord, "rxPref.getBoolean(KEY_CLICK_START_RECORD, false)");
        this.clickStartRecord = clickStartRecord;
        Preference<Integer> doRepeatRecording = rxPref.getInteger("KEY_DO_REPEAT_RECORDING", 0);
        Intrinsics.checkNotNullExpressionValue(doRepeatRecording, "rxPref.getInteger(KEY_DO_REPEAT_RECORDING, 0)");
        this.doRepeatRecording = doRepeatRecording;
        Preference<Integer> repeatRecording = rxPref.getInteger("KEY_REPEAT_RECORDING", 0);
        Intrinsics.checkNotNullExpressionValue(repeatRecording, "rxPref.getInteger(KEY_REPEAT_RECORDING, 0)");
        this.repeatRecording = repeatRecording;
        Preference<Boolean> isRepeatRecording = rxPref.getBoolean("KEY_IS_REPEAT_RECORDING", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(isRepeatRecording, "rxPref.getBoolean(KEY_IS_REPEAT_RECORDING, false)");
        this.isRepeatRecording = isRepeatRecording;
        Preference<Integer> iconMainCurrent = rxPref.getInteger("KEY_ICON_MAIN_CURRENT", 0);
        Intrinsics.checkNotNullExpressionValue(iconMainCurrent, "rxPref.getInteger(KEY_ICON_MAIN_CURRENT, 0)");
        this.iconMainCurrent = iconMainCurrent;
        Preference<Integer> iconRecordCurrent = rxPref.getInteger("KEY_ICON_RECORD_CURRENT", 0);
        Intrinsics.checkNotNullExpressionValue(iconRecordCurrent, "rxPref.getInteger(KEY_ICON_RECORD_CURRENT, 0)");
        this.iconRecordCurrent = iconRecordCurrent;
        Preference<Integer> iconPhotoCurrent = rxPref.getInteger("KEY_ICON_PHOTO_CURRENT", 0);
        Intrinsics.checkNotNullExpressionValue(iconPhotoCurrent, "rxPref.getInteger(KEY_ICON_PHOTO_CURRENT, 0)");
        this.iconPhotoCurrent = iconPhotoCurrent;
        // dashCamMode defaults to 1 while isDashCamMode defaults to false. They are separate keys,
        // so the stored mode number stays put while the flag is off.
        Preference<Integer> dashCamMode = rxPref.getInteger("KEY_DASH_CAM_MODE", 1);
        Intrinsics.checkNotNullExpressionValue(dashCamMode, "rxPref.getInteger(KEY_DASH_CAM_MODE, 1)");
        this.dashCamMode = dashCamMode;
        Preference<Boolean> isDashCamMode = rxPref.getBoolean("KEY_IS_DASH_CAM_MODE", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(isDashCamMode, "rxPref.getBoolean(KEY_IS_DASH_CAM_MODE, false)");
        this.isDashCamMode = isDashCamMode;
        // Stores a raw drawable resource ID as an int, both as the default and when written. Such
        // an ID stays meaningful only while it maps to the same drawable in the installed build.
        Preference<Integer> iconNotification = rxPref.getInteger("KEY_ICON_NOTIFICATION", com.backgroundvideorecorder.videosnapshorts.R.drawable.ic_noti_1);
        Intrinsics.checkNotNullExpressionValue(iconNotification, "rxPref.getInteger(KEY_IC…ON, R.drawable.ic_noti_1)");
        this.iconNotification = iconNotification;
        // The language default is the literal English, not a resource string, so it does not vary
        // with the device locale.
        Preference<String> language = rxPref.getString("KEY_LANGUAGE", "English");
        Intrinsics.checkNotNullExpressionValue(language, "rxPref.getString(KEY_LANGUAGE,\"English\")");
        this.language = language;
        Preference<Integer> isPermission = rxPref.getInteger("KEY_IS_PERMISSION", 0);
        Intrinsics.checkNotNullExpressionValue(isPermission, "rxPref.getInteger(KEY_IS_PERMISSION, 0)");
        this.isPermission = isPermission;
        Preference<Boolean> fixOffScreen = rxPref.getBoolean("KEY_FIX_OFF_SCREEN", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(fixOffScreen, "rxPref.getBoolean(KEY_FIX_OFF_SCREEN,false)");
        this.fixOffScreen = fixOffScreen;
        Preference<Boolean> takePhotoShowNotify = rxPref.getBoolean("TAKE_PHOTO_KEY_SHOW_NOTIFY", Boolean.valueOf(true));
        Intrinsics.checkNotNullExpressionValue(takePhotoShowNotify, "rxPref.getBoolean(TAKE_P…TO_KEY_SHOW_NOTIFY, true)");
        this.takePhotoShowNotify = takePhotoShowNotify;
        Preference<Boolean> takePhotoVibrateStart = rxPref.getBoolean("TAKE_PHOTO_KEY_VIBRATE_START", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(takePhotoVibrateStart, "rxPref.getBoolean(TAKE_P…KEY_VIBRATE_START, false)");
        this.takePhotoVibrateStart = takePhotoVibrateStart;
        Preference<Boolean> takePhotoVibrateFinish = rxPref.getBoolean("TAKE_PHOTO_KEY_VIBRATE_FINISH", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(takePhotoVibrateFinish, "rxPref.getBoolean(TAKE_P…EY_VIBRATE_FINISH, false)");
        this.takePhotoVibrateFinish = takePhotoVibrateFinish;
        Preference<Boolean> takePhotoCameraId = rxPref.getBoolean("TAKE_PHOTO_KEY_CAMERA_ID", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(takePhotoCameraId, "rxPref.getBoolean(TAKE_PHOTO_KEY_CAMERA_ID,false)");
        this.takePhotoCameraId = takePhotoCameraId;
        Preference<Boolean> takePhotoCaptureMode = rxPref.getBoolean("TAKE_PHOTO_KEY_CAPTURE_MODE", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(takePhotoCaptureMode, "rxPref.getBoolean(TAKE_P…O_KEY_CAPTURE_MODE,false)");
        this.takePhotoCaptureMode = takePhotoCaptureMode;
        Preference<Boolean> takePhotoFlash = rxPref.getBoolean("TAKE_PHOTO_KEY_FLASH", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(takePhotoFlash, "rxPref.getBoolean(TAKE_PHOTO_KEY_FLASH,false)");
        this.takePhotoFlash = takePhotoFlash;
        Preference<Integer> widthPhotoBack = rxPref.getInteger("KEY_WIDTH_PHOTO_BACK", 1920);
        Intrinsics.checkNotNullExpressionValue(widthPhotoBack, "rxPref.getInteger(KEY_WIDTH_PHOTO_BACK,1920)");
        this.widthPhotoBack = widthPhotoBack;
        Preference<Integer> heightPhotoBack = rxPref.getInteger("KEY_HEIGHT_PHOTO_BACK", 1080);
        Intrinsics.checkNotNullExpressionValue(heightPhotoBack, "rxPref.getInteger(KEY_HEIGHT_PHOTO_BACK,1080)");
        this.heightPhotoBack = heightPhotoBack;
        Preference<String> sizePhotoBack = rxPref.getString("KEY_SIZE_PHOTO_BACK", "QUALITY_1080P");
        Intrinsics.checkNotNullExpressionValue(sizePhotoBack, "rxPref.getString(KEY_SIZ…OTO_BACK,\"QUALITY_1080P\")");
        this.sizePhotoBack = sizePhotoBack;
        Preference<Integer> widthPhotoFront = rxPref.getInteger("KEY_WIDTH_PHOTO_FRONT", 1920);
        Intrinsics.checkNotNullExpressionValue(widthPhotoFront, "rxPref.getInteger(KEY_WIDTH_PHOTO_FRONT,1920)");
        this.widthPhotoFront = widthPhotoFront;
        Preference<Integer> heightPhotoFront = rxPref.getInteger("KEY_HEIGHT_PHOTO_FRONT", 1080);
        Intrinsics.checkNotNullExpressionValue(heightPhotoFront, "rxPref.getInteger(KEY_HEIGHT_PHOTO_FRONT,1080)");
        this.heightPhotoFront = heightPhotoFront;
        Preference<String> sizePhotoFront = rxPref.getString("KEY_SIZE_PHOTO_FRONT", "QUALITY_1080P");
        Intrinsics.checkNotNullExpressionValue(sizePhotoFront, "rxPref.getString(KEY_SIZ…TO_FRONT,\"QUALITY_1080P\")");
        this.sizePhotoFront = sizePhotoFront;
        // Two different label resources are used, so the front and back defaults differ even
        // before anything is written.
        Preference<String> labelShortFront = rxPref.getString("KEY_LABEL_SHORT_FRONT", getResourceString(com.backgroundvideorecorder.videosnapshorts.R.string.activity_short_cut_labelShortcut_summary));
        Intrinsics.checkNotNullExpressionValue(labelShortFront, "rxPref.getString(KEY_LAB…t_labelShortcut_summary))");
        this.labelShortFront = labelShortFront;
        Preference<String> labelShortBack = rxPref.getString("KEY_LABEL_SHORT_BACK", getResourceString(com.backgroundvideorecorder.videosnapshorts.R.string.activity_short_cut_labelShortcut_summary_1));
        Intrinsics.checkNotNullExpressionValue(labelShortBack, "rxPref.getString(KEY_LAB…labelShortcut_summary_1))");
        this.labelShortBack = labelShortBack;
        Preference<String> uriFront = rxPref.getString("KEY_URI_FRONT", "");
        Intrinsics.checkNotNullExpressionValue(uriFront, "rxPref.getString(KEY_URI_FRONT,\"\")");
        this.uriFront = uriFront;
        Preference<String> uriBack = rxPref.getString("KEY_URI_BACK", "");
        Intrinsics.checkNotNullExpressionValue(uriBack, "rxPref.getString(KEY_URI_BACK,\"\")");
        this.uriBack = uriBack;
        Preference<Boolean> repeatDay = rxPref.getBoolean("KEY_REPEAT_DAY", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(repeatDay, "rxPref.getBoolean(KEY_REPEAT_DAY, false)");
        this.repeatDay = repeatDay;
        // The Integer duration defaults to 15. The date and time keys below are Longs, and
        // getInteger versus getLong must keep matching what earlier writes stored.
        Preference<Integer> durationSchedule = rxPref.getInteger("KEY_DURATION_SCHEDULE", 15);
        Intrinsics.checkNotNullExpressionValue(durationSchedule, "rxPref.getInteger(KEY_DURATION_SCHEDULE, 15)");
        this.durationSchedule = durationSchedule;
        Preference<Boolean> cameraSchedule = rxPref.getBoolean("KEY_CAMERA_SCHEDULE", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(cameraSchedule, "rxPref.getBoolean(KEY_CAMERA_SCHEDULE, false)");
        this.cameraSchedule = cameraSchedule;
        Preference<Long> dateSchedule = rxPref.getLong("KEY_DATE_SCHEDULE", 0L);
        Intrinsics.checkNotNullExpressionValue(dateSchedule, "rxPref.getLong(KEY_DATE_SCHEDULE, 0)");
        this.dateSchedule = dateSchedule;
        Preference<Long> timeSchedule = rxPref.getLong("KEY_TIME_SCHEDULE", 0L);
        Intrinsics.checkNotNullExpressionValue(timeSchedule, "rxPref.getLong(KEY_TIME_SCHEDULE, 0)");
        this.timeSchedule = timeSchedule;
        Preference<Boolean> loopVideo = rxPref.getBoolean("KEY_LOOP_VIDEO", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(loopVideo, "rxPref.getBoolean(KEY_LOOP_VIDEO, false)");
        this.loopVideo = loopVideo;
        // Integer key defaulting to 0.
        Preference<Integer> checkError = rxPref.getInteger("KEY_CHECK_ERROR", 0);
        Intrinsics.checkNotNullExpressionValue(checkError, "rxPref.getInteger(KEY_CHECK_ERROR,0)");
        this.checkError = checkError;
        Preference<Boolean> isOffScreen = rxPref.getBoolean("KEY_IS_OFF_SCREEN", Boolean.valueOf(false));
        Intrinsics.checkNotNullExpressionValue(isOffScreen, "rxPref.getBoolean(KEY_IS_OFF_SCREEN, false)");
        this.isOffScreen = isOffScreen;
        // True until something turns it off: the subscription screen opens at start, and its purchase
        // check forwards a buyer to the main screen.
        Preference<Boolean> openIapOnStart = rxPref.getBoolean("KEY_OPEN_IAP_ON_START", Boolean.valueOf(true));
        Intrinsics.checkNotNullExpressionValue(openIapOnStart, "rxPref.getBoolean(KEY_OPEN_IAP_ON_START, true)");
        this.openIapOnStart = openIapOnStart;
    }

    /**
     * Returns the same handle on every call. Callers use get(), set() or asObservable() on it; a
     * value read once and cached elsewhere does not follow later writes.
     */
    public final Preference<Integer> getIconNotification() {
        return this.iconNotification;
    }

    public final Preference<Boolean> getCameraSchedule() {
        return this.cameraSchedule;
    }

    public final Preference<Integer> getIconPhotoCurrent() {
        return this.iconPhotoCurrent;
    }

    public final Preference<Boolean> getIsClickYes() {
        return this.isClickYes;
    }

    public final Preference<Integer> getIconRecordCurrent() {
        return this.iconRecordCurrent;
    }

    public final Preference<Boolean> getCustomNotification() {
        return this.customNotification;
    }

    public final Preference<String> getLabelShortBack() {
        return this.labelShortBack;
    }

    /**
     * Returns only the Boolean flag. The mode number has its own handle from getDashCamMode.
     */
    public final Preference<Boolean> getIsDashCamMode() {
        return this.isDashCamMode;
    }

    public final Preference<String> getLabelShortFront() {
        return this.labelShortFront;
    }

    /**
     * With no stored entry, get() on this handle returns false.
     */
    public final Preference<Boolean> getFirstStart() {
        return this.firstStart;
    }

    public final Preference<Boolean> getLoopVideo() {
        return this.loopVideo;
    }

    public final Preference<Boolean> getFixOffScreen() {
        return this.fixOffScreen;
    }

    /**
     * Integer handle defaulting to 1, independent of getIsDashCamMode.
     */
    public final Preference<Integer> getDashCamMode() {
        return this.dashCamMode;
    }

    public final Preference<Boolean> getHideVideoSystem() {
        return this.hideVideoSystem;
    }

    public final Preference<Boolean> getHideVideoInGallery() {
        return this.hideVideoInGallery;
    }

    /**
     * Shares its default of 300 with getMaxLength but not its key.
     */
    public final Preference<Integer> getMaxDuration() {
        return this.maxDuration;
    }

    /**
     * Both exposure limits default to 0 until written, so callers store real values before relying
     * on the range.
     */
    public final Preference<Float> getMaxExposure() {
        return this.maxExposure;
    }

    public final Preference<Integer> getMaxLength() {
        return this.maxLength;
    }

    /**
     * Boolean handle that does not change the stored value behind getMaxLength.
     */
    public final Preference<Boolean> getMaxLengthFile() {
        return this.maxLengthFile;
    }

    public final Preference<Integer> getRepeatRecording() {
        return this.repeatRecording;
    }

    public final Preference<Float> getMaxZoom() {
        return this.maxZoom;
    }

    public final Preference<Float> getMinExposure() {
        return this.minExposure;
    }

    public final Preference<Boolean> getInternalStorage() {
        return this.internalStorage;
    }

    public final Preference<Boolean> getNightVision() {
        return this.nightVision;
    }

    public final Preference<Boolean> getIsOffScreen() {
        return this.isOffScreen;
    }

    /**
     * Writing false through this handle persists in the Settings file, so later constructions read
     * false instead of the default.
     */
    public final Preference<Boolean> getOpenIapOnStart() {
        return this.openIapOnStart;
    }

    public final Preference<Boolean> getPauseRecord() {
        return this.pauseRecord;
    }

    public final Preference<Integer> getIsPermission() {
        return this.isPermission;
    }

    public final Preference<Boolean> getClickStartRecord() {
        return this.clickStartRecord;
    }

    public final Preference<Boolean> getIsRepeatRecording() {
        return this.isRepeatRecording;
    }

    /**
     * Integer handle defaulting to 0.
     */
    public final Preference<Integer> getNightMode() {
        return this.nightMode;
    }

    /**
     * String handle defaulting to "1"; compare it as text.
     */
    public final Preference<String> getNoiseReductionAlgorithm() {
        return this.noiseReductionAlgorithm;
    }

    public final Preference<Boolean> getShutterSound() {
        return this.shutterSound;
    }

    public final Preference<String> getPassword() {
        return this.password;
    }

    public final Preference<Boolean> getIsUpdatedApp() {
        return this.isUpdatedApp;
    }

    public final Preference<Boolean> getPauseAndResume() {
        return this.pauseAndResume;
    }

    public final Preference<Boolean> getVerifyUser() {
        return this.verifyUser;
    }

    public final Preference<Boolean> getPreviewMode() {
        return this.previewMode;
    }

    public final Preference<Boolean> getDirectionVideo() {
        return this.directionVideo;
    }

    /**
     * get() returns 4.0 until a rating is stored.
     */
    public final Preference<Float> getRatingApp() {
        return this.ratingApp;
    }

    /**
     * String handle defaulting to "1"; compare it as text.
     */
    public final Preference<String> getVolumeKeyOption() {
        return this.volumeKeyOption;
    }

    public final Preference<Boolean> getRepeatDay() {
        return this.repeatDay;
    }

    public final Preference<Boolean> getWhiteBalance() {
        return this.whiteBalance;
    }

    /**
     * The prefix defaults to VID_. getFileNameFormat and getFileExtension give the other two
     * naming parts.
     */
    public final Preference<String> getSaveFilePrefix() {
        return this.saveFilePrefix;
    }

    public final Preference<Boolean> getShowNotifyAfterRecord() {
        return this.showNotifyAfterRecord;
    }

    public final Preference<Boolean> getShowTimer() {
        return this.showTimer;
    }

    /**
     * Size name for the back camera, kept apart from its width and height handles.
     */
    public final Preference<String> getSizePhotoBack() {
        return this.sizePhotoBack;
    }

    public final Preference<String> getSizePhotoFront() {
        return this.sizePhotoFront;
    }

    /**
     * Resolves text through the application singleton, not through the Context given to
     * Factory.create. The constructor calls this for several defaults, so
     * QkApplication.Companion.getInstance() must already return a usable instance before any
     * AppSettings is built. A null result from getString throws NullPointerException with the
     * quoted message.
     */
    public final String getResourceString(int resId) {
        // The singleton is looked up on every call, so each resource default in the constructor
        // repeats this lookup.
        String string = QkApplication.Companion.getInstance().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "QkApplication.instant.getString(i)");
        return string;
    }

    public final Preference<String> getSizeVideo() {
        return this.sizeVideo;
    }

    public final Preference<String> getApplicationId() {
        return this.applicationId;
    }

    public final Preference<Boolean> getStabilization() {
        return this.stabilization;
    }

    /**
     * String handle whose default is localized label text, not a number.
     */
    public final Preference<String> getAudioBitrate() {
        return this.audioBitrate;
    }

    public final Preference<Boolean> getStoreLocationData() {
        return this.storeLocationData;
    }

    public final Preference<String> getAudioSampleRate() {
        return this.audioSampleRate;
    }

    public final Preference<String> getSubNotification() {
        return this.subNotification;
    }

    public final Preference<String> getAudioSource() {
        return this.audioSource;
    }

    public final Preference<Boolean> getTakePhotoCaptureMode() {
        return this.takePhotoCaptureMode;
    }

    /**
     * String handle defaulting to "1".
     */
    public final Preference<String> getAutofocusMode() {
        return this.autofocusMode;
    }

    public final Preference<Boolean> getTakePhotoFlash() {
        return this.takePhotoFlash;
    }

    /**
     * Integer handle; any value set through it must fit in an int.
     */
    public final Preference<Integer> getBitrate() {
        return this.bitrate;
    }

    public final Preference<Boolean> getTakePhotoCameraId() {
        return this.takePhotoCameraId;
    }

    public final Preference<Integer> getCheckError() {
        return this.checkError;
    }

    public final Preference<Boolean> getTakePhotoShowNotify() {
        return this.takePhotoShowNotify;
    }

    public final Preference<Boolean> getCheckRatingApp() {
        return this.checkRatingApp;
    }

    public final Preference<Boolean> getTakePhotoVibrateFinish() {
        return this.takePhotoVibrateFinish;
    }

    public final Preference<String> getColorEffect() {
        return this.colorEffect;
    }

    public final Preference<Boolean> getTakePhotoVibrateStart() {
        return this.takePhotoVibrateStart;
    }

    /**
     * Defaults to the title resource text, like getTitleNotificationCustom.
     */
    public final Preference<String> getContentNotificationCustom() {
        return this.contentNotificationCustom;
    }

    /**
     * Long handle defaulting to 0.
     */
    public final Preference<Long> getTimeRecord() {
        return this.timeRecord;
    }

    public final Preference<String> getLanguage() {
        return this.language;
    }

    /**
     * Long handle defaulting to 0, stored apart from getDateSchedule.
     */
    public final Preference<Long> getTimeSchedule() {
        return this.timeSchedule;
    }

    public final Preference<Long> getDateSchedule() {
        return this.dateSchedule;
    }

    public final Preference<String> getTitleNotification() {
        return this.titleNotification;
    }

    public final Preference<Boolean> getDoNotDisturb() {
        return this.doNotDisturb;
    }

    public final Preference<String> getTitleNotificationCustom() {
        return this.titleNotificationCustom;
    }

    public final Preference<Integer> getDoRepeatRecording() {
        return this.doRepeatRecording;
    }

    public final Preference<Boolean> getUnClickNotification() {
        return this.unClickNotification;
    }

    /**
     * Integer handle defaulting to 15.
     */
    public final Preference<Integer> getDurationSchedule() {
        return this.durationSchedule;
    }

    public final Preference<String> getUriBack() {
        return this.uriBack;
    }

    public final Preference<Float> getExposure() {
        return this.exposure;
    }

    public final Preference<String> getUriFront() {
        return this.uriFront;
    }

    public final Preference<Boolean> getVibrateStart() {
        return this.vibrateStart;
    }

    public final Preference<Boolean> getVibrateStop() {
        return this.vibrateStop;
    }

    public final Preference<String> getFileNameFormat() {
        return this.fileNameFormat;
    }

    public final Preference<String> getFileExtension() {
        return this.fileExtension;
    }

    public final Preference<Boolean> getVideoEncoder() {
        return this.videoEncoder;
    }

    /**
     * Integer handle defaulting to 30.
     */
    public final Preference<Integer> getFpsVideo() {
        return this.fpsVideo;
    }

    public final Preference<Boolean> getFlashCamera() {
        return this.flashCamera;
    }

    public final Preference<Integer> getWidthPhotoBack() {
        return this.widthPhotoBack;
    }

    public final Preference<Integer> getWidthPhotoFront() {
        return this.widthPhotoFront;
    }

    public final Preference<Boolean> getSoundRecord() {
        return this.soundRecord;
    }

    public final Preference<Integer> getHeightPhotoBack() {
        return this.heightPhotoBack;
    }

    /**
     * Width only; getHeightVideo and getSizeVideo are written separately.
     */
    public final Preference<Integer> getWidthVideo() {
        return this.widthVideo;
    }

    public final Preference<Integer> getHeightPhotoFront() {
        return this.heightPhotoFront;
    }

    public final Preference<Float> getZoom() {
        return this.zoom;
    }

    public final Preference<Integer> getHeightVideo() {
        return this.heightVideo;
    }

    public final Preference<Boolean> getCameraApiOriginal() {
        return this.cameraApiOriginal;
    }

    /**
     * Integer handle defaulting to 0.
     */
    public final Preference<Integer> getIconMainCurrent() {
        return this.iconMainCurrent;
    }

    /**
     * Boolean handle; a read with no stored entry gives false.
     */
    public final Preference<Boolean> getCameraId() {
        return this.cameraId;
    }

    /**
     * Holder for the creation method, reached as AppSettings.Companion. Its no-argument
     * constructor is private, and the public one takes a marker argument it ignores.
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * The marker is not used; the call goes straight to the private constructor, and the
         * Companion field passes null here.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Makes a new RxSharedPreferences and a new AppSettings on each call, with no caching
         * here. Each call resolves the resource defaults again through the application singleton,
         * so it must run after that singleton is available.
         */
        public final AppSettings create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // getSharedPreferences returns one shared instance per file name within a process. Two
            // AppSettings made by separate create calls therefore read and write the same
            // "Settings" data. A value written through one is seen by the other.
            RxSharedPreferences rxPrefs = RxSharedPreferences.create(context.getSharedPreferences("Settings", Context.MODE_PRIVATE));
            Intrinsics.checkNotNullExpressionValue(rxPrefs, "create(preferences)");
            // Hands the wrapper to the constructor, which builds all handles at once.
            return new AppSettings(rxPrefs);
        }
    }

    /**
     * Created when the class is initialized. AppSettings.Companion.create(context) returns
     * settings backed by the Settings file.
     */
    public static final Factory Companion = new Factory(null);
}
