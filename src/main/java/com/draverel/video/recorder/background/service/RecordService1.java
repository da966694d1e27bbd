package com.draverel.video.recorder.background.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.media.CameraSizes;
import app.media.Formatters;
import app.media.OrientationLiveData;
import app.media.SnapshotFiles;
import app.recorder.settings.AppSettings;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.common.util.ContextKt;
import com.draverel.video.recorder.background.feature.video.PlayVideoActiviy;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The background recorder: a foreground service that opens the camera named by CAMERA_ID (0 back,
 * 1 front) behind a small overlay window (its preview surface) and records with MediaRecorder as the
 * settings say, until it is stopped. RecordScheduleService records through the same code.
 */
public class RecordService1 extends Service {
    public static final String ACTION_START = "com.draverel.video.recorder.background.service.ACTION_START";
    public static final String ACTION_STOP = "com.draverel.video.recorder.background.service.ACTION_STOP";
    public static final String ACTION_PAUSE = "com.draverel.video.recorder.background.service.ACTION_PAUSE";
    public static final String ACTION_RESUME = "com.draverel.video.recorder.background.service.ACTION_RESUME";
    public static final String EXTRA_CAMERA_ID = "CAMERA_ID";
    static final String CHANNEL_ID = "NOTIFICATION_RECORD";
    static final int NOTIFICATION_ID = 5001;
    static final int NOTIFICATION_SAVED_ID = 5002;
    private static final String TAG = "RecordService1";
    /**
     * The overlay's surface is created on the window's first layout pass; the camera waits for it.
     */
    private static final long CAMERA_INIT_DELAY_MS = 500L;
    private static final long VIBRATE_MS = 300L;

    private static boolean running;

    protected AppSettings pref;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private NotificationManager notificationManager;
    private WindowManager windowManager;
    private SurfaceView surfaceView;
    private int cameraId;
    private boolean started;
    private Camera camera;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private CameraCharacteristics characteristics;
    private MediaRecorder mediaRecorder;
    private File videoFile;
    /**
     * The files of this recording, oldest first; dash-cam mode keeps only the newest of them.
     */
    private final List<File> recordedFiles = new ArrayList<>();
    private Disposable timerDisposable;
    private long elapsedMs;
    private PowerManager.WakeLock wakeLock;
    private int previousInterruptionFilter = NotificationManager.INTERRUPTION_FILTER_UNKNOWN;

    /**
     * True while a RecordService1 (not a scheduled recording) exists.
     */
    public static boolean isRunning() {
        return running;
    }

