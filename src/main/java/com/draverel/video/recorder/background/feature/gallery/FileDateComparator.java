package com.draverel.video.recorder.background.feature.gallery;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders files from newest to oldest by last-modified time
public final class FileDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // Passing b before a reverses the natural order. Swapping the arguments would list the
        // oldest files first.
        return ComparisonsKt.compareValues(((File) b).lastModified(), ((File) a).lastModified());
    }
}
