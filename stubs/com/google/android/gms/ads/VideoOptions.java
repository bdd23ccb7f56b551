// A stand-in for AdMob's VideoOptions.
package com.google.android.gms.ads;

public final class VideoOptions {
    /**
     * AdMob offers getStartMuted() instead of this public field.
     */
    public final boolean startMuted;

    VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static final class Builder {
        private boolean startMuted;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(startMuted);
        }
    }
}
