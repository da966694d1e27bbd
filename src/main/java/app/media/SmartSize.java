/*
 * Holds a Size together with its longer and shorter side, both fixed at construction, so sizes can
 * be compared without regard to portrait or landscape.
 */
package app.media;

import android.util.Size;

/**
 * Convenience wrapper around {@link Size} that also exposes the long-side /
 * short-side decomposition for orientation-agnostic comparisons.
 */
public final class SmartSize {

    private Size size;
    private int longSide;
    private int shortSide;

    public SmartSize(int width, int height) {
        this.size = new Size(width, height);
        // For 1080x1920 this gives longSide 1920 and shortSide 1080, the same values as for
        // 1920x1080.
        this.longSide = Math.max(this.size.getWidth(), this.size.getHeight());
        this.shortSide = Math.min(this.size.getWidth(), this.size.getHeight());
    }

    public final int getLongSide() { return longSide; }

    public final int getShortSide() { return shortSide; }

    public final Size getSize() { return size; }

    @Override
    public String toString() {
        return "SmartSize(" + this.longSide + "x" + this.shortSide + ")";
    }
}
