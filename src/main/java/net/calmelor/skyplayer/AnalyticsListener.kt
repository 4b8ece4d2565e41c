/*
 * Callbacks through which the player reports user actions and failures, one method per event. Only
 * the loading error, the decoder error and the speed change carry a value, each as a string.
 */
package net.calmelor.skyplayer

/**
 * The host's analytics of the player's use.
 */
interface AnalyticsListener {
    fun onLoadingError(error: String)
    fun onPlayerDecoderError(error: String)
    fun onPause()
    fun onPlay()
    fun onRealtimeToHls()
    fun onArchive()
    fun onLive()
    fun onToLiveScrolled()
    fun onNextEvent()
    fun onPrevEvent()
    fun onTimeBarSeek()
    fun onTimeBarPinch()
    fun onVideoPinch()
    fun onSpeedChanged(speed: String)
    fun onEventsListOpened()
    fun onEventSelected()
    fun onSeekByScreen()
    fun onTimeFromPickerSelected()
    fun onFullScreenEntered()
    fun onFullScreenExited()
}
