/*
 * Drives the app from a script of user inputs, playing both the device and the user. start()
 * installs the camera shadows and the test clocks, launches the launcher activity, then turns each
 * input into a click, menu choice, notification tap, picker answer or similar, and calls settle()
 * after it. settle() loops until a pass changes nothing. Each pass advances the main looper and
 * RxJava's TestScheduler together, opens started activities or answers them as system screens,
 * closes finished ones and runs services by hand; print() then reports the result. The activity
 * stack, service map, seen-file set and pending picker are shared state, so each input acts on
 * whatever the previous settle left on screen.
 */
package com.draverel.video.recorder.background;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.service.quicksettings.TileService;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.testing.WorkManagerTestInitHelper;
import com.draverel.video.recorder.background.service.TileRecordBackService;
import com.draverel.video.recorder.background.service.TileRecordFrontService;
import com.google.android.material.tabs.TabLayout;
import com.gowtham.library.utils.VideoTrimmerActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The host's part: the device (a back and a front camera, services run as Android runs them) and the user. It starts
 * the app as a launcher does on a fresh install. Not a test (its name keeps it out of `mvn test`); run it as README
 * "Start" says. -Dstart.args lists, in order and separated by spaces: tap:ID[:n] (the nth view with that id, from 1;
 * a tab strip's nth tab), hold:ID[:n] (a long press), type:ID[:n]=TEXT (a date picker takes YYYY-M-D, a time picker
 * H:MM, a slider or a rating bar a number), menu:ID (an item of the popup menu on screen), notification:N (a tap on
 * the nth notification printed), pick:NAME (in the picker that the app opened, the newest of those files whose path
 * ends with NAME), back, relaunch, wait:SECONDS, work (runs the enqueued WorkManager work), shortcut:ID (a
 * published launcher shortcut), tile:back|front (a quick-settings tile tap), and refuse / allow (how the user answers
 * later permission requests; Allow until told). Each input but refuse / allow is followed by a print of the screen,
 * the running services, the notifications, new and removed files under DCIM and the app's external files, what a
 * share or edit chooser hands outside the app, and a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {StandInCamera.Recorder.class, StandInCamera.Retriever.class, StandInCamera.Extractor.class, StandInCamera.Player.class})
public class StartApp {
    // The one application of the run; every system service and shadow lookup goes through it.
    private final Application app = RuntimeEnvironment.getApplication();
    // Activities in launch order: the last is the top and the only resumed one. open() pushes and
    // close() removes by index.
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    // Keyed by component, so a second start of a running service reuses its controller; insertion
    // order makes the printed list follow first start.
    private final Map<ComponentName, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    // Every regular file already reported; print() adds new ones and drops vanished ones, so each
    // file is announced once as new and once as removed.
    private final Set<Path> files = new HashSet<>();
    /** The host's clock for RxJava's timers; it moves with the main looper's. */
    private final TestScheduler clock = new TestScheduler();
    // Screenshot counter, incremented before use, so the first screenshot is start-1.png.
    private int step;
    // Toasts already printed; a toast is printed only when the shown count has grown past this.
    private int toasts;
    // One increasing start id shared by all services, so the first onStartCommand ever delivered
    // gets 1.
    private int startId;
    /** Whether the user answers the app's permission requests with Deny (after the input "refuse") or Allow. */
    private boolean refuse;
    /** The picker that the app opened and the user hasn't answered yet, or null. */
    private Intent picker;

