/*
 * The factory setters here ignore their arguments, and preparing opens no connection; ExoPlayer's
 * RTSP source keeps those settings and connects to the server in prepareSourceInternal.
 */
package com.google.android.exoplayer2.source.rtsp;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer's RTSP source (exoplayer-rtsp 2.19.1 is not served here, and the
 * cameras' RTSP servers cannot be had): a source that never connects, so preparing it fails
 * with an IOException, as an unreachable RTSP server does.
 */
public final class RtspMediaSource extends BaseMediaSource {
    private final MediaItem mediaItem;

    private RtspMediaSource(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public static final class Factory implements MediaSource.Factory {
        public Factory setUserAgent(String userAgent) {
            return this;
        }

        public Factory setForceUseRtpTcp(boolean forceUseRtpTcp) {
            return this;
        }

        public Factory setDebugLoggingEnabled(boolean debugLoggingEnabled) {
            return this;
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {com.google.android.exoplayer2.C.CONTENT_TYPE_RTSP};
        }

        @Override
        public RtspMediaSource createMediaSource(MediaItem mediaItem) {
            return new RtspMediaSource(mediaItem);
        }
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    protected void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {}

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        // This throws on every call, even before preparing; ExoPlayer's source throws only once a
        // connection or load has failed.
        throw new IOException("RTSP server unreachable: " + mediaItem.localConfiguration);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        throw new IllegalStateException("an RTSP source that never connected has no periods");
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {}

    @Override
    protected void releaseSourceInternal() {}
}
