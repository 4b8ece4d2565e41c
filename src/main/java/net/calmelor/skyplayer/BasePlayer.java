/*
 * Operations a video player offers: binding to a view, building with request headers, setting a
 * content URL, and controlling playback, speed, muting and position.
 */
package net.calmelor.skyplayer;

import android.view.View;

import java.util.Collections;
import java.util.Map;

/**
 * The video player under PlayerController.
 */
public interface BasePlayer {
    void bindToView(View view);

    void build(Map<String, String> headers);

    /** Builds again with the headers already stored. */
    default void build() {
        build(Collections.emptyMap());
    }

    void setContentUrl(String url);

    void stop();

    void play();

    void pause();

    float getSpeed();

    void setSpeed(float speed);

    long getCurrentPosition();

    boolean isPlaying();

    void destroy();

    void mute();

    void unMute();

    void seekTo(long position);

    boolean rewind(long shift);
}