    // Run only through the runner; the class name keeps it out of the normal test pattern.
    @Test
    public void start() throws Exception {
        // Installed before launch so the first activity already sees the cameras.
        StandInCamera.install();
        // Every computation-scheduler timer now runs on clock, which moves only when frames()
        // advances it. Without this, intervals and delays would run on real threads in real time
        // and fall out of step with the looper.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Must precede launch, since the app may enqueue work on startup; the "work" input uses
        // this helper's test driver.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        // launch() settles and prints, so the first screen is reported before any input.
        launch();
        // An empty property splits into one empty string, which the next line skips; runs of
        // whitespace count as one separator.
        for (String arg : System.getProperty("start.args", "").trim().split("\\s+")) {
            if (arg.isEmpty()) continue;
            System.out.println("\n>>> " + arg);
            // These change only how later requests are answered, so they skip settle() and print
            // nothing more.
            if (arg.equals("refuse") || arg.equals("allow")) { refuse = arg.equals("refuse"); continue; }
            if (arg.equals("back")) back();
            else if (arg.equals("relaunch")) { while (!stack.isEmpty()) close(stack.size() - 1); launch(); continue; }
            else if (arg.startsWith("tap:")) find(arg.substring(4)).performClick();
            else if (arg.startsWith("hold:")) find(arg.substring(5)).performLongClick();
            else if (arg.startsWith("menu:")) {
                // The popup list is searched afresh each time, since a menu is a separate window
                // from the activity.
                ListView list = menu();
                // The name is resolved in the app's package, the same name that print() shows
                // after "menu:".
                int id = app.getResources().getIdentifier(arg.substring(5), "id", app.getPackageName());
                // Every item whose id matches is clicked, by its position in the list.
                for (int i = 0; i < list.getCount(); i++) if (((MenuItem) list.getItemAtPosition(i)).getItemId() == id) list.performItemClick(null, i, id);
            } else if (arg.startsWith("notification:")) {
                // N counts from 1 in the order getActiveNotifications returns, the same order
                // print() lists them; "notification:2" reads index 1.
                StatusBarNotification n = app.getSystemService(NotificationManager.class).getActiveNotifications()[Integer.parseInt(arg.substring(13)) - 1];
                // Whatever the intent starts, an activity or a service, is picked up by the
                // following settle().
                n.getNotification().contentIntent.send();
                // The system UI cancels auto-cancel notifications on a tap; here the host cancels
                // by tag and id itself.
                if ((n.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) app.getSystemService(NotificationManager.class).cancel(n.getTag(), n.getId());
            } else if (arg.startsWith("pick:")) {
                // The picker returns the file as a phone's does: a content Uri of the media store (the collection that ACTION_PICK names).
                Intent asked = Intent.ACTION_CHOOSER.equals(picker.getAction()) ? picker.getParcelableExtra(Intent.EXTRA_INTENT) : picker;
                // Only files print() has already recorded are candidates; of those ending with
                // NAME the latest-modified wins, and none matching ends the run.
                File file = files.stream().map(Path::toFile).filter(f -> f.getPath().endsWith(arg.substring(5))).max(Comparator.comparingLong(File::lastModified)).orElseThrow();
                // The collection named in the request is used, falling back to the external files
                // collection when the request named none, as ACTION_GET_CONTENT does.
                Uri uri = StandInCamera.addMedia(asked.getData() != null ? asked.getData() : MediaStore.Files.getContentUri("external"), file);
                // Keyed on picker itself (the chooser, if there was one), which is the intent the
                // activity started for a result.
                shadowOf(top()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
                // Cleared so print() stops announcing an open picker.
                picker = null;
            }
            else if (arg.startsWith("type:")) type(find(arg.substring(5, arg.indexOf('='))), arg.substring(arg.indexOf('=') + 1));
            else if (arg.startsWith("wait:")) for (int s = Integer.parseInt(arg.substring(5)); s > 0; s--) { frames(); services(); }
            else if (arg.equals("work")) {
                // Only ENQUEUED work is counted and driven; running or blocked work is left as it
                // is.
                List<WorkInfo> pending = WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get();
                System.out.println("(host: runs " + pending.size() + " pending work)");
                // Marking the initial delay met lets the test driver run the work; what it
                // produces is seen by the following settle().
                for (WorkInfo work : pending) WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(work.getId());
            } else if (arg.startsWith("shortcut:")) app.startActivity(shortcut(arg.substring(9)));
            else if (arg.startsWith("tile:")) {
                // Any suffix other than "front" gives the back tile.
                Class<? extends TileService> tile = arg.equals("tile:front") ? TileRecordFrontService.class : TileRecordBackService.class;
                // A fresh tile service is built for each tap and not kept in services; onClick is
                // called on it directly.
                Robolectric.buildService(tile).create().get().onClick();
            }
            else throw new IllegalArgumentException("unknown action: " + arg);
            // Every input except refuse, allow and relaunch reaches here; relaunch settles inside
            // launch().
            settle();
        }
    }

    /** Starts the LAUNCHER activity of the manifest, as a launcher does. */
    private void launch() throws Exception {
        // The manifest's MAIN/LAUNCHER entry, as the launcher would start it.
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().getActivityInfo(main.getComponent(), 0);
        // When the launcher entry is an activity-alias there is no class of that name, so the
        // alias's target class is started instead.
        if (info.targetActivity != null) main.setClassName(app, info.targetActivity);
        open(main);
        settle();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        // The covered activity is paused and stopped before the new one is created, started and
        // resumed by setup().
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        // The class comes from the component, so only explicit intents naming an app class can be
        // opened.
        stack.add(Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup());
    }

    /** Destroys the activity at index i (the top one is resumed, the others stopped); a result goes to the one below. */
    private void close(int i) {
        // After removal, i == stack.size() means the closed activity was the top.
        ActivityController<? extends Activity> c = stack.remove(i);
        (i == stack.size() ? c.pause().stop() : c).destroy();
        ShadowActivity done = shadowOf(c.get());
        // Delivered to the activity directly below, keyed on the closed activity's own intent;
        // receiveResult throws when that activity wasn't started for a result, and the throw is
        // swallowed.
        try { if (i > 0) shadowOf(stack.get(i - 1).get()).receiveResult(c.get().getIntent(), done.getResultCode(), done.getResultIntent()); }
        catch (RuntimeException notStartedForResult) { }
        // Only closing the top brings back the one below, restarted and resumed; closing a lower
        // activity leaves the screen as it is.
        if (i == stack.size() && i > 0) stack.get(i - 1).restart().resume();
    }

    /** A published (dynamic or pinned) shortcut's intent, as the launcher starts it. */
    private Intent shortcut(String id) {
        ShortcutManager manager = app.getSystemService(ShortcutManager.class);
        // Dynamic shortcuts are searched before pinned ones; the first id match wins.
        ShortcutInfo info = Stream.concat(manager.getDynamicShortcuts().stream(), manager.getPinnedShortcuts().stream()).filter(s -> s.getId().equals(id))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no shortcut " + id + " published"));
        // A copy with NEW_TASK, as a launcher starts it; app.startActivity records it for settle()
        // to open.
        return new Intent(info.getIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static void type(View view, String text) {
        // Splits on '-' or ':'; a time "9:05" gives hour 9 and minute 5.
        String[] n = text.split("[-:]");
        // DatePicker months count from 0, so M is lowered by one: month 1 becomes 0, January.
        if (view instanceof DatePicker) ((DatePicker) view).updateDate(Integer.parseInt(n[0]), Integer.parseInt(n[1]) - 1, Integer.parseInt(n[2]));
        else if (view instanceof TimePicker) { ((TimePicker) view).setHour(Integer.parseInt(n[0])); ((TimePicker) view).setMinute(Integer.parseInt(n[1])); }
        else if (view instanceof SeekBar) ((SeekBar) view).setProgress(Integer.parseInt(text));
        else if (view instanceof RatingBar) ((RatingBar) view).setRating(Float.parseFloat(text));
        else ((EditText) view).setText(text);
    }

    private Activity top() { return stack.get(stack.size() - 1).get(); }

    private Dialog dialog() {
        // Only the newest dialog is considered; once it is dismissed this returns null even if an
        // older one still shows.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The topmost window: a showing dialog, else the top activity's. */
    private View window() {
        // Null only when no activity is left; find() and print() work from this root.
        return dialog() != null ? dialog().getWindow().getDecorView() : stack.isEmpty() ? null : top().getWindow().getDecorView();
    }

    /** Lets the app run for a second; each frame draws the topmost window, which is what moves animations on. */
    private void frames() {
        // Twenty frames of 50 ms make one second.
        for (int i = 0; i < 20; i++) {
            View root = window();
            // Drawn into a throwaway bitmap only to advance animations; skipped until layout gives
            // the root a width.
            if (root != null && root.getWidth() > 0) root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            // The Rx clock and the main looper advance by the same 50 ms, so timers on both fire
            // in step.
            clock.advanceTimeBy(50, TimeUnit.MILLISECONDS);
            // Runs every main-looper task due within the 50 ms, including posted animation
            // callbacks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Runs services as Android does (Robolectric doesn't by itself): each start creates the service when it isn't
     * running and delivers onStartCommand; stopService or stopSelf destroys it. Returns whether anything happened.
     */
    @SuppressWarnings("unchecked")
    private boolean services() throws Exception {
        boolean busy = false;
        // Stops are handled before starts, so a stop and a start queued in the same pass end with
        // a freshly created instance.
        for (Intent stop; (stop = shadowOf(app).getNextStoppedService()) != null; busy = true) {
            // Stopping a service that isn't running is ignored.
            if (services.containsKey(stop.getComponent())) services.remove(stop.getComponent()).destroy();
        }
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; busy = true) {
            ServiceController<? extends Service> service = services.get(start.getComponent());
            if (service == null) {
                // Created only at the first start; later starts of the same component reuse the
                // controller.
                service = Robolectric.buildService((Class<Service>) Class.forName(start.getComponent().getClassName()), start).create();
                services.put(start.getComponent(), service);
            }
            // Every start, even to a running service, delivers onStartCommand with flags 0 and the
            // next id.
            service.withIntent(start).startCommand(0, ++startId);
        }
        // Iterates over a copy of the keys because matches are removed inside the loop.
        for (ComponentName name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) { services.remove(name).destroy(); busy = true; }
        }
        // The ActivityManager's running-service list is kept equal to the map, so the app sees the
        // same services the host runs.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(services.keySet().stream().map(name -> {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = name;
            return info;
        }).collect(Collectors.toList()));
        // True makes settle() run another pass.
        return busy;
    }

    /**
     * An activity that shows nothing (a shortcut's target) works in the background, and the trimmer's screen cuts on a
     * thread of its own: waits up to 30 s for either to finish.
     */
    private void awaitBackground() throws InterruptedException {
        // 3000 checks of 10 ms make 30 s. Waiting ends early when the stack empties, the top is
        // finishing, or the top is neither the trimmer nor an empty content view.
        for (int i = 0; i < 3000 && !stack.isEmpty() && !top().isFinishing()
                && (top() instanceof VideoTrimmerActivity || ((ViewGroup) top().findViewById(android.R.id.content)).getChildCount() == 0); i++) {
            // A real sleep lets the other thread progress; idle() then runs whatever it posted to
            // the main looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void back() {
        // A showing dialog covers the activity, so it takes the back press first.
        if (dialog() != null) dialog().onBackPressed(); else if (!stack.isEmpty()) top().onBackPressed();
    }

    /** Runs the app until it rests: follows started activities, answers permission requests, closes finished ones. */
    private void settle() throws Exception {
        // A pass that finds nothing to do ends the loop.
        for (boolean busy = true; busy; ) {
            frames();
            awaitBackground();
            busy = false;
            // One started activity per pass; any others stay queued and are handled in later
            // passes because busy is set.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                busy = true;
                String action = String.valueOf(next.getAction());
                // An explicit intent into the app's own package runs in-process; everything else
                // is answered as the system or reported as leaving.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) open(next);
                else if (action.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION) || action.equals(Settings.ACTION_MANAGE_WRITE_SETTINGS)) {
                    // Either settings screen grants both the overlay and the write-settings access
                    // when allowed.
                    if (!refuse) ShadowSettings.setCanDrawOverlays(true);
                    if (!refuse) shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
                    System.out.println("(host: " + (refuse ? "refused " : "allowed ") + action + ")");
                    // RESULT_CANCELED on refusal; the throw when the activity didn't ask for a
                    // result is ignored.
                    try { if (!stack.isEmpty()) shadowOf(top()).receiveResult(next, refuse ? Activity.RESULT_CANCELED : Activity.RESULT_OK, null); }
                    catch (RuntimeException notStartedForResult) { }
                } else if (action.equals(PackageManager.ACTION_REQUEST_PERMISSIONS)) {
                    // The system's permission dialog: its answer goes back the way Android returns it to the asking activity.
                    String[] asked = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                    // Granted only on allow, so a later permission check agrees with the answer
                    // sent back.
                    if (!refuse) shadowOf(app).grantPermissions(asked);
                    int[] results = new int[asked.length];
                    Arrays.fill(results, refuse ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED);
                    System.out.println("(host: " + (refuse ? "refused " : "allowed ") + String.join(", ", asked) + ")");
                    // RESULT_OK even on refusal; the per-permission answers travel in the results
                    // array, one per name asked.
                    shadowOf(top()).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                } else {
                    // A chooser is a picker only where what it wraps asks for a file; one that sends (share, edit) leaves the app.
                    Intent wrapped = action.equals(Intent.ACTION_CHOOSER) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : null;
                    // A chooser is classified by what it wraps, a plain request by its own action.
                    // picker keeps next, the outer intent, because the result must be keyed on it.
                    if (Arrays.asList(Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK).contains(wrapped != null ? wrapped.getAction() : action)) picker = next;
                    else if (wrapped == null) System.out.println("(host: started outside the app: " + next + ")");
                    else {
                        // EXTRA_STREAM may hold one Uri or a list; the count printed is the list
                        // size, 1, or 0 when absent.
                        Object streams = wrapped.getExtras() == null ? null : wrapped.getExtras().get(Intent.EXTRA_STREAM);
                        System.out.println("(host: started outside the app: a chooser for " + wrapped.getAction() + " of " + wrapped.getType() + ", "
                                + (streams instanceof List ? ((List<?>) streams).size() : streams != null ? 1 : 0) + " streams)");
                    }
                }
            }
            // Top-down, so closing one index never shifts the indices still to be checked.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) { close(i); busy = true; }
            }
            // Services are run on every pass, not only after inputs.
            busy |= services();
        }
        // Printed once, after the app is at rest.
        print();
    }

