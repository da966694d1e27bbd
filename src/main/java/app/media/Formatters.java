/*
 * Turns byte counts and millisecond durations into display text through one stateless Formatter
 * reached via Companion. formatFileSize picks a unit suffix by comparing the count against powers
 * of 1024 and hands a scaled value to formatScaled for rendering, while formatTimeHms splits a
 * duration into zero-padded clock fields.
 */
package app.media;

/**
 * Helpers that turn raw byte sizes and durations into human-readable text.
 */
public final class Formatters {

    /** Companion holder; its only instance is {@link #Companion}. */
    public static final class Formatter {
        private Formatter() {}

        /**
         * Format a byte count using KB/MB/GB/TB/PB/EB suffixes.
         */
        public final String formatFileSize(long fileSize) {
            long _KB = 1024;
            long _MB = _KB * 1024;
            long _GB = _MB * 1024;
            long _TB = _GB * 1024;
            long _PB = _TB * 1024;
            long _EB = _PB * 1024;

            if (fileSize < _KB) {
                return formatScaled(fileSize, false) + " byte";
            }
            if (fileSize >= _KB && fileSize < _MB) {
                // For example, 1536 bytes gives 1536 / 1024 = 1 by integer division, and
                // formatScaled(1) returns "1", so the result is "1 KB".
                return formatScaled(fileSize / _KB, false) + " KB";
            }
            if (fileSize >= _MB && fileSize < _GB) {
                return formatScaled(fileSize / _KB, false) + " MB";
            }
            if (fileSize >= _GB && fileSize < _TB) {
                return formatScaled(fileSize / _KB, false) + " GB";
            }
            if (fileSize >= _TB && fileSize < _PB) {
                return formatScaled(fileSize / _KB, false) + " TB";
            }
            if (fileSize >= _PB && fileSize < _EB) {
                return formatScaled(fileSize / _KB, false) + " PB";
            }
            if (fileSize >= _EB) {
                return formatScaled(fileSize / _KB, false) + " EB";
            }
            return "anything...";
        }

        private final String formatScaled(long bytes, boolean si) {
            int unit = si ? 1000 : 1024;
            if (bytes < unit) {
                return String.valueOf(bytes);
            }
            // exp is the floor of the base-unit logarithm, so 3072 gives exp 1 and 3072 / 1024 =
            // 3.0, printed as "3.00" with the default locale's decimal separator; values below
            // unit skip this and print as plain integers.
            int exp = (int) (Math.log(bytes) / Math.log(unit));
            return String.format("%.2f", bytes / Math.pow(unit, exp));
        }

        /**
         * Format a duration in milliseconds as {@code hh:mm:ss}, or as
         * {@code mm:ss} when it is shorter than an hour.
         */
        public final String formatTimeHms(long millis) {
            // For 3,725,000 ms this gives hours 1, remainder 125,000, minutes 2 and seconds 5,
            // which formats as "01:02:05".
            int hoursInteger = (int) (millis / 3600000);
            long remainder = millis % 3600000;
            // The cast applies to remainder before the division, which is harmless because
            // remainder is always below 3,600,000 and fits in an int.
            int minutesInteger = (int) remainder / 60000;
            int secondsInteger = (int) (remainder % 60000 / 1000);

            String hourString = hoursInteger + "";
            String minuteString = minutesInteger + "";
            String secondString = secondsInteger + "";
            if (secondsInteger < 10) {
                secondString = "0" + secondsInteger;
            }
            if (minutesInteger < 10) {
                minuteString = "0" + minutesInteger;
            }
            if (hoursInteger < 10) {
                hourString = "0" + hoursInteger;
            }
            // Hours are dropped when zero, so 65,000 ms gives "01:05"; hours of 10 or more are
            // printed without padding and are not wrapped at 24.
            if (hoursInteger <= 0) {
                return minuteString + ":" + secondString;
            }
            return hourString + ":" + minuteString + ":" + secondString;
        }
    }

    public static final Formatter Companion = new Formatter();
}
