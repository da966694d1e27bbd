package app.media;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Formatter for chronometer-style elapsed time strings.
 */
public final class DurationFormatters {

    /** Companion holder; its only instance is {@link #Companion}. */
    public static final class DurationFormatter {
        private DurationFormatter() {}

        /**
         * Format the given duration in milliseconds as a short human-readable
         * elapsed time string (e.g. {@code "00:58"} or {@code "1:02:30"}).
         */
        public final String formatElapsed(long millis) {
            // Hours wrap at 24 and whole days are not shown, e.g. 25 h gives "1:00:00".
            long hours = TimeUnit.MILLISECONDS.toHours(millis) % 24L;
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60L;
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60L;
            // Hours are not padded but minutes and seconds are, e.g. 3,750,000 ms gives "1:02:30".
            // Anything under one second falls through to "00:00".
            if (hours > 0) {
                return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
            }
            if (minutes > 0) {
                return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
            }
            if (seconds > 0) {
                return String.format(Locale.getDefault(), "00:%02d", seconds);
            }
            return "00:00";
        }
    }

    public static final DurationFormatter Companion = new DurationFormatter();
}