    private void print() throws Exception {
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (!services.isEmpty()) {
            // Printed by simple class name: the regex strips everything up to the last dot.
            System.out.println("Services running: " + services.keySet().stream().map(name -> name.getClassName().replaceAll(".*\\.", "")).collect(Collectors.joining(", ")));
        }
        for (StatusBarNotification n : app.getSystemService(NotificationManager.class).getActiveNotifications()) {
            android.os.Bundle extras = n.getNotification().extras;
            System.out.println("Notification: " + extras.get(Notification.EXTRA_TITLE) + " | " + extras.get(Notification.EXTRA_TEXT)
                    + (extras.get(Notification.EXTRA_SUB_TEXT) != null ? " | " + extras.get(Notification.EXTRA_SUB_TEXT) : ""));
        }
        // The public DCIM directory and the app's own external files directory.
        for (File dir : new File[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), app.getExternalFilesDir(null)}) {
            if (dir.exists()) try (Stream<Path> all = Files.walk(dir.toPath())) {
                // files::add is true only for paths not seen before, so the filter both picks out
                // new files and records them.
                all.filter(Files::isRegularFile).filter(files::add).forEach(f -> System.out.println("New file: " + f + " (" + f.toFile().length() + " bytes)"));
            }
        }
        // Collected first, then removed, so the set isn't changed while it is streamed.
        for (Path gone : files.stream().filter(f -> !Files.exists(f)).collect(Collectors.toList())) {
            files.remove(gone);
            System.out.println("File removed: " + gone);
        }
        if (picker != null) System.out.println("Picker open (answer with pick:NAME): " + picker);
        // Returning here keeps window() and top() from being used on an empty stack.
        if (stack.isEmpty()) { System.out.println("No activity on screen: the app has left."); return; }
        View root = window();
        System.out.println("On screen: " + top().getClass().getName() + (dialog() != null ? ", dialog " + dialog().getClass().getName() : ""));
        // Starts at the content view, so window decor isn't listed; a fresh map per print restarts
        // the :n numbering.
        views(root.findViewById(android.R.id.content), new HashMap<>());
        ListView menu = menu();
        for (int i = 0; menu != null && i < menu.getCount(); i++) {
            MenuItem item = (MenuItem) menu.getItemAtPosition(i);
            // The entry name printed is the one menu:ID accepts.
            System.out.println("  menu: " + app.getResources().getResourceEntryName(item.getItemId()) + "  \"" + item.getTitle() + "\"");
        }
        // build.dir chooses the output directory, target by default.
        String file = System.getProperty("build.dir", "target") + "/start-" + (++step) + ".png";
        // With no laid-out size no screenshot is written, though step has still advanced.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
            System.out.println("Screenshot: " + file);
        }
    }

    /** Prints each view on screen that has an id of the app, a text, a description or a click; n counts views of one id. */
    private void views(View view, Map<String, Integer> seen) {
        // Hidden or fully clipped views are skipped together with all their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // An empty EditText shows its hint instead, marked so it isn't mistaken for typed text.
        if (text != null && text.length() == 0 && view instanceof EditText) text = "hint: " + ((EditText) view).getHint();
        if (id != null || (text != null && text.length() > 0) || view.getContentDescription() != null || view.isClickable()) {
            // The second view seen with an id prints as "id:2", the same n find() accepts; views
            // without an id aren't counted.
            int n = id == null ? 0 : seen.merge(id, 1, Integer::sum);
            System.out.println("  " + (id == null ? "-" : id + (n > 1 ? ":" + n : "")) + "  " + view.getClass().getSimpleName() + (text != null && text.length() > 0 ? "  \"" + text + "\"" : "")
                    + (view.getContentDescription() != null ? "  (" + view.getContentDescription() + ")" : ""));
        }
        // Depth-first, parent before children, the same order collect() uses, so the numbering
        // printed matches find().
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), seen);
    }

    private String idName(View view) {
        // Only ids in the app's own resource package (top byte 0x7f) are named; framework and
        // generated ids give null.
        if (view.getId() == View.NO_ID || view.getId() >>> 24 != 0x7f) return null;
        // An id with no resource entry also gives null.
        try { return view.getResources().getResourceEntryName(view.getId()); } catch (RuntimeException e) { return null; }
    }

    /** The nth (from 1) view with the id in the topmost window; one below the fold is scrolled into view, as a user would. */
    private View find(String spec) {
        String[] parts = spec.split(":");
        // n defaults to 1; "save:2" means the second view with id save.
        int n = parts.length > 1 ? Integer.parseInt(parts[1]) : 1, id = app.getResources().getIdentifier(parts[0], "id", app.getPackageName());
        // Unknown in the app, the name is looked up among the platform's ids.
        if (id == 0) id = app.getResources().getIdentifier(parts[0], "id", "android"); // a platform dialog's view: button1 (OK), datePicker, timePicker
        List<View> all = new ArrayList<>();
        // The first search counts only views visible on screen.
        collect(window(), id, all, true);
        // When too few are visible, views that are shown but scrolled out of sight count too.
        if (all.size() < n) { all.clear(); collect(window(), id, all, false); }
        // Only with a single match and an explicit n: a tab strip then yields its nth tab, so
        // "tabs:2" gives tab index 1.
        if (all.size() == 1 && parts.length > 1 && all.get(0) instanceof TabLayout) return ((TabLayout) all.get(0)).getTabAt(n - 1).view; // its nth tab
        if (all.size() < n) throw new IllegalArgumentException("no view " + spec + " on screen");
        View view = all.get(n - 1);
        // Asks scrolling parents to bring the whole view on screen at once, before it is clicked
        // or typed into.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return view;
    }

    /** The list of the popup menu on screen (the newest window that lists menu items), or null. */
    private ListView menu() {
        // Every window the window manager holds, popups included, with the newest last.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            ListView list = menuList(windows.get(i));
            if (list != null) return list;
        }
        return null;
    }

    private static ListView menuList(View view) {
        // A list counts as a menu only when its first item is a MenuItem.
        if (view instanceof ListView && ((ListView) view).getCount() > 0 && ((ListView) view).getItemAtPosition(0) instanceof MenuItem) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = menuList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    private void collect(View view, int id, List<View> out, boolean onScreen) {
        // Outside the on-screen pass, a shown view counts even when it is scrolled out of sight.
        if (!view.isShown() || onScreen && !view.getGlobalVisibleRect(new Rect())) return;
        // Checked before the children, so a parent precedes its descendants in out.
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out, onScreen);
    }
}
