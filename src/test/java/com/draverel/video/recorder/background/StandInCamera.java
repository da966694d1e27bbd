package com.draverel.video.recorder.background;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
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
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import javax.imageio.ImageIO;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * The host's stand-in camera device, set up by tests and the start example (never by the app's code). Robolectric's
 * camera shadows list cameras but never deliver a frame, and androidx.camera:camera-testing (whose fake camera this
 * plays) is not served, so this gives CameraX a camera backend of its own: camera "0" faces back, "1" front, each
 * offering {@link #SIZES}; a still capture delivers a plain grey JPEG of the bound size to ImageCapture. The same two
 * cameras are registered with Robolectric's CameraManager, where the app's resolution picker reads their sizes, and
 * with its android.hardware.Camera shadow, where the recorder opens them (neither records a frame).
 */
public final class StandInCamera {
    public static final List<Size> SIZES = Arrays.asList(new Size(1920, 1080), new Size(1280, 720), new Size(640, 480));
    /** Camera id and JPEG size of the last capture, e.g. "1 1280x720". */
    public static volatile String lastCapture;
    private static FakeReader reader;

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
        ProcessCameraProvider.shutdown().get();
        ProcessCameraProvider.configureInstance(config());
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
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, facing == CameraCharacteristics.LENS_FACING_BACK ? 90 : 270);
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
        return characteristics;
    }

    private static CameraXConfig config() {
        Map<String, CameraInternal> cameras = new LinkedHashMap<>();
        cameras.put("0", camera("0", CameraSelector.LENS_FACING_BACK));
        cameras.put("1", camera("1", CameraSelector.LENS_FACING_FRONT));
        CameraFactory factory = stub(CameraFactory.class, map(
                "getCamera", (Answer) a -> cameras.get((String) a[0]),
                "getAvailableCameraIds", new LinkedHashSet<>(cameras.keySet()),
                "getCameraCoordinator", stub(androidx.camera.core.concurrent.CameraCoordinator.class, map())));
        CameraDeviceSurfaceManager surfaces = stub(CameraDeviceSurfaceManager.class, map(
                "transformSurfaceConfig", SurfaceConfig.create(SurfaceConfig.ConfigType.JPEG, SurfaceConfig.ConfigSize.MAXIMUM),
                "getSuggestedStreamSpecs", (Answer) a -> {
                    Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
                    ((Map<UseCaseConfig<?>, List<Size>>) a[3]).forEach((config, sizes) -> specs.put(config, StreamSpec.builder(sizes.get(0)).build()));
                    return new SurfaceStreamSpecQueryResult(specs, new HashMap<>(), 30);
                }));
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
        CameraInfoInternal info = stub(CameraInfoInternal.class, map(
                "getCameraId", id, "getLensFacing", facing, "getSensorRotationDegrees", 0, "getSupportedResolutions", (Answer) a -> new ArrayList<>(SIZES),
                "getSupportedOutputFormats", Set.of(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE),
                "getCameraQuirks", new Quirks(new ArrayList<>()), "getEncoderProfilesProvider", EncoderProfilesProvider.EMPTY,
                "getTimebase", Timebase.UPTIME, "getSensorRect", new Rect(0, 0, 1920, 1080),
                "getSupportedDynamicRanges", Set.of(DynamicRange.SDR), "hasFlashUnit", true, "getCameraCharacteristics", new Object()));
        CameraControlInternal control = stub(CameraControlInternal.class, map("submitStillCaptureRequests", (Answer) a -> {
            lastCapture = id + " " + reader.width + "x" + reader.height;
            reader.deliver();
            return Futures.immediateFuture(new ArrayList<>(Collections.nCopies(((List<?>) a[0]).size(), null)));
        }), CameraControlInternal.DEFAULT_EMPTY_INSTANCE);
        return stub(CameraInternal.class, map(
                "getCameraInfoInternal", info, "getCameraControlInternal", control,
                "getCameraState", ConstantObservable.withValue(CameraInternal.State.OPEN),
                "attachUseCases", (Answer) a -> {
                    for (UseCase useCase : (Collection<UseCase>) a[0]) {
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
            Object[] a = args == null ? new Object[0] : args;
            Object value = values.get(method.getName());
            if (value instanceof Answer) return ((Answer) value).answer(a);
            if (value != null) return value;
            if (method.getDeclaringClass() == Object.class) {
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
            if (r.isAssignableFrom(ArrayList.class)) return new ArrayList<>();
            if (r.isAssignableFrom(LinkedHashSet.class)) return new LinkedHashSet<>();
            if (r == Map.class) return new HashMap<>();
            if (r == ListenableFuture.class) return Futures.immediateFuture(null);
            if (r == LiveData.class) return new MutableLiveData<>();
            if (r == Observable.class) return ConstantObservable.withValue(null);
            if (r == Range.class) return new Range<>(30, 30);
            return null;
        };
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }

    /** ImageCapture's image reader: hands out one JPEG of its size per capture. */
    private static final class FakeReader implements ImageReaderProxy {
        final int width;
        final int height;
        private final int format;
        private final Surface surface = new Surface(new SurfaceTexture(0));
        private final List<ImageProxy> images = new ArrayList<>();
        private OnImageAvailableListener listener;
        private Executor executor;

        FakeReader(int width, int height, int format) {
            this.width = width;
            this.height = height;
            this.format = format;
        }

        void deliver() throws Exception {
            BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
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
            executor.execute(() -> listener.onImageAvailable(this));
        }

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
            listener = null;
        }
    }
}
