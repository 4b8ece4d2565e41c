/*
 * Lists analytics events for a camera list screen and a camera player screen, each paired with the
 * fixed string name passed to its constructor. getValue() returns that string to meet the
 * EventName interface, so any constant can be passed where an EventName is expected.
 */
package app.analytics3;

import tracking.EventName;

public enum AnalyticsEvent implements EventName {
    CAMS_SCREEN_SHOW("ExtCamsScreenShow"),
    CAMS_LIST_CLICK("ExtYardCamsListClick"),
    CAMS_ITEM_CLICK("ExtYardCamsItemClick"),

    YARD_PLAYER_CAMS("ExtYardPlayerCams"),
    YARD_PLAYER_CAMS_DATE_PICKER_CLICK("ExtYardCamsDatePickerClick"),
    YARD_PLAYER_CAMS_DATE_PICKER_OK("ExtYardCamsDatePickerOk"),
    YARD_PLAYER_CAMS_PLAY_CLICK("ExtYardCamsPlayClick"),
    YARD_PLAYER_CAMS_PAUSE_CLICK("ExtYardCamsPauseClick"),
    YARD_PLAYER_CAMS_SCROLL_LIVE("ExtYardCamsScrollLive"),
    YARD_PLAYER_CAMS_LIVE_CLICK("ExtYardCamsLiveClick"),
    YARD_PLAYER_CAMS_CHANGE_SPEED("ExtYardCamsChangeSpeed"),
    YARD_PLAYER_CAMS_FULL_SCREEN("ExtYardCamsFullScreen"),
    YARD_PLAYER_CAMS_FULL_SCREEN_EXIT("ExtYardCamsFullScreenExit"),
    YARD_PLAYER_CAMS_SEEK_TIME_BAR("ExtYardCamsSeekTimeBar"),
    YARD_PLAYER_CAMS_PINCH_TIME_BAR("ExtYardCamsPinchTimeBar"),
    YARD_PLAYER_CAMS_PINCH_VIDEO("ExtYardCamsPinchVideo");

    public final String value;

    AnalyticsEvent(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
