/*
 * install() wires every piece before use: camera infos and CameraManager entries for the platform
 * APIs, a CameraX configuration built from dynamic-proxy stubs, camcorder profiles, and a content
 * provider under the "media" authority. It also empties the media map and the described set.
 * Recorder writes a file that starts with a text header, and describe() parses that header to
 * register duration, size and tracks with the reader shadows the first time each source is opened.
 * Content Uris from addMedia resolve to files through the shared media map. A still capture
 * travels from the camera control stub into the last FakeReader that ImageCapture created.
 */
package com.draverel.video.recorder.background;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.CamcorderProfile;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageReaderProxyProvider;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageProxy.PlaneProxy;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import javax.imageio.ImageIO;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's stand-in camera device, set up by tests and the start example (never by the app's code). Robolectric's
 * camera shadows list cameras but never deliver a frame, and androidx.camera:camera-testing (whose fake camera this
 * plays) is not served, so this gives CameraX a camera backend of its own: camera "0" faces back, "1" front, each
 * offering {@link #SIZES}; a still capture delivers a plain grey JPEG of the bound size to ImageCapture. The same two
 * cameras are registered with Robolectric's CameraManager, where the app's resolution picker reads their sizes, and
 * with its android.hardware.Camera shadow, where the recorder opens them (neither records a frame). Both cameras
 * have camcorder profiles for 1080p, 720p and 480p.
 * <p>
 * The device's media framework is here too: {@link Recorder} writes what MediaRecorder recorded, {@link Retriever},
 * {@link Extractor} and {@link Player} read such a file back, and {@link #addMedia} puts a file in the media store.
 * Robolectric binds shadows from a test's configuration, so a caller that records names these four classes in
 * {@code @Config(shadows = ...)}.
 */
public final class StandInCamera {
    /**
     * Every camera offers these three sizes in this order to both CameraX and CameraManager; the
     * surface manager stub picks the first of whatever candidate sizes CameraX passes it.
     */
    public static final List<Size> SIZES = Arrays.asList(new Size(1920, 1080), new Size(1280, 720), new Size(640, 480));
    /** Camera id and JPEG size of the last capture, e.g. "1 1280x720". */
    public static volatile String lastCapture;
    /**
     * The last reader ImageCapture asked for; captures on either camera deliver into it, so a
     * capture needs ImageCapture to have built a reader first.
     */
    private static FakeReader reader;
    /** What a recording starts with: this, its length in ms, its frame size and its audio bytes, on one line. */
    private static final String HEADER = "stand-in recording: ";
    /** The device's media store: each content Uri that {@link #addMedia} made, and the file it stands for. */
    private static final Map<String, File> media = new HashMap<>();
    /**
     * Counts up from 1 across the whole run; install clears the media map but not this counter, so
     * ids are not reused between tests.
     */
    private static long lastMediaId;
    /** Sources the media readers know already (Robolectric's extractor would list their tracks twice). */
    private static final Set<DataSource> described = new HashSet<>();

    private StandInCamera() {
    }

    /**
     * Registers the cameras with android.hardware.Camera's and CameraManager's shadows and configures CameraX with
     * the stand-in; call before the app first uses a camera.
     */
    public static void install() throws Exception {
        addCameraInfos();
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", characteristics(CameraCharacteristics.LENS_FACING_BACK));
        shadowOf(manager).addCamera("1", characteristics(CameraCharacteristics.LENS_FACING_FRONT));
        // Shutting down any provider left by an earlier install lets configureInstance apply this
        // configuration to the next getInstance.
        ProcessCameraProvider.shutdown().get();
        ProcessCameraProvider.configureInstance(config());
        // Each row is quality, width and height; the video bit rate is width × height × 5, e.g.
        // 1920 × 1080 × 5 = 10,368,000 bit/s for 1080p.
        int[][] profiles = {{CamcorderProfile.QUALITY_1080P, 1920, 1080}, {CamcorderProfile.QUALITY_720P, 1280, 720}, {CamcorderProfile.QUALITY_480P, 720, 480}};
        for (int camera = 0; camera < 2; camera++) {
            for (int[] p : profiles) {
                // Arguments in order: duration 30, quality, MPEG-4 container, H.264, video bit
                // rate, 30 fps, width, height, AAC, 128 kbit/s audio, 48 kHz and 2 channels.
                ShadowCamcorderProfile.addProfile(camera, p[0], ShadowCamcorderProfile.createProfile(30, p[0], MediaRecorder.OutputFormat.MPEG_4,
                        MediaRecorder.VideoEncoder.H264, p[1] * p[2] * 5, 30, p[1], p[2], MediaRecorder.AudioEncoder.AAC, 128_000, 48_000, 2));
            }
        }
        // Clearing here keeps one test's media rows and described sources from leaking into the
        // next test.
        media.clear();
        described.clear();
        // Registers the provider under the authority "media", so content Uris on that authority
        // reach MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /**
     * Adds file to the device's media store in collection, as a picker does for the file it returns: a query on the
     * returned Uri answers the file's path in its DATA column, and the media readers read the Uri as the file.
     */
    public static Uri addMedia(Uri collection, File file) {
        // For example, the first call returns the collection Uri with /1 appended, and the map key
        // is that Uri's full string form.
        Uri uri = ContentUris.withAppendedId(collection, ++lastMediaId);
        media.put(uri.toString(), file);
        return uri;
    }

    /**
     * The device's media store (in place of Robolectric's, whose delete throws where a phone's deletes no row): the
     * rows that {@link #addMedia} added, each with its _ID and DATA. A query or delete takes one row's Uri, or a
     * collection's Uri with no selection or with the app's only one, DATA=?.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * A row matches when its key equals the Uri, whatever the selection, because && binds
         * tighter than ||. It also matches when it lies under the Uri (its key starts with uri +
         * "/") and either there is no selection or the file path equals args[0]. The selection
         * text itself is never read.
         */
        private static List<String> rows(Uri uri, String selection, String[] args) {
            List<String> rows = new ArrayList<>();
            for (Map.Entry<String, File> row : media.entrySet()) {
                if (row.getKey().equals(uri.toString()) || row.getKey().startsWith(uri + "/") && (selection == null || row.getValue().getPath().equals(args[0]))) rows.add(row.getKey());
            }
            return rows;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
            // Each row's _ID is the number at the end of its Uri, and DATA is the file's path.
            for (String row : rows(uri, selection, args)) cursor.addRow(new Object[]{ContentUris.parseId(Uri.parse(row)), media.get(row).getPath()});
            return cursor;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            List<String> rows = rows(uri, selection, args);
            // Removing the keys from media's key set removes the rows, so later queries and
            // describe() no longer find them; the count returned is the number removed, 0 when
            // nothing matched.
            media.keySet().removeAll(rows);
            return rows.size();
        }

        @Override public boolean onCreate() {
            // Returning true marks the provider ready; it keeps no state of its own beyond the
            // static media map.
            return true;
        }

        @Override public String getType(Uri uri) {
            return null;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException("the app inserts no media");
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException("the app updates no media");
        }
    }

    /**
     * The device's recorder. stop() writes the recorded time to the output file that the app set: a header line, then
     * a video track of the app's frame size at its bit rate, then, when the app set an audio source, an audio track.
     * A time or size limit that the app set pauses it and sends the app the info event a phone sends.
     */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        /**
         * The MediaRecorder this shadow belongs to, passed back to the app's info listener.
         */
        @RealObject private MediaRecorder real;
        /**
         * Set by any call to setAudioSource; stop() then appends audio bytes to the file.
         */
        private boolean sound;
        /**
         * Milliseconds recorded in earlier spans, each span running from a start or resume to a
         * pause.
         */
        private long recordedMs;
        /** Uptime when recording last started or resumed; -1 while paused. */
        private long since = -1;

        @Override @Implementation protected void setAudioSource(int source) {
            super.setAudioSource(source);
            sound = true;
        }

        @Override @Implementation protected void start() {
            super.start();
            // Starting counts as a first resume: it stamps the start time and arms any limit.
            resume();
        }

        @Implementation protected void pause() {
            // Folds the running span into recordedMs before clearing since, so the total survives
            // across pauses.
            recordedMs = recordedMs();
            since = -1;
        }

        @Implementation protected void resume() {
            since = SystemClock.uptimeMillis();
            // Milliseconds until the file size limit: bytes × 8 bits × 1000 ms divided by bits per
            // second, e.g. 1,000,000 bytes at 8,000,000 bit/s gives 1000 ms.
            long bySize = getMaxFileSize() > 0 ? getMaxFileSize() * 8000 / getVideoEncodingBitRate() : Long.MAX_VALUE;
            long limit = Math.min(getMaxDuration() > 0 ? getMaxDuration() : Long.MAX_VALUE, bySize);
            // With neither limit set there is nothing to schedule.
            if (limit == Long.MAX_VALUE) return;
            // When both limits fall at the same time, the size event wins, because limit then
            // equals bySize.
            int what = limit == bySize ? MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED : MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // A delay posted by an earlier resume may fire after a pause and a new resume; it
                // does nothing unless the recorder is still running and the total has reached the
                // limit.
                if (since < 0 || recordedMs() < limit || getState() != STATE_RECORDING) return;
                // Pausing before the listener is notified freezes the total at the limit, so time
                // spent in the app's handler is not counted.
                pause();
                getInfoListener().onInfo(real, what, 0);
            }, limit - recordedMs);
        }

        private long recordedMs() {
            // Adds the live span while running; e.g. 4000 ms stored plus 1500 ms since the last
            // resume gives 5500.
            return recordedMs + (since < 0 ? 0 : SystemClock.uptimeMillis() - since);
        }

        @Override @Implementation protected void stop() {
            long ms = recordedMs();
            // Audio bytes are bit rate × ms / 8000, using 128,000 bit/s when the app set none;
            // e.g. 10,000 ms at 128,000 bit/s gives 160,000 bytes.
            long audio = sound ? (getAudioEncodingBitRate() > 0 ? getAudioEncodingBitRate() : 128_000) * ms / 8000 : 0;
            // describe() parses this line, so its field order and the "x" between width and height
            // must stay as written.
            byte[] header = (HEADER + ms + " ms " + getVideoWidth() + "x" + getVideoHeight() + " " + audio + " audio bytes\n").getBytes(StandardCharsets.US_ASCII);
            try (RandomAccessFile out = new RandomAccessFile(getOutputPath(), "rw")) {
                out.write(header);
                // setLength extends the file past the header to header + video bytes + audio
                // bytes, the amounts the bit rates give for the recorded time.
                out.setLength(header.length + getVideoEncodingBitRate() * ms / 8000 + audio);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // The shadow's own stop runs only after the file is written, so its state changes once
            // the output exists.
            super.stop();
        }
    }

    /** MediaMetadataRetriever: a recording reads back with its duration, frame size and tracks. */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        @Override public void setDataSource(DataSource source) {
            // describe runs first, so this source's entries are registered before the shadow takes
            // the source.
            describe(source);
            super.setDataSource(source);
        }
    }

    /** MediaPlayer: a recording plays for its duration. */
    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        @Override public void setDataSource(DataSource source) throws IOException {
            // As with the retriever, describing first means the duration is already registered
            // when the player shadow receives the source.
            describe(source);
            super.setDataSource(source);
        }
    }

    /** MediaExtractor: a recording lists its video track and its audio track, each with its samples. */
    @Implements(MediaExtractor.class)
    public static class Extractor extends ShadowMediaExtractor {
        @Override @Implementation protected void setDataSource(String path) {
            // Each overload builds the DataSource for its own arguments, so describe registers the
            // tracks under the same source the shadow receives.
            describe(DataSource.toDataSource(path));
            super.setDataSource(path);
        }

        @Override @Implementation protected void setDataSource(Context context, Uri uri, Map<String, String> headers) {
            describe(DataSource.toDataSource(context, uri, headers));
            super.setDataSource(context, uri, headers);
        }
    }

    /**
     * Tells Robolectric's media readers what the source (a path, a file Uri or a media store Uri) holds, once, when
     * it is a recording that {@link Recorder} wrote or a copy of one; they know nothing of other files.
     */
    private static void describe(DataSource source) {
        // The key is the DataSource's private dataSource string, read by reflection. A hit in the
        // media map turns a content Uri into its file, a file: Uri becomes its path, and anything
        // else is taken as a path.
        String key = ReflectionHelpers.getField(source, "dataSource");
        File file = media.containsKey(key) ? media.get(key) : new File(key.startsWith("file:") ? Uri.parse(key).getPath() : key);
        byte[] data;
        try {
            // Sources already described, and keys that are not files, read as no bytes, which the
            // header check below then rejects.
            data = file.isFile() && !described.contains(source) ? Files.readAllBytes(file.toPath()) : new byte[0];
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Only the first 100 bytes are decoded, so the header line, including the newline that
        // indexOf looks for, must fit in them.
        String head = new String(data, 0, Math.min(data.length, 100), StandardCharsets.US_ASCII);
        // described.add returns false for a source seen before, so each source gets its entries
        // only once.
        if (!head.startsWith(HEADER) || !described.add(source)) return;
        String[] f = head.substring(HEADER.length(), head.indexOf('\n')).split("[ x]"); // ms, "ms", width, height, audio bytes, ...
        int ms = Integer.parseInt(f[0]), width = Integer.parseInt(f[2]), height = Integer.parseInt(f[3]), audio = Integer.parseInt(f[4]);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, f[0]);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, f[2]);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, f[3]);
        // The player gets the duration in ms with a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(ms, 0));
        MediaFormat video = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        // MediaFormat durations are in microseconds, hence ms × 1000.
        video.setLong(MediaFormat.KEY_DURATION, ms * 1000L);
        // The video track's sample data is everything before the trailing audio bytes, header
        // included.
        ShadowMediaExtractor.addTrack(source, video, Arrays.copyOf(data, data.length - audio));
        // A recording made without an audio source has 0 audio bytes and so lists only its video
        // track.
        if (audio > 0) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
            MediaFormat sound = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48_000, 2);
            sound.setLong(MediaFormat.KEY_DURATION, ms * 1000L);
            ShadowMediaExtractor.addTrack(source, sound, Arrays.copyOfRange(data, data.length - audio, data.length));
        }
    }

    /** Lists camera 0 (back, sensor at 90 degrees) and 1 (front, at 270) with android.hardware.Camera's shadow. */
    public static void addCameraInfos() {
        addCameraInfo(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCameraInfo(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
    }

    private static void addCameraInfo(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }

    private static CameraCharacteristics characteristics(int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : SIZES) map.addOutputSize(0x21, size); // HAL_PIXEL_FORMAT_BLOB: JPEG as the map stores it
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        // Same orientations as the Camera shadow entries: 90 for back and 270 for front.
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, facing == CameraCharacteristics.LENS_FACING_BACK ? 90 : 270);
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        return characteristics;
    }

    private static CameraXConfig config() {
        // Insertion order keeps camera "0" ahead of "1" in the set of available ids.
        Map<String, CameraInternal> cameras = new LinkedHashMap<>();
        cameras.put("0", camera("0", CameraSelector.LENS_FACING_BACK));
        cameras.put("1", camera("1", CameraSelector.LENS_FACING_FRONT));
        // getCamera answers with the stub for the requested id, or null for an unknown id; the
        // coordinator stub answers every call with a default.
        CameraFactory factory = stub(CameraFactory.class, map(
                "getCamera", (Answer) a -> cameras.get((String) a[0]),
                "getAvailableCameraIds", new LinkedHashSet<>(cameras.keySet()),
                "getCameraCoordinator", stub(androidx.camera.core.concurrent.CameraCoordinator.class, map())));
        // Every surface config maps to JPEG at maximum size, whatever was asked for.
        CameraDeviceSurfaceManager surfaces = stub(CameraDeviceSurfaceManager.class, map(
                "transformSurfaceConfig", SurfaceConfig.create(SurfaceConfig.ConfigType.JPEG, SurfaceConfig.ConfigSize.MAXIMUM),
                "getSuggestedStreamSpecs", (Answer) a -> {
                    Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
                    ((Map<UseCaseConfig<?>, List<Size>>) a[3]).forEach((config, sizes) -> specs.put(config, StreamSpec.builder(sizes.get(0)).build()));
                    return new SurfaceStreamSpecQueryResult(specs, new HashMap<>(), 30);
                }));
        // Every use case type and capture mode receives this one bundle, so each starts with empty
        // session and capture configs and unpackers that add nothing.
        MutableOptionsBundle defaults = MutableOptionsBundle.create();
        defaults.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig());
        defaults.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.defaultEmptyCaptureConfig());
        defaults.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (resolution, config, builder) -> { });
        defaults.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> { });
        defaults.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                (ImageReaderProxyProvider) (width, height, format, depth, usage) -> reader = new FakeReader(width, height, format));
        UseCaseConfigFactory useCaseDefaults = (type, mode) -> defaults;
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, thread, limiter, timeout, xConfig, calculator) -> factory)
                .setDeviceSurfaceManagerProvider((context, cameraManager, ids) -> surfaces)
                .setUseCaseConfigFactoryProvider(context -> useCaseDefaults)
                .build();
    }

    private static CameraInternal camera(String id, int facing) {
        // The info stub reports a sensor rotation of 0 to CameraX, unlike the 90 and 270 given to
        // the platform shadows; getSupportedResolutions hands out a fresh copy of SIZES on each
        // call.
        CameraInfoInternal info = stub(CameraInfoInternal.class, map(
                "getCameraId", id, "getLensFacing", facing, "getSensorRotationDegrees", 0, "getSupportedResolutions", (Answer) a -> new ArrayList<>(SIZES),
                "getSupportedOutputFormats", Set.of(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE),
                "getCameraQuirks", new Quirks(new ArrayList<>()), "getEncoderProfilesProvider", EncoderProfilesProvider.EMPTY,
                "getTimebase", Timebase.UPTIME, "getSensorRect", new Rect(0, 0, 1920, 1080),
                "getSupportedDynamicRanges", Set.of(DynamicRange.SDR), "hasFlashUnit", true, "getCameraCharacteristics", new Object()));
        // Control calls not named here go to DEFAULT_EMPTY_INSTANCE; a still capture records
        // lastCapture from the current reader's size and delivers one image.
        CameraControlInternal control = stub(CameraControlInternal.class, map("submitStillCaptureRequests", (Answer) a -> {
            lastCapture = id + " " + reader.width + "x" + reader.height;
            reader.deliver();
            // The result list holds one null for each submitted request.
            return Futures.immediateFuture(new ArrayList<>(Collections.nCopies(((List<?>) a[0]).size(), null)));
        }), CameraControlInternal.DEFAULT_EMPTY_INSTANCE);
        return stub(CameraInternal.class, map(
                "getCameraInfoInternal", info, "getCameraControlInternal", control,
                "getCameraState", ConstantObservable.withValue(CameraInternal.State.OPEN),
                "attachUseCases", (Answer) a -> {
                    for (UseCase useCase : (Collection<UseCase>) a[0]) {
                        // Attaching starts each use case's session and then signals that its
                        // control is ready; detaching only stops the session.
                        useCase.onSessionStart();
                        useCase.onCameraControlReady();
                    }
                    return null;
                },
                "detachUseCases", (Answer) a -> {
                    for (UseCase useCase : (Collection<UseCase>) a[0]) useCase.onSessionStop();
                    return null;
                }));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate name and value; the keys are method names, so all overloads of a
        // name share one value.
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** A value computed from the call's arguments. */
    private interface Answer {
        Object answer(Object[] args) throws Exception;
    }

    private static <T> T stub(Class<T> type, Map<String, Object> values) {
        return stub(type, values, null);
    }

    /**
     * An implementation of an interface: a method named in values answers with that value; otherwise the delegate, a
     * default method or a plain default for its return type (0, false, empty collections, a done future) answers.
     */
    private static <T> T stub(Class<T> type, Map<String, Object> values, Object delegate) {
        InvocationHandler handler = (proxy, method, args) -> {
            // A call with no arguments arrives with args null; an empty array lets Answers and the
            // delegate take it the same way.
            Object[] a = args == null ? new Object[0] : args;
            Object value = values.get(method.getName());
            if (value instanceof Answer) return ((Answer) value).answer(a);
            // A null value falls through as if the name were absent from values.
            if (value != null) return value;
            if (method.getDeclaringClass() == Object.class) {
                // equals is identity, hashCode is the identity hash and toString is the
                // interface's simple name.
                return method.getName().equals("equals") ? proxy == a[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            if (delegate != null) return method.invoke(delegate, a);
            if (method.isDefault()) return InvocationHandler.invokeDefault(proxy, method, a);
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            // Checked before the set case, so a List or Collection return gets an ArrayList while
            // a Set return gets a LinkedHashSet.
            if (r.isAssignableFrom(ArrayList.class)) return new ArrayList<>();
            if (r.isAssignableFrom(LinkedHashSet.class)) return new LinkedHashSet<>();
            if (r == Map.class) return new HashMap<>();
            if (r == ListenableFuture.class) return Futures.immediateFuture(null);
            if (r == LiveData.class) return new MutableLiveData<>();
            if (r == Observable.class) return ConstantObservable.withValue(null);
            if (r == Range.class) return new Range<>(30, 30);
            // Any other return type gets null.
            return null;
        };
        // The proxy implements only type and is loaded through type's own class loader.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }

    /** ImageCapture's image reader: hands out one JPEG of its size per capture. */
    private static final class FakeReader implements ImageReaderProxy {
        final int width;
        final int height;
        private final int format;
        /**
         * A fixed surface made from a SurfaceTexture with texture name 0; deliver never draws to
         * it.
         */
        private final Surface surface = new Surface(new SurfaceTexture(0));
        /**
         * Images waiting to be acquired, guarded by synchronizing on this list in deliver and in
         * both acquire methods.
         */
        private final List<ImageProxy> images = new ArrayList<>();
        private OnImageAvailableListener listener;
        private Executor executor;

        FakeReader(int width, int height, int format) {
            this.width = width;
            this.height = height;
            this.format = format;
        }

        void deliver() throws Exception {
            // Paints a solid grey frame of the reader's size and encodes it as JPEG with ImageIO;
            // the bytes become the single plane's buffer.
            BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics paint = picture.getGraphics();
            paint.setColor(java.awt.Color.GRAY);
            paint.fillRect(0, 0, width, height);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(picture, "jpg", jpeg);
            PlaneProxy plane = stub(PlaneProxy.class, map("getBuffer", ByteBuffer.wrap(jpeg.toByteArray()), "getPixelStride", 1));
            Rect crop = new Rect(0, 0, width, height);
            ImageProxy image = stub(ImageProxy.class, map("getWidth", width, "getHeight", height, "getFormat", format,
                    "getPlanes", new PlaneProxy[]{plane}, "getCropRect", crop,
                    "getImageInfo", stub(androidx.camera.core.ImageInfo.class, map())));
            synchronized (images) {
                images.add(image);
            }
            // The listener runs on the executor the reader was given, so
            // setOnImageAvailableListener must have been called before a capture.
            executor.execute(() -> listener.onImageAvailable(this));
        }

        /**
         * Latest takes the newest queued image and next takes the oldest; both return null when
         * none is waiting.
         */
        @Override public ImageProxy acquireLatestImage() {
            synchronized (images) {
                return images.isEmpty() ? null : images.remove(images.size() - 1);
            }
        }

        @Override public ImageProxy acquireNextImage() {
            synchronized (images) {
                return images.isEmpty() ? null : images.remove(0);
            }
        }

        /**
         * Closing leaves queued images and the surface as they are.
         */
        @Override public void close() {
        }

        @Override public int getHeight() {
            return height;
        }

        @Override public int getWidth() {
            return width;
        }

        @Override public int getImageFormat() {
            return format;
        }

        @Override public int getMaxImages() {
            return 4;
        }

        @Override public Surface getSurface() {
            return surface;
        }

        @Override public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        @Override public void clearOnImageAvailableListener() {
            // Only the listener is dropped; the executor is kept.
            listener = null;
        }
    }
}
