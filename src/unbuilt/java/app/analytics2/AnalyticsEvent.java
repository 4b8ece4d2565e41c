/*
 * Analytics event constants, each carrying the exact name string that getValue returns; for
 * example, EXT_YARD_STORIES_CLOSE gives "ExtYardStoriesClose".
 */
package app.analytics2;

import app.events.NamedEvent;

public enum AnalyticsEvent implements NamedEvent {
    EXT_YARD_STORIES_CLICK("ExtYardStoriesClick"),
    EXT_YARD_STORIES_CLOSE("ExtYardStoriesClose"),
    EXT_SERVICES_CLICKED_BY_SERVICE("ExtServicesClickedByService");
    
    public final String value;

    @Override
    public final String getValue() {
        return this.value;
    }

    AnalyticsEvent(String str) {
        this.value = str;
    }
}
