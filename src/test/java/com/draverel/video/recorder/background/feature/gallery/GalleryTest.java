/*
 * Exercises the gallery screens under Robolectric against real files written into the public DCIM
 * folders before each test, with a stub content provider on the "media" authority that records
 * every delete. Each test opens ViewImageVideoActivity, with a video tab and a photo tab, or the
 * single-list GalleryActivity, and drains the main looper so loading finishes. It then drives rows
 * through binding, long presses, the row menu and confirmation dialogs. Lists are read back by
 * binding every adapter position into a fresh holder. Assertions check disk state, provider calls,
 * toasts, dialogs and started intents.
 */
package com.draverel.video.recorder.background.feature.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.recorder.settings.AppSettings;
import app.ui.dialog.PermissionGuideDialog;
import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.feature.trim.TrimmerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * The "Video Snapshots" folder under DCIM, set in placeFiles and used by tests to check which
     * files are left.
     */
    private File videos;

    /** The media store: records the rows deleted. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; cleared in placeFiles
         * so each test sees only its own deletes. Each entry is the uri, the selection and the
         * comma-joined args, separated by spaces.
         */
        static final List<String> deleted = new ArrayList<>();

        /**
         * Every operation except delete does nothing and returns true, null or 0; only deletes are
         * observed.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // String.join throws if args is null, so the code under test must pass selection
            // arguments for this to record anything.
            deleted.add(uri + " " + selection + " " + String.join(",", args));
            // Reports one row removed whatever the selection matched.
            return 1;
        }
    }

    /** Three videos (a oldest, b newest) and two photos in the folders the app writes to. */
    @Before
    public void placeFiles() throws IOException {
        // Storage permissions are granted before any activity starts, so the permission checks in
        // the activities pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreProvider.deleted.clear();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        videos = new File(dcim, "Video Snapshots");
        // Modification times of 1,000 s, 3,000 s and 2,000 s give the newest-first order b, c, a;
        // every video is 600 bytes, so the size text starts with 600.
        write(new File(videos, "a.mp4"), 1_000, 600);
        write(new File(videos, "b.mp4"), 3_000, 600);
        write(new File(videos, "c.mp4"), 2_000, 600);
        // notes.txt is the newest file, yet the list expects only the three videos, so non-video
        // files must be filtered out.
        write(new File(videos, "notes.txt"), 4_000, 10);
        // Photos sit in a sibling folder, with p2 newer than p1.
        write(new File(dcim, "Photo Snapshots/p1.jpg"), 1_000, 100);
        write(new File(dcim, "Photo Snapshots/p2.jpg"), 2_000, 100);
    }

    static void write(File file, long modifiedSeconds, int size) throws IOException {
        // Creates the folder chain on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        // The time is set after the stream closes, because writing would move it again; seconds
        // become milliseconds, so 3_000 gives 3,000,000 ms after the epoch.
        file.setLastModified(modifiedSeconds * 1000);
    }

    private ViewImageVideoActivity openGallery() {
        // setup() takes the activity through create, start and resume.
        ViewImageVideoActivity activity = Robolectric.buildActivity(ViewImageVideoActivity.class).setup().get();
        // Runs work already posted to the main thread, such as list loading, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Binds each row of the list and reads one of its texts. */
    static List<String> column(RecyclerView list, int textId) {
        // Every row is bound into a fresh view type 0 holder, so no state carries from one
        // position to the next.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Picks an item of a video row's menu, as the row's popup does. */
    static void menu(Activity activity, int recyclerId, String name, int itemId) {
        RecyclerView list = activity.findViewById(recyclerId);
        // Builds the listener directly on the list's adapter and a file in the DCIM video folder,
        // skipping the popup; only video rows can be targeted this way.
        new FileMenuClickListener((GalleryAdapter) list.getAdapter(), new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Video Snapshots/" + name))
                .onMenuItemClick(new RoboMenuItem(itemId));
        // Lets dialogs, list updates and started activities settle before the caller inspects
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsVideosNewestFirstAndPhotos() {
        ViewImageVideoActivity activity = openGallery();
        RecyclerView videoList = activity.findViewById(R.id.recyclerVideo);
        assertEquals(List.of("b.mp4", "c.mp4", "a.mp4"), column(videoList, R.id.textName));
        // The size text is the Size label, a colon and the byte count; only the prefix is checked,
        // so any unit after 600 is free.
        assertTrue(column(videoList, R.id.textSize).get(0).startsWith(activity.getString(R.string.Size) + ": 600"));
        RecyclerView photoList = activity.findViewById(R.id.recyclerPhoto);
        assertEquals(List.of("p2.jpg", "p1.jpg"), column(photoList, R.id.textName));
    }

    @Test
    public void hideVideoInGalleryShowsOnlyTheEmptyText() {
        // The flag is set before the activity opens, so the very first load already sees it.
        AppSettings.Companion.create(RuntimeEnvironment.getApplication()).getHideVideoInGallery().set(true);
        ViewImageVideoActivity activity = openGallery();
        // The list's parent is taken as the video page, which also holds the empty text.
        View videoPage = (View) activity.findViewById(R.id.recyclerVideo).getParent();
        assertEquals(View.GONE, videoPage.findViewById(R.id.recyclerVideo).getVisibility());
        assertEquals(View.VISIBLE, videoPage.findViewById(R.id.textEmpty).getVisibility());
        assertEquals(0, ((RecyclerView) videoPage.findViewById(R.id.recyclerVideo)).getAdapter().getItemCount());
    }

    @Test
    public void renameRefusesATakenNameThenRenames() {
        ViewImageVideoActivity activity = openGallery();
        menu(activity, R.id.recyclerVideo, "b.mp4", R.id.menu_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editName)).setText("c");
        dialog.findViewById(R.id.relativeYes).performClick();
        assertEquals(activity.getString(R.string.NameExists), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.editName)).setText("d");
        dialog.findViewById(R.id.relativeYes).performClick();
        // The successful rename is checked after the looper runs, since the dialog closes and the
        // list refreshes from that work.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(new File(videos, "b.mp4").exists());
        // d.mp4 keeps b's first place in the newest-first order.
        assertEquals(List.of("d.mp4", "c.mp4", "a.mp4"), column(activity.findViewById(R.id.recyclerVideo), R.id.textName));
    }

    @Test
    public void deleteAfterConfirmingAndShare() {
        ViewImageVideoActivity activity = openGallery();
        menu(activity, R.id.recyclerVideo, "c.mp4", R.id.menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.relativeYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(videos, "c.mp4").exists());
        // The media store is asked to delete by the _data column equal to the file path, under the
        // external video media URI.
        assertEquals(List.of("content://media/external/video/media _data=? " + new File(videos, "c.mp4").getPath()), MediaStoreProvider.deleted);
        assertEquals(List.of("b.mp4", "a.mp4"), column(activity.findViewById(R.id.recyclerVideo), R.id.textName));

        menu(activity, R.id.recyclerVideo, "a.mp4", R.id.menu_share);
        // Share wraps the ACTION_SEND_MULTIPLE intent in a chooser, so the inner intent is read
        // from EXTRA_INTENT; it carries one file Uri per file shared.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(List.of(Uri.fromFile(new File(videos, "a.mp4"))), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void longPressSelectsAndTheBarSharesTheSelection() {
        ViewImageVideoActivity activity = openGallery();
        RecyclerView list = activity.findViewById(R.id.recyclerVideo);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        // In newest-first order, position 1 is c.mp4, which is what the share bar must send below.
        list.getAdapter().bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.linearGroup).performLongClick();
        // The title shows the selection count followed by the "selected" string.
        assertEquals("1 " + activity.getString(R.string.selected), ((TextView) activity.findViewById(R.id.textTitle)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearOption).getVisibility());
        activity.findViewById(R.id.imageShare).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(List.of(Uri.fromFile(new File(videos, "c.mp4"))), send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void recreatedGalleryActsOnTheTabsItShows() {
        ActivityController<ViewImageVideoActivity> controller = Robolectric.buildActivity(ViewImageVideoActivity.class).setup();
        // recreate destroys and rebuilds the activity, so select-all must reach the restored tabs;
        // the count of 3 shows it acted on the video tab.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ViewImageVideoActivity activity = controller.get();
        activity.findViewById(R.id.imageSelectAll).performClick();
        assertEquals("3 " + activity.getString(R.string.selected), ((TextView) activity.findViewById(R.id.textTitle)).getText().toString());
    }

    @Test
    public void singleGalleryDeletesLeaveSelectionModeAndClearTheChecks() {
        // GalleryActivity lists only the video folder in a single RecyclerView.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView list = gallery.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        // Long-pressing position 0 selects b.mp4; deleting a.mp4 through the menu must still leave
        // selection mode, which restores the "Gallery" title and hides the option bar.
        row.itemView.findViewById(R.id.linearGroup).performLongClick();
        menu(gallery, R.id.recyclerView, "a.mp4", R.id.menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.relativeYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gallery", ((TextView) gallery.findViewById(R.id.textTitle)).getText().toString());
        assertEquals(View.INVISIBLE, gallery.findViewById(R.id.linearOption).getVisibility());

        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.linearGroup).performLongClick();
        // In selection mode the imageSort button deletes the selection after the confirmation, as
        // the missing b.mp4 below shows.
        gallery.findViewById(R.id.imageSort).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.relativeYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(videos, "b.mp4").exists());
        // With b.mp4 gone, position 0 now holds c.mp4, whose check mark must not carry over from
        // the deleted row.
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.relativeChecked).getVisibility());
    }

    @Test
    public void singleGalleryShowsTheEmptyTextForAFolderItCannotList() throws IOException {
        // The folder is replaced by a plain file of the same name, so listFiles on it returns null
        // and the activity must show the empty text rather than a list.
        for (File file : videos.listFiles()) file.delete();
        assertTrue(videos.delete() && videos.createNewFile());
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.emptyText).getVisibility());
    }

    @Test
    public void cutOpensTheTrimmerFromBothGalleries() {
        ViewImageVideoActivity activity = openGallery();
        menu(activity, R.id.recyclerVideo, "b.mp4", R.id.menu_cut);
        Intent cut = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrimmerActivity.class.getName(), cut.getComponent().getClassName());
        // The trimmer receives the file Uri as a string under EXTRA_VIDEO_PATH.
        assertEquals(Uri.fromFile(new File(videos, "b.mp4")).toString(), cut.getStringExtra("EXTRA_VIDEO_PATH"));

        GalleryActivity single = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // The single gallery uses the same newest-first order.
        assertEquals(List.of("b.mp4", "c.mp4", "a.mp4"), column(single.findViewById(R.id.recyclerView), R.id.textName));
        menu(single, R.id.recyclerView, "a.mp4", R.id.menu_cut);
        cut = shadowOf(single).getNextStartedActivity();
        assertEquals(TrimmerActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(videos, "a.mp4")).toString(), cut.getStringExtra("EXTRA_VIDEO_PATH"));
    }

    @Test
    public void permissionResultsReloadTheTabOrAreCountedAsRefusals() throws IOException {
        ViewImageVideoActivity activity = openGallery();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The video tab is first and the photo tab second, as the casts and checks below rely on.
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        // p3 is written after the gallery opened, so a count of 3 proves that the granted result
        // reloaded the photo list.
        write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Photo Snapshots/p3.jpg"), 3_000, 100);
        // Both results are 0, which is PackageManager.PERMISSION_GRANTED.
        tabs.get(1).onRequestPermissionsResult(1111, storage, new int[]{0, 0});
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerPhoto)).getAdapter().getItemCount());

        // Permissions are also denied in the shadow, so any check made while handling the refusal
        // fails.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        VideoFragment videoTab = (VideoFragment) tabs.get(0);
        // Refusals are counted on the same fragment: the first shows a toast, the second shows no
        // guide dialog, and the third opens PermissionGuideDialog.
        videoTab.onRequestPermissionsResult(1111, storage, new int[]{-1, -1});
        assertEquals(activity.getString(R.string.accept_permission), ShadowToast.getTextOfLatestToast());
        videoTab.onRequestPermissionsResult(1111, storage, new int[]{-1, -1});
        assertFalse(ShadowDialog.getLatestDialog() instanceof PermissionGuideDialog);
        videoTab.onRequestPermissionsResult(1111, storage, new int[]{-1, -1});
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionGuideDialog);
    }
}
