/*
 * Lists the .jpg files in DCIM/Photo Snapshots newest first, shows them through a PhotoAdapter and
 * lets the host activity share them, delete them or toggle select-all. The picked files are kept
 * in selectedFiles while the adapter keeps checked positions. updateViews turns the adapter's
 * selection mode on whenever selectedFiles is non-empty and reports the count to the host.
 * onViewCreated must build the adapter before loadPhotos runs, because loading resets the
 * adapter's selection; without storage permission it asks first, and onRequestPermissionsResult
 * loads on grant. Deleting removes the files and their media store rows, then reloads the list.
 */
package com.draverel.video.recorder.background.feature.gallery;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.ui.binding.PhotoListBinding;
import app.ui.dialog.ActionDialog;
import app.ui.dialog.PermissionGuideDialog;
import app.recorder.settings.AppSettings;
import app.media.IntentHelpers;
import app.media.PermissionHelper;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.common.util.FileKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class PhotoGalleryFragment extends Fragment {
    /**
     * Resolves requireActivity as ViewImageVideoActivity on first use and caches it; a host of any
     * other type makes that first use throw.
     */
    private final Lazy activityLazy = LazyKt.lazy(new HostActivityLambda());

    private void setupAdapter() {
        // allFiles is handed over as is, so loadPhotos refills the very list the adapter reads.
        photoAdapter = new PhotoAdapter(getHostActivity(), allFiles, new PhotoAdapter.ItemListener() {
            @Override
            public void onItemOpen(File file) {
                IntentHelpers.Companion.viewImage(getHostActivity(), file.getPath());
            }

            @Override
            public void onItemSelected(File file, boolean selected) {
                if (selected) {
                    // A file already listed is ignored, and updateViews is skipped because nothing
                    // changed.
                    if (selectedFiles.contains(file)) {
                        return;
                    }

                    selectedFiles.add(file);
                } else if (selectedFiles.contains(file)) {
                    selectedFiles.remove(file);
                }

                updateViews();
            }
        });
        binding.recyclerPhoto.setAdapter(photoAdapter);
    }

    private ArrayList<File> allFiles = new ArrayList();
    private PhotoAdapter photoAdapter;
    private ArrayList<File> selectedFiles = new ArrayList();

    private PhotoListBinding binding;

    private ViewImageVideoActivity getHostActivity() {
        return (ViewImageVideoActivity) this.activityLazy.getValue();
    }

    private void loadPhotos() {
        try {
            // Cleared first so a reload never keeps files that are gone; the adapter sees the new
            // contents when resetSelection notifies it below.
            allFiles.clear();
            // The folder SnapshotFiles writes photos to (type 1): DCIM/Photo Snapshots.
            File mediaDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File path;
            if (mediaDir != null) {
                path = new File(mediaDir, "Photo Snapshots");
                // Creates the folder if it is absent, so the existence check below normally
                // passes.
                path.mkdirs();
            } else {
                path = null;
            }

            if (path != null) {
                if (path.exists()) {
                    File[] files = path.listFiles();
                    if (files.length != 0) {
                        for (File file : path.listFiles()) {
                            if (file.exists()) {
                                String name = file.getName();
                                // Case-sensitive match, so a name ending in .JPG or .jpeg is left
                                // out.
                                if (StringsKt.endsWith(name, ".jpg", false)) {
                                    allFiles.add(file);
                                }
                            }
                        }
                    }
                } else {
                    path.mkdirs();
                }
            }

            if (allFiles.size() > 1) {
                // Newest last-modified time first.
                CollectionsKt.sortWith(allFiles, new FileDateComparator<>());
            }

            // This is also the notify call that makes the adapter rebind to the refilled list, and
            // it drops checks keyed to the old positions.
            photoAdapter.resetSelection();
            if (allFiles.isEmpty()) {
                binding.recyclerPhoto.setVisibility(View.GONE);
                binding.textEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerPhoto.setVisibility(View.VISIBLE);
                binding.textEmpty.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the list is shown as empty with a toast, though allFiles may still
            // hold part of the folder.
            Toast.makeText(getHostActivity(), getLocalizedString(R.string.erroReadFile), Toast.LENGTH_LONG).show();
            binding.recyclerPhoto.setVisibility(View.GONE);
            binding.textEmpty.setVisibility(View.VISIBLE);
        }
    }

    private final String getLocalizedString(int resId) {
        return getHostActivity().getString(resId);
    }

    /**
     * Action 1 shares the selection, 2 asks to delete it and 3 toggles select-all; any other value
     * does nothing.
     */
    public final void onToolbarAction(int action) {
        switch (action) {
            case 1:
                IntentHelpers.Companion.shareFiles(getHostActivity(), selectedFiles, false);
                return;
            case 2:
                // Starts true; deleteSelected sets it false if any file fails to delete, which
                // then triggers an error toast.
                final Ref.BooleanRef allDeleted = new Ref.BooleanRef();
                allDeleted.element = true;
                // With nothing selected, no dialog is shown.
                if (!selectedFiles.isEmpty()) {
                    Dialog dialog = new ActionDialog(
                            getHostActivity(),
                            new DeleteSelectedPhotosClickListener(this, allDeleted), null, 4, null
                    );
                    dialog.show();
                }
                break;
            case 3:
                // Compares counts only: with 5 photos, 5 selected clears everything while 3
                // selected selects all 5.
                if (selectedFiles.size() == allFiles.size()) {
                    try {
                        selectedFiles.clear();

                        photoAdapter.clearSelection();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    selectedFiles.clear();
                    selectedFiles.addAll(allFiles);
                    photoAdapter.selectAll();
                }

                updateViews();
                break;
        }
    }

    /**
     * Lets the host drop the whole selection; updateViews then turns selection mode off because
     * the list is empty.
     */
    public final void clearSelection() {
        try {
            selectedFiles.clear();
            photoAdapter.clearSelection();
            updateViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateViews() {
        // Selection mode follows selectedFiles: on with one or more files, off with none.
        photoAdapter.setSelectionMode(!selectedFiles.isEmpty());
        getHostActivity().setCurrentTab(2);
        getHostActivity().updateSelectionCount(selectedFiles.size());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_view_photo, container, false);
        PhotoListBinding listBinding = PhotoListBinding.bind(view);

        binding = listBinding;
        return listBinding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permission, int[] grant) {
        super.onRequestPermissionsResult(code, permission, grant);
        // 1111 is the request code used in onViewCreated.
        if (code == 1111) {
            if (PermissionHelper.Companion.hasStoragePermissions(getHostActivity())) {
                loadPhotos();
                return;
            }

            // Counts each refusal in the stored settings; after this increment, a count up to 2
            // gets a toast and anything higher opens the permission guide dialog.
            preferences.getIsPermission().set(preferences.getIsPermission().get() + 1);
            if (preferences.getIsPermission().get() <= 2) {
                Toast.makeText(getHostActivity(), getLocalizedString(R.string.accept_permission), Toast.LENGTH_SHORT).show();
            } else {
                new PermissionGuideDialog(getHostActivity()).show();
            }
        }
    }

    @Override
    public void onResume() {
        int size = selectedFiles.size();

        // Refreshes the host's count to this fragment's selection when it returns to the
        // foreground.
        getHostActivity().updateSelectionCount(size);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Settings and adapter must exist before loadPhotos, which calls resetSelection, and
        // before a permission result reads the refusal counter.
        preferences = AppSettings.Companion.create(getHostActivity());
        setupAdapter();
        if (PermissionHelper.Companion.hasStoragePermissions(getHostActivity())) {
            loadPhotos();
        } else {
            // Asked through the fragment, so the result reaches its onRequestPermissionsResult below.
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1111);
        }
    }

    private AppSettings preferences;

    /**
     * Static entry for the delete dialog's listener, passing on the flag that onToolbarAction
     * created.
     */
    public static void onDeleteConfirmed(PhotoGalleryFragment fragment, Ref.BooleanRef check, View view) {
        fragment.deleteSelected(check);
    }

    private void deleteSelected(Ref.BooleanRef check) {
        Iterator<File> iterator = selectedFiles.iterator();

        while (iterator.hasNext()) {
            File file = iterator.next();
            // Only a file that was actually deleted has its media store row removed, matched on
            // the _data path column so the store no longer indexes it.
            if (FileKt.deleteFile(file)) {
                requireContext().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{file.getPath()});
            } else {
                check.element = false;
            }
        }

        // The selection is emptied and selection mode switched off before loadPhotos reloads the
        // list and resets the adapter's checks.
        selectedFiles.clear();
        updateViews();
        loadPhotos();
        if (!check.element) {
            Toast.makeText(getHostActivity(), getLocalizedString(R.string.SomethingWrong), Toast.LENGTH_SHORT).show();
        }

    }

    private final class HostActivityLambda extends Lambda<ViewImageVideoActivity> implements Function0<ViewImageVideoActivity> {
        HostActivityLambda() {
            super(0);
        }

        @Override
        public final ViewImageVideoActivity invoke() {
            // The cast ties this fragment to ViewImageVideoActivity, whose setCurrentTab and
            // updateSelectionCount it calls.
            return (ViewImageVideoActivity) PhotoGalleryFragment.this.requireActivity();
        }
    }
}