    /**
     * Starts a recording with the given camera (0 back, 1 front), as the tiles do.
     */
    public static void startRecording(Context context, int cameraId) {
        Intent intent = new Intent(context, RecordService1.class);
        intent.setAction(ACTION_START);
        intent.putExtra(EXTRA_CAMERA_ID, cameraId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        pref = AppSettings.Companion.create(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (getClass() == RecordService1.class) {
            running = true;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        if (ACTION_STOP.equals(action)) {
            stopSelf();
        } else if (ACTION_PAUSE.equals(action) || ACTION_RESUME.equals(action)) {
            setPaused(ACTION_PAUSE.equals(action));
        } else if (!started) {
            started = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Foreground Service Channel", NotificationManager.IMPORTANCE_DEFAULT));
            }
            pref.getPauseRecord().set(false);
            pref.getDoRepeatRecording().set(0);
            startForeground(NOTIFICATION_ID, buildNotification());
            cameraId = cameraIdFor(intent);
            try {
                addOverlay();
                handler.postDelayed(new CameraInitRunnable(this), CAMERA_INIT_DELAY_MS);
            } catch (RuntimeException e) {
                Log.e(TAG, "overlay", e);
                stopSelf();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        boolean recorded = timerDisposable != null;
        closeRecording();
        if (surfaceView != null) {
            windowManager.removeView(surfaceView);
            surfaceView = null;
        }
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        if (wakeLock != null) {
            wakeLock.release();
        }
        if (previousInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_UNKNOWN) {
            notificationManager.setInterruptionFilter(previousInterruptionFilter);
        }
        if (recorded && pref.getVibrateStop().get()) {
            ContextKt.vibrate(this, VIBRATE_MS);
        }
        if (getClass() == RecordService1.class) {
            running = false;
        }
        pref.getPauseRecord().set(false);
        pref.getTimeRecord().set(0L);
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * The camera a start command asks for: the CAMERA_ID extra.
     */
    protected int cameraIdFor(Intent intent) {
        return intent.getIntExtra(EXTRA_CAMERA_ID, 0);
    }

    protected MediaRecorder.OnInfoListener infoListener() {
        return new RecorderInfoListener(this);
    }

    protected View.OnClickListener clickListener() {
        return new OverlayClickListener(this);
    }

    /**
     * Called once, when the first file of this recording has started.
     */
    protected void onRecordingStarted() {
    }

    /**
     * A 1 px window, or with previewMode on a visible preview in the top corner (tapping it stops).
     */
    private void addOverlay() {
        boolean preview = pref.getPreviewMode().get();
        int width = preview ? (int) (120 * getResources().getDisplayMetrics().density) : 1;
        int height = preview ? (int) (160 * getResources().getDisplayMetrics().density) : 1;
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        int windowFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | (preview ? 0 : WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, type, windowFlags, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        surfaceView = new SurfaceView(this);
        surfaceView.setOnClickListener(clickListener());
        windowManager.addView(surfaceView, params);
    }

    private void initCamera() {
        try {
            if (pref.getCameraApiOriginal().get()) {
                openCamera1();
            } else {
                openCamera2();
            }
        } catch (Exception e) {
            Log.e(TAG, "camera", e);
            stopSelf();
        }
    }

    private void openCamera1() throws IOException {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = cameraId;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == (cameraId == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK)) {
                id = i;
                break;
            }
        }
        Camera.getCameraInfo(id, info);
        camera = Camera.open(id);
        applyCamera1Parameters();
        camera.setPreviewDisplay(surfaceView.getHolder());
        camera.startPreview();
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);
        configureRecorder(MediaRecorder.VideoSource.CAMERA, pref.getDirectionVideo().get() ? info.orientation : 0);
        mediaRecorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
        mediaRecorder.prepare();
        startRecorder();
    }

    private void applyCamera1Parameters() {
        Camera.Parameters params = camera.getParameters();
        if (params.isZoomSupported()) {
            params.setZoom(Math.min((int) pref.getZoom().get().floatValue(), params.getMaxZoom()));
        }
        params.setExposureCompensation(Math.max(params.getMinExposureCompensation(), Math.min((int) pref.getExposure().get().floatValue(), params.getMaxExposureCompensation())));
        if (pref.getFlashCamera().get()) {
            setIfSupported(params.getSupportedFlashModes(), Camera.Parameters.FLASH_MODE_TORCH, params::setFlashMode);
        }
        // The stored effect names ("Mono", "Sepia", ...) are Camera's effect names capitalised.
        setIfSupported(params.getSupportedColorEffects(), pref.getColorEffect().get().toLowerCase(Locale.US), params::setColorEffect);
        if (pref.getWhiteBalance().get()) {
            setIfSupported(params.getSupportedWhiteBalance(), Camera.Parameters.WHITE_BALANCE_AUTO, params::setWhiteBalance);
        }
        String[] focusModes = {Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, Camera.Parameters.FOCUS_MODE_INFINITY, Camera.Parameters.FOCUS_MODE_FIXED};
        int focus = autofocusIndex();
        if (focus >= 0) {
            setIfSupported(params.getSupportedFocusModes(), focusModes[focus], params::setFocusMode);
        }
        if (pref.getStabilization().get() && params.isVideoStabilizationSupported()) {
            params.setVideoStabilization(true);
        }
        if (pref.getNightVision().get()) {
            setIfSupported(params.getSupportedSceneModes(), Camera.Parameters.SCENE_MODE_NIGHT, params::setSceneMode);
        }
        camera.setParameters(params);
    }

    private interface Setter {
        void set(String value);
    }

    private static void setIfSupported(List<String> supported, String value, Setter setter) {
        if (supported != null && supported.contains(value)) {
            setter.set(value);
        }
    }

    /**
     * autofocusMode "1".."4": continuous video, continuous picture, infinity, off; -1 for others.
     */
    private int autofocusIndex() {
        switch (pref.getAutofocusMode().get()) {
            case "1": return 0;
            case "2": return 1;
            case "3": return 2;
            case "4": return 3;
            default: return -1;
        }
    }

    private void openCamera2() throws CameraAccessException {
        CameraManager manager = (CameraManager) getSystemService(CAMERA_SERVICE);
        String id = manager.getCameraIdList()[0];
        for (String candidate : manager.getCameraIdList()) {
            Integer facing = manager.getCameraCharacteristics(candidate).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == (cameraId == 1 ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK)) {
                id = candidate;
                break;
            }
        }
        characteristics = manager.getCameraCharacteristics(id);
        if (pref.getPreviewMode().get()) {
            Size size = CameraSizes.chooseOptimalSize(windowManager.getDefaultDisplay(), characteristics, SurfaceHolder.class, null);
            surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
        }
        manager.openCamera(id, new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice device) {
                cameraDevice = device;
                try {
                    startCamera2Session();
                } catch (Exception e) {
                    Log.e(TAG, "camera2", e);
                    stopSelf();
                }
            }

            @Override
            public void onDisconnected(CameraDevice device) {
                stopSelf();
            }

            @Override
            public void onError(CameraDevice device, int error) {
                stopSelf();
            }
        }, handler);
    }

