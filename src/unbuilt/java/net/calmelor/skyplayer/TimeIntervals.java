/*
 * Two fixed presets, five-minute and one-minute. Each pairs a tick spacing in milliseconds with a
 * larger span value on the same scale and a list of label settings taken from TimeIntervalsKt. The
 * fields are private and are read through the three getters.
 */
package net.calmelor.skyplayer;

import c2.CollectionUtils;

import java.util.List;

/**
 * Специфические настройки для временной отметки
 */
public enum TimeIntervals {
    /**
     * Настройки для пятиминутного интервала
     */
    MIN5(5 * 60 * 1000,
            30 * 60 * 1000,
            CollectionUtils.listOf(new LabelSetting[]{
                    TimeIntervalsKt.min5Label1,
                    TimeIntervalsKt.min5Label2,
                    TimeIntervalsKt.min5Label3,
                    TimeIntervalsKt.min5Label4})),

    /**
     * Настройки для минутного интервала
     */
    MIN1(1 * 60 * 1000,
            5 * 60 * 1000,
            CollectionUtils.listOf(new LabelSetting[]{
                    TimeIntervalsKt.min1Label1,
                    TimeIntervalsKt.min1Label2}));

    /**
     * Интервал между штрихами, миллисекунды
     */
    private final long intervalMs;

    /**
     * Second constructor value, in the same millisecond scale as intervalMs: 1,800,000 for MIN5
     * (six intervals) and 300,000 for MIN1 (five intervals).
     */
    private final long isLongIndicator;
    private final List<LabelSetting> labelSettings;

    TimeIntervals(long intervalMs, long isLongIndicator, List<LabelSetting> labelSettings) {
        this.intervalMs = intervalMs;
        this.isLongIndicator = isLongIndicator;
        this.labelSettings = labelSettings;
    }

    /**
     * Returns 300,000 for MIN5 and 60,000 for MIN1.
     */
    public final long getIntervalMs() {
        return this.intervalMs;
    }

    /**
     * Holds four label settings for MIN5 and two for MIN1, in declaration order.
     */
    public final List<LabelSetting> getLabelSettings() {
        return this.labelSettings;
    }

    /**
     * Returns the long span value stored from the second constructor argument, not a flag.
     */
    public final long isLongIndicator() {
        return this.isLongIndicator;
    }
}
