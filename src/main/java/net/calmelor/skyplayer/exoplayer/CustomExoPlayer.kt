/*
 * Wraps an ExoPlayer behind BasePlayer: build assembles it from a renderers factory, a shared
 * track selector, a fixed load control and a shared bandwidth meter, all chosen by
 * selectorVariant, and setContentUrl feeds it an RTSP or HLS source. Player callbacks go through
 * playerEventListener, which forwards state changes to PlayerIntListener and sends errors to
 * handleError. handleError either reports to PlayerRebuildListener or, on decoder start failure,
 * rebuilds exo with another decoder variant. exo is lateinit, so build must run before any other
 * call, and after a rebuild a PlayerView must be bound again to show the new instance.
 */
package net.calmelor.skyplayer.exoplayer

import android.content.Context
import android.view.View
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.google.common.collect.ImmutableList
import net.calmelor.skyplayer.BasePlayer
import net.calmelor.skyplayer.PlayerIntListener
import net.calmelor.skyplayer.PlayerRebuildListener

/**
 * useQualityVariant only picks the starting selectorVariant; decoder failures later overwrite it
 * through restartPlayer.
 */
class CustomExoPlayer(
    private val context: Context,
    private val listener: PlayerIntListener,
    private val playerRebuildListener: PlayerRebuildListener,
    useQualityVariant: Boolean = false
) : BasePlayer {
    /**
     * Assigned by build and replaced by restartPlayer; any method called before the first build
     * throws UninitializedPropertyAccessException.
     */
    lateinit var exo: ExoPlayer

    /**
     * Scratch object that getPeriod fills on each getCurrentPosition call, so no Period is
     * allocated per call.
     */
    private val period: Timeline.Period = Timeline.Period()
    /**
     * build ignores an empty map, so the last non-empty headers stay in use for later HLS sources
     * and rebuilds.
     */
    private var headers: Map<String, String> = emptyMap()
    /**
     * Incremented on every player error and reset to zero whenever playWhenReady turns true; e.g.
     * on the fifth error in a row, 5 is not below 5, so playWhenReady is no longer forced on.
     */
    private var errorCnt = 0


    /**
     * Вариант настроек плеера:
     * 1 - максимальный поддерживаемый битрейт,
     * 2 - минимальный битрейт,
     * 3 - программный декодер H264,
     * иначе настройки по умолчанию
     */
    private var selectorVariant: Int = if (useQualityVariant) {
        // -1 matches neither a case in getTrackSelectorParameters nor the == 3 check in build, so
        // it gives default track parameters and the first listed decoder.
        1
    } else {
        -1
    }

    /**
     * Если получили ошибку от декодера HW
     * То устанавливаем его в значение true
     */
    private var isDecoderErrorHW = false

    /**
     * Если получили ошибку от декодера SW
     * То устанавливаем его в значение true
     */
    private var isDecoderErrorSW = false

    /**
     * Используется для отслеживания попытки
     * переключиться на альтернативный сервис
     */
    private var isAlternativeUrl = false

    /**
     * The same meter is passed to every ExoPlayer that build creates, so one instance serves the
     * player before and after a rebuild.
     */
    private val defaultBandwidthMeter: DefaultBandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

    /**
     * Created once and reused by every build; getTrackSelector overwrites its parameters each
     * time.
     */
    private val trackSelector: DefaultTrackSelector by lazy {
        DefaultTrackSelector(context, getVideoTrackSelectionFactory()).apply {
            setParameters(parameters.buildUpon().build())
        }
    }
    /**
     * Only three callbacks do any work; the rest are empty. Added in setupListeners and removed in
     * restartPlayer before release.
     */
    private val playerEventListener = object : Player.Listener {

        // Maps each of the four playback states one-to-one onto PlayerIntListener calls.
        override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> listener.onVideoSourceBuffering()
                Player.STATE_READY -> listener.onVideoSourceReady()
                Player.STATE_ENDED -> listener.onVideoSourceEnded()
                Player.STATE_IDLE -> listener.onVideoSourceIdle()
            }
        }

        // The counter is bumped before handleError runs, so the retry flag is set even for errors
        // that handleError then answers with stop or a rebuild.
        override fun onPlayerError(error: PlaybackException) {
            errorCnt++

            if (errorCnt < 5) {
                exo.playWhenReady = true
            }
            handleError(error)
        }

        // Reports a pause as Player.STATE_BUFFERING and a resume as Player.STATE_READY, passing
        // state constants instead of a boolean; a resume also clears the error count.
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (!playWhenReady) {
                listener.onPlayWhenReadyChanged(Player.STATE_BUFFERING)
            } else {
                errorCnt = 0
                listener.onPlayWhenReadyChanged(Player.STATE_READY)
            }
        }

        override fun onEvents(player: Player, events: Player.Events) {}
        override fun onIsLoadingChanged(isLoading: Boolean) {}
        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
        override fun onTracksChanged(tracks: Tracks) {}
        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
        override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}
        override fun onIsPlayingChanged(isPlaying: Boolean) {}
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
        override fun onRepeatModeChanged(repeatMode: Int) {}
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
        override fun onSurfaceSizeChanged(width: Int, height: Int) {}
        override fun onVideoSizeChanged(videoSize: VideoSize) {}
        override fun onVolumeChanged(volume: Float) {}
        override fun onAudioSessionIdChanged(audioSessionId: Int) {}
        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
        override fun onCues(cues: List<Cue>) {}
        override fun onCues(cues: CueGroup) {}
        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
        override fun onLoadingChanged(isLoading: Boolean) {}
        override fun onMetadata(metadata: Metadata) {}
        override fun onPositionDiscontinuity(@Player.DiscontinuityReason reason: Int) {}
        override fun onPlayerStateChanged(
            playWhenReady: Boolean,
            @Player.State playbackState: Int
        ) {
        }

        override fun onRenderedFirstFrame() {}
        override fun onPlayerErrorChanged(error: PlaybackException?) {}
        override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
        override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
        override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
    }

    /**
     * Throws ClassCastException unless the view is a PlayerView; focus is requested before the
     * player is attached.
     */
    override fun bindToView(view: View) {
        view.requestFocus()
        (view as PlayerView).player = exo
    }

    /**
     * Variant 1 forces the highest bitrate, 2 the lowest, and 3 uses the software-decoder factory
     * with default track parameters. Listeners are attached only after the new instance is
     * assigned to exo.
     */
    override fun build(headers: Map<String, String>) {
        if (headers.isNotEmpty()) {
            this.headers = headers
        }

        exo = ExoPlayer.Builder(context, getRenderersFactory(selectorVariant == 3))
            .setTrackSelector(getTrackSelector(selectorVariant))
            .setLoadControl(buildLoadControl())
            .setBandwidthMeter(defaultBandwidthMeter)
            .build()
        setupListeners()
    }

    /**
     * Clears old items, attaches the source chosen by URL scheme, prepares and seeks to the start
     * of window 0. playWhenReady is left unchanged, so playback starts only if it is already true
     * or play is called.
     */
    override fun setContentUrl(url: String) {
        exo.apply {
            clearMediaItems()
            setMediaSource(getMediaSource(url))
            prepare()
            seekTo(0, 0L)
        }
    }

    override fun stop() {
        exo.stop()
    }

    /**
     * prepare is repeated so playback can resume after stop, which leaves the player idle.
     */
    override fun play() {
        with(exo) {
            prepare()
            playWhenReady = true
        }
    }

    /**
     * Clearing isAlternativeUrl makes the next generic error go to onRebuild again instead of
     * onSourceError.
     */
    override fun pause() {
        exo.playWhenReady = false
        isAlternativeUrl = false
    }

    override fun getSpeed() = exo.playbackParameters.speed

    override fun setSpeed(speedToSet: Float) {
        exo.playbackParameters = PlaybackParameters(speedToSet)
    }

    /**
     * Returns the position relative to the period start instead of the window. E.g. position 5000
     * ms with positionInWindowUs -2_000_000 gives offset -2000 ms and a result of 7000.
     */
    override fun getCurrentPosition(): Long {
        val currentPosition = exo.currentPosition
        val timeline = exo.currentTimeline
        if (!timeline.isEmpty) {
            val currentPeriod = timeline.getPeriod(exo.currentPeriodIndex, period, false)
            val windowOffsetUs = currentPeriod.positionInWindowUs
            val windowOffsetMs = Util.usToMs(windowOffsetUs)
            return currentPosition - windowOffsetMs
        }
        return currentPosition
    }

    override fun isPlaying(): Boolean = exo.isPlaying

    /**
     * Listeners are not removed here; after release this instance cannot be used until build runs
     * again.
     */
    override fun destroy() {
        exo.stop()
        exo.release()
    }

    override fun mute() {
        exo.setVolume(MUTE)
    }

    override fun unMute() {
        exo.setVolume(UNMUTE)
    }


    override fun seekTo(positionToSeek: Long) {
        exo.seekTo(positionToSeek)
    }

    /**
     * shift may be negative, and only a target at or after zero is applied. E.g. position 3000
     * with shift -5000 gives -2000, so nothing is seeked and false is returned. No upper bound is
     * checked.
     */
    override fun rewind(shift: Long): Boolean {
        val hasShift = (exo.currentPosition + shift) >= 0L
        if (hasShift) {
            val desiredSeek = exo.currentPosition + shift
            exo.seekTo(desiredSeek)
        }

        return hasShift
    }

    /**
     * Keeps 15 to 60 s buffered, starts after 1 s of media, resumes after 5 s following a
     * rebuffer, and retains 20 s of back buffer counted from a keyframe.
     */
    private fun buildLoadControl(): LoadControl {
        return DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                15000,
                60000,
                1000,
                5000
            )
            .setBackBuffer(20000, true)
            .build()
    }

    private fun getMediaItem(url: String?): MediaItem {
        return MediaItem.Builder()
            .setUri(url)
            .build()
    }

    /**
     * Both force flags are set explicitly because the selector is shared, so a flag left by an
     * earlier variant is cleared.
     */
    private fun getQualityParam(auto: Boolean): DefaultTrackSelector.Parameters {
        return with(trackSelector.buildUponParameters()) {
            if (auto) {
                setForceHighestSupportedBitrate(true)
                setForceLowestBitrate(false)
            } else {
                setForceHighestSupportedBitrate(false)
                setForceLowestBitrate(true)
            }
            build()
        }
    }

    /**
     * Headers become default request properties on every HTTP request. With chunkless preparation
     * off, media segments are loaded while preparing to learn the formats.
     */
    private fun buildSourceFactory(headers: Map<String, String>): MediaSource.Factory {
        val headersModel = DefaultHttpDataSource.Factory().setUserAgent(USER_AGENT).apply {
            setDefaultRequestProperties(headers)
        }

        return HlsMediaSource.Factory(headersModel).setAllowChunklessPreparation(false)
    }

    /**
     * RTP is forced over TCP interleaved in the RTSP connection instead of UDP.
     */
    private fun buildRtspSourceFactory(): RtspMediaSource.Factory {
        return RtspMediaSource.Factory()
            .setUserAgent(USER_AGENT)
            .setForceUseRtpTcp(true)
            .setDebugLoggingEnabled(false)
    }

    /**
     * Case-sensitive prefix check: any URL starting with lowercase rtsp, rtsps included, uses
     * RTSP; everything else is treated as HLS.
     */
    private fun getMediaSource(url: String) = if (url.startsWith(RTSP)) {
        buildRtspSourceFactory().createMediaSource(getMediaItem(url))
    } else {
        buildSourceFactory(headers).createMediaSource(getMediaItem(url))
    }

    /**
     * Only the else branch stops the player and sets isAlternativeUrl. The first such error goes
     * to onRebuild, and a second one before pause goes to onSourceError with the numeric code.
     */
    private fun handleError(exception: PlaybackException) {
        when (exception.errorCode) {
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> listener.onErrorBehindLiveWindow(getCurrentPosition())
            PlaybackException.ERROR_CODE_DECODING_FAILED -> playerRebuildListener.onRebuildWithLowQuality(
                exception.errorCodeName
            )
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> playerRebuildListener.onNotAvailable(
                exception.errorCodeName
            )
            PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE -> playerRebuildListener.onStreamNotFound(
                exception.errorCodeName
            )
            // Passes the name of the decoder that failed to start when the cause carries it,
            // otherwise the error code name.
            PlaybackException.ERROR_CODE_DECODER_INIT_FAILED -> decodeVideo((exception.cause as? MediaCodecRenderer.DecoderInitializationException)?.codecInfo?.name ?: exception.errorCodeName)

            else -> {
                if (!isAlternativeUrl) {
                    playerRebuildListener.onRebuild(exception.errorCodeName)
                } else {
                    playerRebuildListener.onSourceError(exception.errorCode)
                }
                isAlternativeUrl = true
                stop()
            }
        }
    }

    /**
     * Декодирование видео в зависимости от ошибки
     * @param url - имя декодера, не сумевшего стартовать, иначе имя кода ошибки плеера
     * Если ошибка уже была и у SW, и у HW декодера,
     * то сообщаем об ошибке декодера, иначе
     * пересоздаем плеер с другим декодером
     */
    private fun decodeVideo(url: String) {
        // E.g. a hardware decoder fails, so decodeHW sets its flag and rebuilds with variant 3,
        // which picks the Google H264 decoder if one is listed. If that one fails too, decodeSW
        // sets its flag and rebuilds with variant 1. A third failure finds both flags set and
        // reaches onDecoderError.
        if (isDecodingOptionsChecked()) {

            with(playerRebuildListener) {
                onDecoderError(url)
            }
        } else {
            if (isCodecGoogle(url)) {
                decodeSW(url)
            } else {
                decodeHW(url)
            }
        }
    }

    /**
     * Substring match anywhere in the decoder name.
     */
    private fun isCodecGoogle(url: String) = url.contains("OMX.google.h264")

    private fun isDecodingOptionsChecked(): Boolean {
        return isDecoderErrorSW && isDecoderErrorHW
    }

    /**
     * The player is rebuilt before the listener is told, so the listener's handler already sees
     * the new exo.
     */
    private fun decodeSW(url: String) {
        isDecoderErrorSW = true
        restartPlayer(1)
        playerRebuildListener.onRebuild(url)
    }


    private fun decodeHW(url: String) {
        isDecoderErrorHW = true
        restartPlayer(3)
        playerRebuildListener.onRebuild(url)
    }

    /**
     * Пересоздание Exo плеера с новыми настройками
     *
     * @param variant - вариант переключения
     * Пересоздаем плеер с альтернативными
     * настройками декодера
     */
    private fun restartPlayer(variant: Int) {
        selectorVariant = variant
        with(exo) {
            stop()
            removeListener(playerEventListener)
            release()
        }
        build()
    }

    /**
     * Raises quality only after 7 s of buffer, lowers it if less than 10 s is buffered, keeps 10 s
     * when discarding, and budgets 80% of estimated bandwidth.
     */
    private fun getVideoTrackSelectionFactory() = AdaptiveTrackSelection.Factory(
        7000,
        10000,
        10000,
        0.80f
    )

    /**
     * The selector always returns at most one decoder per MIME type, audio included. E.g.
     * [c2.hw.avc, OMX.google.h264.decoder] in software mode picks index 1; with no Google entry,
     * index stays 0. Extension renderers, if present, are tried before built-in ones.
     */
    private fun getRenderersFactory(softwareDecoder: Boolean) = DefaultRenderersFactory(this.context).apply {
        setMediaCodecSelector { mimeType, requiresSecureDecoder, requiresTunnelingDecoder: Boolean ->
            val decoderInfos = MediaCodecUtil.getDecoderInfos(
                mimeType,
                requiresSecureDecoder,
                requiresTunnelingDecoder
            )

            // An empty list means no decoder is offered for that MIME type.
            if (decoderInfos.isEmpty()) {
                return@setMediaCodecSelector emptyList()
            }

            if (softwareDecoder) {
                // Берем последний программный декодер Google H264, иначе первый в списке
                var googleIndex = 0
                for (i in decoderInfos.indices) {
                    val codec = decoderInfos[i].name
                    if (codec.contains("OMX.google.h264")) {
                        googleIndex = i
                    }
                }

                return@setMediaCodecSelector ImmutableList.of(decoderInfos[googleIndex])
            } else {
                return@setMediaCodecSelector ImmutableList.of(decoderInfos[0])
            }
        }

        setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
    }

    /**
     * Copies the shared selector's current parameters, so force flags set by an earlier variant
     * carry over.
     */
    private fun buildDefaultParam(): DefaultTrackSelector.Parameters {
        return trackSelector.buildUponParameters().build()
    }

    /**
     * Mutates the shared selector and returns that same instance.
     */
    private fun getTrackSelector(selectorParam: Int): DefaultTrackSelector {
        trackSelector.setParameters(getTrackSelectorParameters(selectorParam))
        return trackSelector
    }

    private fun getTrackSelectorParameters(param: Int): DefaultTrackSelector.Parameters {
        return when (param) {
            1 -> getQualityParam(true)
            2 -> getQualityParam(false)
            else -> buildDefaultParam()
        }
    }

    /**
     * Called once per build on the newly created exo.
     */
    private fun setupListeners() {
        exo.addListener(playerEventListener)
    }

    /**
     * USER_AGENT is sent by both the HLS and RTSP factories; MUTE and UNMUTE are player volumes 0
     * and 1.
     */
    companion object {
        private const val MUTE = 0f
        private const val UNMUTE = 1f
        private const val RTSP = "rtsp"
        private const val USER_AGENT =
            "skyplayer"
    }
}
