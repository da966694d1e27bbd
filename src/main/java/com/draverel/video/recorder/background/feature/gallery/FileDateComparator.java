package com.draverel.video.recorder.background.feature.gallery;

import java.io.File;
import java.util.Comparator;

// Orders files from newest to oldest by last-modified time
public final class FileDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // Passing b before a reverses the natural order. Swapping the arguments would list the
        // oldest files first.
        return h.w.a.a(((File) b).lastModified(), ((File) a).lastModified());
    }
}
