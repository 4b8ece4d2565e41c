/*
 * A listener subclass of i_2 that overrides a large set of callbacks, most of which take a b_2.a_2
 * as their first argument. Only the four load callbacks do anything: cancel and error go to loge,
 * while start and completion go to logd along with loadEventInfo.a. Every other override has an
 * empty body and never calls super, so whatever i_2 does for those callbacks is skipped in this
 * class. The class keeps no state of its own.
 */
package net.calmelor.skyplayer.exoplayer

import hb.s_2
import hb.v_2

import java.io.IOException

import kb.i_2

import l9.i1_2
import l9.l1_2
import l9.o0_2
import l9.o_2
import l9.u0_2

import m9.b_2

import na.q_2
import na.t_2

import o9.e_2

import xa.c_2

/**
 * trackSelector goes straight to the i_2 constructor and is not stored here.
 */
internal class ExoDebugLogger(trackSelector: s_2) : i_2(trackSelector) {
    override fun onAudioCodecError(eventTime: b_2.a_2, audioCodecError: Exception) {
    }

    override fun onAudioDecoderInitialized(
        eventTime: b_2.a_2,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
    }

    /**
     * Deprecated with an empty message, so any deprecation warning about this override carries no
     * text.
     */
    @Deprecated("")
    override fun onAudioInputFormatChanged(eventTime: b_2.a_2, format: o0_2) {
    }

    override fun onAudioPositionAdvancing(eventTime: b_2.a_2, playoutStartSystemTimeMs: Long) {
    }

    override fun onAudioSinkError(eventTime: b_2.a_2, audioSinkError: Exception) {
    }

    override fun onAvailableCommandsChanged(eventTime: b_2.a_2, commands: l1_2.a_2) {
    }

    /**
     * Overload chosen by the second parameter type; the cueGroup version further down is also
     * empty.
     */
    @Deprecated("")
    override fun onCues(eventTime: b_2.a_2, cues: MutableList<na.a_2>) {
    }

    @Deprecated("")
    override fun onDecoderDisabled(eventTime: b_2.a_2, trackType: Int, decoderCounters: e_2) {
    }

    @Deprecated("")
    override fun onDecoderEnabled(eventTime: b_2.a_2, trackType: Int, decoderCounters: e_2) {
    }

    @Deprecated("")
    override fun onDecoderInitialized(
        eventTime: b_2.a_2,
        trackType: Int,
        decoderName: String,
        initializedTimestampMs: Long
    ) {
    }

    @Deprecated("")
    override fun onDecoderInputFormatChanged(eventTime: b_2.a_2, trackType: Int, format: o0_2) {
    }

    override fun onDeviceInfoChanged(eventTime: b_2.a_2, deviceInfo: o_2) {
    }

    override fun onDeviceVolumeChanged(eventTime: b_2.a_2, volume: Int, muted: Boolean) {
    }

    @Deprecated("")
    override fun onDrmSessionAcquired(eventTime: b_2.a_2) {
    }

    /**
     * Unlike most callbacks here, it receives the player and a b_2.b_3 rather than a b_2.a_2.
     */
    override fun onEvents(player: l1_2, events: b_2.b_3) {
    }

    override fun onLoadCanceled(eventTime: b_2.a_2, loadEventInfo: q_2, mediaLoadData: t_2) {
        // Logs a fixed message and nothing from the load arguments.
        loge("onLoadCanceled")
    }

    override fun onLoadCompleted(eventTime: b_2.a_2, loadEventInfo: q_2, mediaLoadData: t_2) {
        // loadEventInfo.a is put into the message through its string form.
        logd("onLoadCompleted ${loadEventInfo.a}")
    }

    override fun onLoadError(
        eventTime: b_2.a_2,
        loadEventInfo: q_2,
        mediaLoadData: t_2,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // Only the exception's string form is logged; wasCanceled and the load data are ignored.
        loge("onLoadError $error")
    }

    override fun onLoadStarted(eventTime: b_2.a_2, loadEventInfo: q_2, mediaLoadData: t_2) {
        logd("onLoadStarted ${loadEventInfo.a}")
    }

    @Deprecated("")
    override fun onLoadingChanged(eventTime: b_2.a_2, isLoading: Boolean) {
    }

    /**
     * Declared without override, so this and the other plain functions below do not override
     * anything in i_2 and run only if called directly.
     */
    fun onMaxSeekToPreviousPositionChanged(eventTime: b_2.a_2, maxSeekToPreviousPositionMs: Long) {
    }

    override fun onMediaMetadataChanged(eventTime: b_2.a_2, mediaMetadata: u0_2) {
    }

    override fun onPlayerErrorChanged(eventTime: b_2.a_2, error: i1_2?) {
    }

    override fun onPlayerReleased(eventTime: b_2.a_2) {
    }

    @Deprecated("")
    override fun onPlayerStateChanged(eventTime: b_2.a_2, playWhenReady: Boolean, playbackState: Int) {
    }

    /**
     * Takes the same u0_2 type as onMediaMetadataChanged but is a separate function that does not
     * override anything.
     */
    fun onPlaylistMetadataChanged(eventTime: b_2.a_2, mediaMetadata: u0_2) {
    }

    @Deprecated("")
    override fun onPositionDiscontinuity(eventTime: b_2.a_2, reason: Int) {
    }

    fun onSeekBackIncrementChanged(eventTime: b_2.a_2, seekBackIncrementMs: Long) {
    }

    fun onSeekForwardIncrementChanged(eventTime: b_2.a_2, seekForwardIncrementMs: Long) {
    }

    @Deprecated("")
    override fun onSeekProcessed(eventTime: b_2.a_2) {
    }

    @Deprecated("")
    override fun onSeekStarted(eventTime: b_2.a_2) {
    }

    fun onTrackSelectionParametersChanged(eventTime: b_2.a_2, parameters: v_2) {
    }

    override fun onVideoCodecError(eventTime: b_2.a_2, videoCodecError: Exception) {
    }

    override fun onVideoDecoderInitialized(
        eventTime: b_2.a_2,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long
    ) {
    }

    override fun onVideoFrameProcessingOffset(
        eventTime: b_2.a_2,
        totalProcessingOffsetUs: Long,
        frameCount: Int
    ) {
    }

    @Deprecated("")
    override fun onVideoInputFormatChanged(eventTime: b_2.a_2, format: o0_2) {
    }

    @Deprecated("")
    override fun onVideoSizeChanged(
        eventTime: b_2.a_2,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
    }

    /**
     * Overload of onCues taking a c_2.
     */
    override fun onCues(eventTime: b_2.a_2, cueGroup: c_2) {
    }
}
