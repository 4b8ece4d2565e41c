/*
 * Holds only compile-time constants for a time bar view: public limits for indicator distance,
 * plus private defaults, alpha values and ratios; the class has no methods or state, so no call
 * order applies.
 */
package net.calmelor.skyplayer.views;

public final class TimeBarViewKt {
    /**
     * The default of 20 lies inside the 10 to 80 range set by the MAX and MIN constants.
     */
    public static final float INDICATOR_DISTANCE_DEFAULT = 20.0f;
    public static final float INDICATOR_DISTANCE_MAX = 80.0f;
    public static final float INDICATOR_DISTANCE_MIN = 10.0f;
    private static final int ALPHA_FUTURE_INDICATOR = 50;
    private static final int ALPHA_SHORT_INDICATOR = 200;
    private static final float DEFAULT_EVENT_WIDTH = 5.0f;
    private static final float DEFAULT_INDICATOR_WIDTH = 1.0f;
    /**
     * The long ratio of 0.25 is larger than the short ratio of 0.17.
     */
    private static final float DEFAULT_LONG_INDICATOR_RATIO = 0.25f;
    private static final int DEFAULT_MAX_TIME = 3600000;
    private static final float DEFAULT_SHORT_INDICATOR_RATIO = 0.17f;
    private static final float DEFAULT_SHORT_INDICATOR_WIDTH = 1.0f;
    private static final float DEFAULT_TEXT_SIZE = 14.0f;
    private static final int DEFAULT_VIEW_WIDTH = 20000000;
    private static final float EVENT_MIN_WIDTH = 5.0f;
    private static final float EVENT_RATIO = 0.6f;
    private static final float HORIZONTAL_RATIO = 0.5f;
    private static final float TEXT_LINE_RATIO = 0.7f;
}
