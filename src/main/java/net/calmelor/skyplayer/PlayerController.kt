/*
 * Drives one video player between live and archive playback and publishes record intervals,
 * timeline events and a maximum playback speed as state flows. The absolute playing time is
 * derived as startTime plus the player position, so every seek resets startTime before the player
 * position restarts from zero. Seeks and event jumps run through playTime, then setTimePlayer,
 * which chooses playLive (and so toLive) or playArchive (and so loadArchive). Player and rebuild
 * callbacks are relayed to the optional view, analytics and access listeners. init() must run
 * before any call that touches basePlayer.
 */
package net.calmelor.skyplayer

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.text.format.DateUtils
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize
import net.calmelor.skyplayer.exoplayer.CustomExoPlayer
import net.calmelor.skyplayer.views.PlayState
import net.calmelor.skyplayer.views.PlayerViewListener

class PlayerController(
    private val context: Context,
    private val videoSource: VideoSource,
    private val playerConfig: PlayerConfig,
) {
    /**
     * Starts empty with NOT_UPDATED; updateEvents merges into this value rather than replacing it.
     */
    private val _eventsInfo = MutableStateFlow(EventsInfo(listOf(), LoadingStatus.NOT_UPDATED))

    private val _recordIntervals = MutableStateFlow<List<RecordInterval>>(listOf())
    /**
     * Stays DOUBLE_FAST until the first video size change is reported.
     */
    private val _maxSpeedVideo = MutableStateFlow(Speed.DOUBLE_FAST)
    private val maxSpeedVideo: StateFlow<Speed> = _maxSpeedVideo

    /**
     * Receives failure callbacks from the player built in init() and from the replacement player
     * built on a low-quality rebuild.
     */
    private val playerRebuildListener = object : PlayerRebuildListener {
        override fun onNotAvailable(error: String) {
            viewListener?.onConnectionError()
            analyticsListener?.onLoadingError(error)
            // Live failures retry at lower quality, while archive failures reload the stream at
            // the current playing time.
            if (playingLive) {
                onRebuildWithLowQuality(error)
            } else {
                playTime(getPlayingTime())
            }
        }

        override fun onRebuild(error: String) {
            // The player is bound and live restarted only when a view with a playerView is
            // attached; otherwise only the error is reported.
            viewListener?.playerView?.run {
                basePlayer.bindToView(this)
                playLive()
            }
            analyticsListener?.onLoadingError(error)
        }

        // Stops the timeline, schedules a retry 30 s further on in time, and marks the archive as
        // stopping now.
        override fun onStreamNotFound(error: String) {
            viewListener?.onStreamNotFound()
            updateTimelineTimer.cancel()
            updatePlayTime()
            stopArchiveTime = getSystemTime()
        }

        override fun onSourceError(code: Int) {
            viewListener?.onUnidentifiedError(code)
        }

        override fun onDecoderError(error: String) {
            viewListener?.onErrorPlaying()
            analyticsListener?.onPlayerDecoderError(error)
        }

        override fun onRebuildWithLowQuality(error: String) {
            // The replacement player gets the extra true argument and this listener. The size
            // listener must be added again because it was attached to the previous player's exo.
            basePlayer = CustomExoPlayer(context, PlayerListener(), this, true)
            basePlayer.build(videoSource.headers)
            (basePlayer as CustomExoPlayer).exo.addListener(sizeVideoListener)
            onRebuild(error)
        }
    }

    private val updatePlayTimeHandler = Handler()
    private val liveFallbackHandler = Handler()
    /**
     * The 1 ms tick interval and empty onTick leave only onFinish in use: it refreshes the
     * timeline every 10 s and calls start() again, so updates repeat until cancel().
     */
    private val updateTimelineTimer = object : CountDownTimer(TIMELINE_UPDATE_PERIOD_MS, 1) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            updateTimeline()
            start()
        }
    }

    private var viewListener: PlayerViewListener? = null
    private var analyticsListener: AnalyticsListener? = null
    private var accessListener: AccessListener? = null
    private var rewindArchiveCallback: RewindArchiveCallback? = null
    private var timeBarListener: TimeBarListener? = null
    /**
     * Read from playerConfig on first use only, so later changes to playerConfig.access are not
     * seen here, unlike onResume, which reads canArchive directly.
     */
    private val accessLive by lazy { playerConfig.access.canLive }
    private val accessArchive by lazy { playerConfig.access.canArchive }
    /**
     * RTSP is used only when the config enables it and the source has a non-empty rtspUrl.
     */
    private val useRtspUrl by lazy { playerConfig.useRtspUrl && videoSource.rtspUrl.isNotEmpty() }
    /**
     * End of the current archive request window, used by playNextEvent to bound event loading.
     */
    private var stopArchiveTime: Long = 0L

    /**
     * The play or pause state to restore in onResume. stop() copies the player's own state here,
     * and pause() forces it to false.
     */
    var isPlaying = true
        private set

    /**
     * Время стартда, в миллисекундах
     */
    var startTime: Long = 0L

    /**
     * Assigned by init() and replaced by onRebuildWithLowQuality.
     */
    lateinit var basePlayer: BasePlayer
    var playingLive = false
    /**
     * Set when the source reports ready or buffering; checkPlayerReady uses it to decide whether
     * to switch to the alternative live URL.
     */
    private var isPlayerReady = false
    private var playingTime: Long = 0L
    /**
     * The anchor for next and previous event navigation; when null, playingTime is used instead.
     */
    private var lastPlayedEventTime: Long? = null

    /**
     * Example: 1280x720 gives DOUBLE_FAST and 1920x1080 gives FAST. 3840x2160 gives DEFAULT, and
     * so does 1920x720, because its height lies outside 721..1520 and its width exceeds 1280.
     */
    private val sizeVideoListener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            _maxSpeedVideo.value = when {
                isDefaultVideoFormat(videoSize.width, videoSize.height) -> Speed.DOUBLE_FAST
                isNormalVideoFormat(videoSize.width, videoSize.height) -> Speed.FAST
                else -> Speed.DEFAULT
            }
        }
    }

    /**
     * @return Максимальная скорость воспроизведения видео
     */
    fun getMaxSpeedVideo() = maxSpeedVideo

    inner class PlayerListener : PlayerIntListener {
        override fun onError(error: String) {
            Log.e(TAG, "onError $error")
        }

        override fun onPlayWhenReadyChanged(state: Int) {
            when (state) {
                // Only READY starts timeline updates and clears the empty-source counter.
                Player.STATE_READY -> {
                    startPeriodicalUpdateTimeline()
                    viewListener?.onPlayStateChanged(PlayState.PLAY)
                    errorEmptySourceCount = DEFAULT_ERROR_EMPTY_SOURCE
                }
                Player.STATE_IDLE, Player.STATE_BUFFERING -> {
                    viewListener?.onPlayStateChanged(PlayState.PAUSE)
                }
            }
        }

        override fun onVideoSourceReady() {
            isPlayerReady = true
            viewListener?.onPlayStateChanged(PlayState.READY)
            lastState = PlayState.READY
        }

        override fun onVideoSourceBuffering() {
            // Buffering also counts as ready, so the 5 s live fallback does not fire once data has
            // started arriving.
            isPlayerReady = true
            viewListener?.onPlayStateChanged(PlayState.BUFFERING)
            lastState = PlayState.BUFFERING
            checkOnLive()
        }

        override fun onVideoSourceIdle() {
            isPlayerReady = false
            lastState = PlayState.ENDED
        }

        override fun onVideoSourceEnded() {
            // The archive counts as ended only when ends that follow buffering reach
            // MAX_COUNT_ERROR_EMPTY_SOURCE. Other ends show ENDED for a fixed archive URL and
            // REWIND otherwise.
            val archiveEnded = checkOnArchiveEnding()
            if (archiveEnded) {
                basePlayer.pause()
                playingLive = true
                viewListener?.onArchiveEnding()
                errorEmptySourceCount = DEFAULT_ERROR_EMPTY_SOURCE
            } else {
                if (videoSource.archiveUrl.isNotEmpty()) {
                    viewListener?.onPlayStateChanged(PlayState.ENDED)
                } else {
                    viewListener?.onPlayStateChanged(PlayState.REWIND)
                }
            }
            lastState = PlayState.ENDED
        }

        override fun onErrorBehindLiveWindow(positionMs: Long) {
            // Converts the player position to absolute time by adding startTime.
            viewListener?.onErrorBehindLiveWindow(startTime + positionMs)
        }
    }

    private var lastState: PlayState = PlayState.ENDED
    /**
     * Reset to 0 on READY and when the archive ends.
     */
    private var errorEmptySourceCount = 0

    /**
     * Cleared by updateStartTime.
     */
    var selectedTime: Long? = playerConfig.currentTime

    companion object {
        private const val TAG = "PlayerController"
        private const val DEFAULT_ERROR_EMPTY_SOURCE = 0
        private const val MAX_COUNT_ERROR_EMPTY_SOURCE = 3
        private const val TIMELINE_UPDATE_PERIOD_MS = 10000L
        private const val EMPTY_ARCHIVE_TIME = 30000L
        private const val DELAY_UPDATING_PLAY_TIME = 30000L
        private const val DEFAULT_VIDEO_WIDTH = 1280
        private const val DEFAULT_VIDEO_HEIGHT = 720
        /**
         * A target time closer than this to now is played live.
         */
        private const val LIVE_OFFSET_MS = 14000L
        private val NORMAL_VIDEO_WIDTH = 1281..2688
        private val NORMAL_VIDEO_HEIGHT = 721..1520

        const val AUTHORIZATION_HEADER = "Authorization"
        private const val VIDEO_SOURCE_UPDATE_PERIOD = 5000L
    }

    /**
     * Must run before any method that uses basePlayer, since that property is lateinit.
     */
    fun init() {
        basePlayer = CustomExoPlayer(context, PlayerListener(), playerRebuildListener)
        basePlayer.build(videoSource.headers)
        (basePlayer as CustomExoPlayer).exo.addListener(sizeVideoListener)
    }

    fun pause() {
        isPlaying = false
        onPause()
    }

    fun play() {
        // Archive playback is muted when the config asks for it; toLive unmutes it again.
        if (playerConfig.isMuteArchive && !playingLive) basePlayer.mute()
        basePlayer.play()
        isPlaying = true
        startPeriodicalUpdateTimeline()
        onPlay()
    }

    /**
     * Binds the player to the view first, then gives the listener the config and this controller.
     */
    fun setViewListener(listener: PlayerViewListener) {
        listener.playerView?.let { basePlayer.bindToView(it) }
        listener.configuration = playerConfig
        listener.playerController = this
        this.viewListener = listener
    }

    fun removeViewListener() {
        this.viewListener = null
    }

    fun addAnalyticsListener(analyticsListener: AnalyticsListener?) {
        this.analyticsListener = analyticsListener
    }

    fun removeAnalyticsListener() {
        this.analyticsListener = null
    }

    fun addAccessListener(listener: AccessListener) {
        this.accessListener = listener
    }

    fun removeAccessListener() {
        this.accessListener = null
    }

    fun addRewindArchiveCallback(callback: RewindArchiveCallback) {
        this.rewindArchiveCallback = callback
    }

    fun removeRewindArchiveCallback() {
        this.rewindArchiveCallback = null
    }

    fun addTimeBarListener(timeBarListener: TimeBarListener?) {
        this.timeBarListener = timeBarListener
    }

    fun removeTimeBarListener() {
        this.timeBarListener = null
    }

    fun getCurrentPosition() = basePlayer.currentPosition

    /**
     * @return Текущий системный таймштамп с учетом смещения архива
     */
    fun getSystemTimeWithOffset() =
        getSystemTime() - videoSource.getArchivePositionOffset(startTime)

    fun changeSpeed(speed: Float) {
        setSpeed(speed)
    }

    fun getSpeed() = basePlayer.speed

    fun setSpeed(speed: Float) {
        basePlayer.speed = speed
    }

    fun getRecordIntervals() = _recordIntervals.value

    /**
     * Обновление данных для шкалы времени
     */
    fun updateRecordIntervals(list: List<RecordInterval>) {
        _recordIntervals.value = list
        viewListener?.recordIntervals = getRecordIntervals()
    }

    fun getEvents() = _eventsInfo.value.events

    fun getEventsInfo() = _eventsInfo

    /**
     * Обновление событий архива для шкалы времени
     */
    fun updateEvents(list: List<TimeEvent>) {
        // Duplicates collapse through TimeEvent equality, and the merged order is not kept. The
        // status reports only whether this call's list was non-empty.
        val mergedEvents = HashSet(list + getEvents()).toList()

        _eventsInfo.value = EventsInfo(
            events = mergedEvents,
            loadingStatus = if (list.isNotEmpty()) LoadingStatus.UPDATED else LoadingStatus.NOT_UPDATED
        )
        viewListener?.events = this.getEvents()
    }

    fun getSnapshotHeader() =
        SnapshotHeader(videoSource.snapshotUrl, videoSource.headers[AUTHORIZATION_HEADER])

    fun loadEvents(timeStart: Long, timeEnd: Long) {
        timeBarListener?.loadEvents(timeStart, timeEnd)
    }

    fun loadRecordIntervals(timeStart: Long, timeEnd: Long) {
        timeBarListener?.loadRecordIntervals(timeStart, timeEnd)
    }

    /**
     * Example: while archive plays (playingLive false), access is granted only by canArchive,
     * whatever canLive is.
     */
    fun checkAccess(): Boolean = (accessLive && playingLive) || (accessArchive && !playingLive)

    /**
     * Останавливает обновление шкалы и таймлайны
     */
    fun stopPeriodicalUpdateTimeline() = updateTimelineTimer.cancel()

    /**
     * Запускает обновление шкалы и таймлайны
     */
    fun startPeriodicalUpdateTimeline() {
        updateTimelineTimer.start()
    }

    /**
     * Обновляет таймлайну и шкалу времени
     */
    fun updateTimeline() {
        // Unlike getPlayingTime, no archive offset is subtracted here and there is no clamp to
        // system time.
        playingTime = startTime + basePlayer.currentPosition
        viewListener?.onUpdateTimeline(playingTime, getSystemTime())
    }

    /**
     * Прокручивает вперед или назад поток,
     * если время прогружено в текущей сессии
     */
    fun rewind(timeMs: Long) {
        // Forward rewind during live play is ignored. In the archive, a successful in-session
        // rewind only shifts playingTime. Other cases reload: rewinding 10 s from live stays under
        // LIVE_OFFSET_MS, so setTimePlayer goes live again, while 20 s opens the archive.
        if (playingLive && timeMs > 0) return
        val isRewindSuccess = basePlayer.rewind(timeMs)
        if (!playingLive && isRewindSuccess) {
            playingTime += timeMs
        } else {
            playTime(playingTime + timeMs)
        }
    }

    // Текущее время воспроизведения, не позже системного
    fun getPlayingTime(): Long {
        // Example: startTime 1000, position 5000 and offset 2000 give 4000, lowered to the system
        // time if that is earlier.
        val offset = videoSource.getArchivePositionOffset(startTime)
        val position = startTime + basePlayer.currentPosition - offset
        return if (position > getSystemTime()) getSystemTime() else position
    }

    /**
     * Pausing always clears the live flag, so a later seek or resume follows the archive rules.
     */
    private fun onPause() {
        playingLive = false
        basePlayer.pause()
        analyticsListener?.onPause()
        viewListener?.onLivePlaying(playingLive)
    }

    private fun onPlay() = analyticsListener?.onPlay()

    fun playLive() {
        playingLive = true
        // startTime is set to now so that the live position counts from this moment.
        startTime = getSystemTime()
        viewListener?.onLivePlaying(playingLive)
        toLive()
        checkPlayerReady()
    }

    /**
     * With live access, if neither ready nor buffering has been reported 5 s after going live, the
     * alternative live URL is loaded. The flag is then set so this check does nothing further.
     */
    private fun checkPlayerReady() {
        if (accessLive)
            liveFallbackHandler.postDelayed({
                if (!isPlayerReady) {
                    analyticsListener?.onRealtimeToHls()
                    toLive(videoSource.alternativeLiveUrl)
                    isPlayerReady = true
                }
            }, VIDEO_SOURCE_UPDATE_PERIOD)
    }

    /**
     * Moves both the target time and startTime 5 s forward, refreshes maxTime to now, then loads
     * events from the new time up to now.
     */
    fun loadNextArchive() {
        val time = getPlayingTime() + VIDEO_SOURCE_UPDATE_PERIOD
        startTime += VIDEO_SOURCE_UPDATE_PERIOD
        rewindArchiveCallback?.onRewind()
        playerConfig.maxTime = getSystemTime()
        setTimePlayer(time)
        loadEvents(time, playerConfig.maxTime)
    }

    fun updateStartTime() {
        selectedTime = null
    }

    fun playTime(time: Long) {
        // startTime must be set before the player restarts, because playing time is measured from
        // it.
        startTime = time
        setTimePlayer(startTime)
    }

    /**
     * Воспроизведение записи архива
     */
    fun playVideoFragment(url: String) {
        basePlayer.setContentUrl(url)
        basePlayer.play()
    }

    fun stop() {
        // Remembers whether the player was actually playing, so onResume restores that state.
        isPlaying = basePlayer.isPlaying
        onPause()
    }

    fun destroy() {
        stopPeriodicalUpdateTimeline()
        // Pending retries and the live fallback would otherwise run on the released player.
        updatePlayTimeHandler.removeCallbacksAndMessages(null)
        liveFallbackHandler.removeCallbacksAndMessages(null)
        basePlayer.destroy()
    }

    // events listeners
    fun onTimeBarSeek() = analyticsListener?.onTimeBarSeek()

    fun onTimeBarPinch() = analyticsListener?.onTimeBarPinch()

    fun onVideoPinch() = analyticsListener?.onVideoPinch()

    fun onSpeedChanged(speed: String) = analyticsListener?.onSpeedChanged(speed)

    fun onEventsListOpened() = analyticsListener?.onEventsListOpened()

    fun onEventSelected() = analyticsListener?.onEventSelected()

    fun onSeekByScreen() = analyticsListener?.onSeekByScreen()

    fun onTimeFromPickerSelected() = analyticsListener?.onTimeFromPickerSelected()

    fun onFullScreenEntered() = analyticsListener?.onFullScreenEntered()

    fun onFullScreenExited() = analyticsListener?.onFullScreenExited()

    fun onLive() = analyticsListener?.onLive()

    /**
     * Both dimensions must lie inside the ranges; a size with one dimension inside and one outside
     * fails this check.
     */
    private fun isNormalVideoFormat(width: Int, height: Int) = width in NORMAL_VIDEO_WIDTH &&
            height in NORMAL_VIDEO_HEIGHT

    private fun isDefaultVideoFormat(width: Int, height: Int) = width <= DEFAULT_VIDEO_WIDTH &&
            height <= DEFAULT_VIDEO_HEIGHT

    private fun loadArchive(time: Long) {
        if (accessArchive) {
            // A fixed archive URL is seeked to the absolute time. Otherwise a window is requested
            // that starts offset ms earlier and lasts a day, capped at now, and the player seeks
            // offset ms into it. Example: an offset of 60000 from time T opens at T-60000 and
            // seeks 60000, landing on T.
            if (videoSource.archiveUrl.isNotEmpty()) {
                basePlayer.setContentUrl(videoSource.archiveUrl)
                basePlayer.seekTo(time)
                basePlayer.play()
            } else {
                val offset = videoSource.getArchivePositionOffset(time)
                val archiveStartTime = time - offset
                val archiveStopTime = (archiveStartTime + DateUtils.DAY_IN_MILLIS).takeIf { it < getSystemTime() }
                    ?: getSystemTime()
                stopArchiveTime = archiveStopTime
                basePlayer.setContentUrl(videoSource.getArchiveUrl(archiveStartTime, archiveStopTime))
                basePlayer.seekTo(offset)
                basePlayer.play()
            }
        } else {
            accessListener?.onArchiveUnavailable(playerConfig.access)
        }
    }

    private fun checkOnLive() {
        // Example: archive playback within 30 s of the offset system time pauses the player and
        // switches to live mode.
        if (!playingLive && getPlayingTime() >= getSystemTimeWithOffset() - DELAY_UPDATING_PLAY_TIME) {
            basePlayer.pause()
            playingLive = true
            viewListener?.onArchiveEnding()
        }
    }

    private fun checkOnArchiveEnding(): Boolean {
        // Only ends that follow buffering are counted. True is returned only on the call that
        // reaches exactly 3; a count of 4 gives false until the counter is reset.
        if (lastState == PlayState.BUFFERING) {
            errorEmptySourceCount++
        }
        return errorEmptySourceCount == MAX_COUNT_ERROR_EMPTY_SOURCE
    }

    private fun getLiveUrl(): String {
        return if (useRtspUrl) videoSource.rtspUrl else videoSource.liveUrl
    }

    /**
     * Sets the position and archive flag before loading, so listeners see archive mode before the
     * URL changes.
     */
    private fun playArchive(timelinePlayTime: Long) {
        playingTime = timelinePlayTime
        lastPlayedEventTime = timelinePlayTime
        playingLive = false
        analyticsListener?.onArchive()
        viewListener?.onLivePlaying(playingLive)
        loadArchive(playingTime)
        if (playerConfig.isMuteArchive) {
            basePlayer.mute()
        }
    }

    fun onResume() {
        // Reads access from the config directly. Without archive access, playback always resumes
        // live.
        if (playerConfig.access.canArchive) {
            if (!playingLive && playerConfig.isMuteArchive) basePlayer.mute()
            if (isPlaying) play() else pause()
        } else {
            playLive()
            play()
        }
    }

    private fun setTimePlayer(timelinePlayTime: Long) {
        // Both times are recorded even before init(), so event navigation keeps the requested
        // anchor.
        playingTime = timelinePlayTime
        lastPlayedEventTime = timelinePlayTime
        if (this::basePlayer.isInitialized) {
            basePlayer.pause()
            // A gap under LIVE_OFFSET_MS from now counts as live rather than archive. Without the isInitialized guard, a call before init() would only
            // record the time and restart the timeline timer.
            if (getSystemTime() - timelinePlayTime < LIVE_OFFSET_MS) {
                playLive()
                analyticsListener?.onToLiveScrolled()
            } else {
                playArchive(playingTime)
            }
        }
        startPeriodicalUpdateTimeline()
    }

    private fun toLive(url: String = getLiveUrl()) {
        // Without live access an empty URL is loaded and the access listener is told why.
        if (accessLive) {
            basePlayer.setContentUrl(url)
        } else {
            accessListener?.onLiveUnavailable(playerConfig.access.liveReason)
            basePlayer.setContentUrl("")
        }
        // Cleared so that the fallback scheduled by checkPlayerReady can act.
        isPlayerReady = false
        playingTime = getSystemTime()
        lastPlayedEventTime = playingTime
        basePlayer.play()
        stopArchiveTime = playingTime
        if (playerConfig.isMuteArchive) {
            basePlayer.unMute()
        }
    }

    fun playNextEvent() {
        // Takes the earliest event strictly after the anchor. If there is none, the anchor becomes
        // null and nothing is played, so the next call starts from playingTime.
        val currentTime = lastPlayedEventTime ?: playingTime
        val nextEvent =
            getEvents().sortedBy { it.startTime }.firstOrNull { it.startTime > currentTime }
        lastPlayedEventTime = nextEvent?.startTime
        nextEvent?.startTime?.run { playTime(this) }
        analyticsListener?.onNextEvent()
        updateTimeline()
        // Loads events from the anchor up to a day past the archive stop time.
        loadEvents(currentTime, stopArchiveTime + DateUtils.DAY_IN_MILLIS)
    }

    fun getLastPlayedEvent() = lastPlayedEventTime

    fun playPrevEvent() {
        val currentTime = lastPlayedEventTime ?: playingTime
        // Takes the latest event strictly before the anchor, then loads the day leading up to it.
        val previousEvent =
            getEvents().sortedBy { it.startTime }.lastOrNull { it.startTime < currentTime }
        lastPlayedEventTime = previousEvent?.startTime
        previousEvent?.startTime?.run { playTime(this) }
        analyticsListener?.onPrevEvent()
        updateTimeline()
        loadEvents(currentTime - DateUtils.DAY_IN_MILLIS, currentTime)
    }

    private fun updatePlayTime() {
        // Any pending retry is dropped first. Each retry, 30 s later, plays 30 s further on, so
        // repeated stream-not-found errors keep moving forward in 30 s steps.
        updatePlayTimeHandler.removeCallbacksAndMessages(null)
        updatePlayTimeHandler.postDelayed(
            { playTime(playingTime + DELAY_UPDATING_PLAY_TIME).also { updateTimeline() } },
            DELAY_UPDATING_PLAY_TIME
        )
    }
}