    private void startCamera2Session() throws IOException, CameraAccessException {
        mediaRecorder = new MediaRecorder();
        // Portrait records at the sensor's orientation, landscape upright at 0 degrees.
        int orientation = OrientationLiveData.OrientationCompanion.rotationFor(OrientationLiveData.Companion, characteristics, pref.getDirectionVideo().get() ? Surface.ROTATION_0 : Surface.ROTATION_270);
        configureRecorder(MediaRecorder.VideoSource.SURFACE, orientation);
        mediaRecorder.prepare();
        List<Surface> surfaces = new ArrayList<>();
        surfaces.add(mediaRecorder.getSurface());
        Surface preview = surfaceView.getHolder().getSurface();
        if (preview != null && preview.isValid()) {
            surfaces.add(preview);
        }
        cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession session) {
                captureSession = session;
                try {
                    CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
                    for (Surface surface : surfaces) {
                        builder.addTarget(surface);
                    }
                    applyCamera2Parameters(builder);
                    session.setRepeatingRequest(builder.build(), null, handler);
                    startRecorder();
                } catch (Exception e) {
                    Log.e(TAG, "camera2 session", e);
                    stopSelf();
                }
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession session) {
                stopSelf();
            }
        }, handler);
    }

    private void applyCamera2Parameters(CaptureRequest.Builder builder) {
        float zoom = pref.getZoom().get();
        float maxZoom = pref.getMaxZoom().get();
        Rect active = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Float maxDigitalZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (zoom > 0f && maxZoom > 0f && active != null && maxDigitalZoom != null) {
            // The stored zoom is a step of the Camera API's 0..maxZoom range.
            float ratio = 1f + (maxDigitalZoom - 1f) * Math.min(zoom, maxZoom) / maxZoom;
            int cropW = (int) (active.width() / ratio);
            int cropH = (int) (active.height() / ratio);
            int left = (active.width() - cropW) / 2;
            int top = (active.height() - cropH) / 2;
            builder.set(CaptureRequest.SCALER_CROP_REGION, new Rect(left, top, left + cropW, top + cropH));
        }
        builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, (int) pref.getExposure().get().floatValue());
        if (pref.getFlashCamera().get()) {
            builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
        }
        switch (pref.getColorEffect().get()) {
            case "Mono": builder.set(CaptureRequest.CONTROL_EFFECT_MODE, CaptureRequest.CONTROL_EFFECT_MODE_MONO); break;
            case "Negative": builder.set(CaptureRequest.CONTROL_EFFECT_MODE, CaptureRequest.CONTROL_EFFECT_MODE_NEGATIVE); break;
            case "Sepia": builder.set(CaptureRequest.CONTROL_EFFECT_MODE, CaptureRequest.CONTROL_EFFECT_MODE_SEPIA); break;
            case "Posterize": builder.set(CaptureRequest.CONTROL_EFFECT_MODE, CaptureRequest.CONTROL_EFFECT_MODE_POSTERIZE); break;
            case "Aqua": builder.set(CaptureRequest.CONTROL_EFFECT_MODE, CaptureRequest.CONTROL_EFFECT_MODE_AQUA); break;
            default: builder.set(CaptureRequest.CONTROL_EFFECT_MODE, CaptureRequest.CONTROL_EFFECT_MODE_OFF); break;
        }
        if (pref.getWhiteBalance().get()) {
            builder.set(CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_AUTO);
        }
        int[] afModes = {CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE, CaptureRequest.CONTROL_AF_MODE_OFF, CaptureRequest.CONTROL_AF_MODE_OFF};
        int focus = autofocusIndex();
        if (focus >= 0) {
            builder.set(CaptureRequest.CONTROL_AF_MODE, afModes[focus]);
            if (focus == 2) {
                // Focus distance 0 is infinity.
                builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, 0f);
            }
        }
        if (pref.getStabilization().get()) {
            builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON);
        }
        if (pref.getNightVision().get()) {
            builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_USE_SCENE_MODE);
            builder.set(CaptureRequest.CONTROL_SCENE_MODE, CaptureRequest.CONTROL_SCENE_MODE_NIGHT);
        }
        // noiseReductionAlgorithm "1" default, "2" off, "3" minimal, "4" fast, "5" high quality.
        switch (pref.getNoiseReductionAlgorithm().get()) {
            case "2": builder.set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_OFF); break;
            case "3": builder.set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_MINIMAL); break;
            case "4": builder.set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_FAST); break;
            case "5": builder.set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_HIGH_QUALITY); break;
            default: break;
        }
    }

    private void configureRecorder(int videoSource, int orientation) throws IOException {
        boolean sound = pref.getSoundRecord().get();
        if (sound) {
            mediaRecorder.setAudioSource(audioSource());
        }
        mediaRecorder.setVideoSource(videoSource);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        videoFile = createVideoFile();
        mediaRecorder.setOutputFile(videoFile.getPath());
        mediaRecorder.setVideoEncodingBitRate(pref.getBitrate().get());
        mediaRecorder.setVideoFrameRate(pref.getFpsVideo().get());
        mediaRecorder.setVideoSize(pref.getWidthVideo().get(), pref.getHeightVideo().get());
        mediaRecorder.setVideoEncoder(pref.getVideoEncoder().get() ? MediaRecorder.VideoEncoder.HEVC : MediaRecorder.VideoEncoder.H264);
        if (sound) {
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Both hold a number ("128" kbps, "44.1" kHz) or the "default" label, which sets nothing.
            Float audioBitrate = number(pref.getAudioBitrate().get());
            if (audioBitrate != null) {
                mediaRecorder.setAudioEncodingBitRate((int) (audioBitrate * 1000));
            }
            Float sampleRate = number(pref.getAudioSampleRate().get());
            if (sampleRate != null) {
                mediaRecorder.setAudioSamplingRate((int) (sampleRate * 1000));
            }
        }
        mediaRecorder.setOrientationHint(orientation);
        if (pref.getStoreLocationData().get()) {
            Location location = lastLocation();
            if (location != null) {
                mediaRecorder.setLocation((float) location.getLatitude(), (float) location.getLongitude());
            }
        }
        int maxDuration = pref.getMaxDuration().get();
        if (maxDuration > 0) {
            mediaRecorder.setMaxDuration(maxDuration * 1000);
        }
        if (pref.getMaxLengthFile().get()) {
            mediaRecorder.setMaxFileSize(pref.getMaxLength().get() * 1024L * 1024L);
        }
        mediaRecorder.setOnInfoListener(infoListener());
    }

    private static Float number(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * audioSource holds the label AudioSourceDialog lists (DialogAudioSource_1..5: camcorder,
     * microphone, voice recognition, voice communication, default); others mean the camcorder.
     */
    private int audioSource() {
        String source = pref.getAudioSource().get();
        int[] sources = {MediaRecorder.AudioSource.CAMCORDER, MediaRecorder.AudioSource.MIC, MediaRecorder.AudioSource.VOICE_RECOGNITION, MediaRecorder.AudioSource.VOICE_COMMUNICATION, MediaRecorder.AudioSource.DEFAULT};
        int[] labels = {R.string.DialogAudioSource_1, R.string.DialogAudioSource_2, R.string.DialogAudioSource_3, R.string.DialogAudioSource_4, R.string.DialogAudioSource_5};
        for (int i = 0; i < labels.length; i++) {
            if (getString(labels[i]).equals(source)) {
                return sources[i];
            }
        }
        return MediaRecorder.AudioSource.CAMCORDER;
    }

    private Location lastLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
    }

    /**
     * saveFilePrefix + the time in fileNameFormat + "." + fileExtension, in SnapshotFiles' video
     * folder (the second volume when internalStorage is off).
     */
    private File createVideoFile() throws IOException {
        String name = pref.getSaveFilePrefix().get() + new SimpleDateFormat(pref.getFileNameFormat().get(), Locale.getDefault()).format(new Date()) + "." + pref.getFileExtension().get();
        File file = SnapshotFiles.createSnapshotFile(this, 0, name, !pref.getInternalStorage().get());
        File noMedia = new File(file.getParentFile(), ".nomedia");
        if (pref.getHideVideoSystem().get()) {
            noMedia.createNewFile();
        } else {
            noMedia.delete();
        }
        return file;
    }

    private void startRecorder() {
        mediaRecorder.start();
        recordedFiles.add(videoFile);
        if (pref.getIsDashCamMode().get()) {
            while (recordedFiles.size() > Math.max(1, pref.getDashCamMode().get())) {
                recordedFiles.remove(0).delete();
            }
        }
        if (timerDisposable == null) {
            timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TimerTickCallback(this));
            if (pref.getVibrateStart().get()) {
                ContextKt.vibrate(this, VIBRATE_MS);
            }
            if (pref.getDoNotDisturb().get() && notificationManager.isNotificationPolicyAccessGranted()) {
                previousInterruptionFilter = notificationManager.getCurrentInterruptionFilter();
                notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
            }
            if (pref.getFixOffScreen().get()) {
                wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BackgroundVideoRecorder:record");
                wakeLock.acquire();
            }
            onRecordingStarted();
        }
    }

    /**
     * Ends the current file (handed to the media scanner, "saved" notification) and releases the
     * recorder and the camera.
     */
    private void closeRecording() {
        if (mediaRecorder != null) {
            boolean saved = true;
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any frame was written: the file holds nothing.
                saved = false;
                videoFile.delete();
            }
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            if (saved) {
                MediaScannerConnection.scanFile(this, new String[]{videoFile.getPath()}, null, null);
                if (pref.getShowNotifyAfterRecord().get()) {
                    notifySaved(videoFile);
                }
            }
        }
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (camera != null) {
            camera.lock();
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Closes the current file and starts the next one with the same camera.
     */
    void restartRecording() {
        closeRecording();
        initCamera();
    }

    /**
     * A limit (maxDuration, maxLength) ends the file: the next one starts while repeat recording
     * has repeats left (repeatRecording 0 = no limit) or in dash-cam mode; otherwise it stops.
     */
    void onRecordInfo(MediaRecorder recorder, int what, int extra) {
        if (what != MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED && what != MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            return;
        }
        int repeats = pref.getDoRepeatRecording().get();
        if (pref.getIsDashCamMode().get()) {
            restartRecording();
        } else if (pref.getIsRepeatRecording().get() && (pref.getRepeatRecording().get() == 0 || repeats < pref.getRepeatRecording().get())) {
            pref.getDoRepeatRecording().set(repeats + 1);
            restartRecording();
        } else {
            stopSelf();
        }
    }

    void onOverlayClick(View view) {
        stopSelf();
    }

    private void setPaused(boolean paused) {
        if (mediaRecorder == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        if (paused) {
            mediaRecorder.pause();
        } else {
            mediaRecorder.resume();
        }
        pref.getPauseRecord().set(paused);
        notificationManager.notify(NOTIFICATION_ID, buildNotification());
    }

    private void onTimerTick() {
        if (pref.getPauseRecord().get()) {
            return;
        }
        elapsedMs += 1000L;
        pref.getTimeRecord().set(elapsedMs);
        if (pref.getShowTimer().get()) {
            notificationManager.notify(NOTIFICATION_ID, buildNotification());
        }
    }

    private Notification buildNotification() {
        boolean custom = pref.getCustomNotification().get();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(custom ? pref.getTitleNotificationCustom().get() : pref.getTitleNotification().get())
                .setContentText(custom ? pref.getContentNotificationCustom().get() : pref.getSubNotification().get())
                .setSmallIcon(custom ? pref.getIconNotification().get() : R.drawable.ic_noti_1)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        if (pref.getShowTimer().get()) {
            builder.setSubText(Formatters.Companion.formatTimeHms(elapsedMs));
        }
        if (!pref.getUnClickNotification().get()) {
            builder.setContentIntent(servicePendingIntent(ACTION_STOP, 1));
        }
        if (pref.getPauseAndResume().get() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (pref.getPauseRecord().get()) {
                builder.addAction(R.drawable.ic_play, getString(R.string.record_resume), servicePendingIntent(ACTION_RESUME, 2));
            } else {
                builder.addAction(R.drawable.ic_pause, getString(R.string.record_pause), servicePendingIntent(ACTION_PAUSE, 3));
            }
        }
        return builder.build();
    }

    private PendingIntent servicePendingIntent(String action, int requestCode) {
        Intent intent = new Intent(this, getClass()).setAction(action);
        return PendingIntent.getService(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void notifySaved(File file) {
        Intent play = new Intent(this, PlayVideoActiviy.class).putExtra("file_path", file.getPath()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 4, play, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationManager.notify(NOTIFICATION_SAVED_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.record_saved))
                .setContentText(file.getName())
                .setSmallIcon(R.drawable.ic_noti_1)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
    }


    static void onViewClick(RecordService1 service, View view) {
        service.onOverlayClick(view);
    }

    static void onRecordInfoStatic(RecordService1 service, MediaRecorder mediaRecorder, int what, int extra) {
        service.onRecordInfo(mediaRecorder, what, extra);
    }

    static void onStartCameraInit(RecordService1 service) {
        service.initCamera();
    }

    static final class TimerCallbacks {
        private TimerCallbacks() {
        }

        static void onTimerTickStatic(RecordService1 service, Long tick) {
            service.onTimerTick();
        }
    }
}
