package com.draverel.video.recorder.background.feature.trim;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Hands a gallery file to the trimmer as a Uri.
 */
public final class TrimUtils {
    private TrimUtils() {
    }

    /**
     * The file's content:// Uri in the media store, the form the video picker gives MainActivity,
     * or a file:// Uri when the media store has no row for the file.
     */
    public static Uri getVideoUri(Context context, File file) {
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = context.getContentResolver().query(videos, new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + "=?", new String[]{file.getPath()}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(videos, cursor.getLong(0));
            }
        }
        return Uri.fromFile(file);
    }
}
