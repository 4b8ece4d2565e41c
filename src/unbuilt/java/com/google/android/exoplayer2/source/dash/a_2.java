/*
 * Declares a component that takes manifest updates and period updates, where each period arrives
 * together with its integer index. A nested factory has one method that builds a c_2. It takes a
 * loader error source, period data, adaptation set indices, the manifest, numeric and flag
 * settings, and listener and transfer objects.
 */
package com.google.android.exoplayer2.source.dash;

import hb.q_2;

import java.util.ArrayList;

import loader.LoaderErrorSource;
import loader.TransferObserver;

import periods.PeriodIndex;

import playback.PlaybackTag;

import timeline.PeriodInfo;

import app.ui.click.ButtonVariant;

public interface a_2 extends ButtonVariant {
    void b(q_2 manifest);

    void g(PeriodInfo period, int periodIndex);

    interface a_3 {
        c_2 a(LoaderErrorSource manifestLoaderErrorThrower,
              PeriodInfo period,
              PeriodIndex periodIndex,
              int elementIndex,
              int[] adaptationSetIndices,
              q_2 manifest,
              int manifestLoadErrorHandlingPolicy,
              long _never,
              boolean lastPeriod,
              ArrayList broadcastTimeAligner,
              d_2.c_2 playbackEventListener,
              TransferObserver transferListener,
              PlaybackTag transferListener1);
    }
}
