/*
 * Holds the ad settings as an immutable object made through its Builder: whether ads are on, the
 * ad unit id and an interval. One instance is kept in a static field as the app-wide current
 * config. Nothing is current until initialize is called on a built instance, and a later call
 * replaces the earlier one.
 */
package ads;

/**
 * The app's ad configuration: built once at start and made current by {@link #initialize()}.
 */
public final class AdConfig {

    /**
     * Only initialize sets this field, and every caller of getCurrent shares it.
     */
    private static AdConfig current;

    private final boolean enabled;
    private final String adUnitId;
    private final int interval;

    private AdConfig(Builder builder) {
        this.enabled = builder.enabled;
        this.adUnitId = builder.adUnitId;
        this.interval = builder.interval;
    }

    /** Makes this the app's ad configuration. */
    public void initialize() {
        current = this;
    }

    /** The app's ad configuration, or null before one is initialised. */
    public static AdConfig getCurrent() {
        return current;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getInterval() {
        return interval;
    }

    public static final class Builder {
        /**
         * Builder fields that are never set keep the Java defaults: ads off, a null unit id and an
         * interval of 0.
         */
        private boolean enabled;
        private String adUnitId;
        private int interval;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder setInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public AdConfig build() {
            // The constructor copies the builder's values at this moment, so later setter calls on
            // the same builder don't change a config that is already built.
            return new AdConfig(this);
        }
    }
}
