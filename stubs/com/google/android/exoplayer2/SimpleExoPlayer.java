// Stand-in for ExoPlayer, whose API of this code is not served: decodes nothing, reports buffering then ready.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final List<EventListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean playWhenReady;
    private int currentWindowIndex;
    private long currentPosition;
    private boolean released;

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(HlsMediaSource source) {
        // Loads nothing: once the main looper runs, each listener gets buffering then ready,
        // unlike ExoPlayer, which reports ready only after media is buffered.
        handler.post(() -> {
            for (int state : new int[] {STATE_BUFFERING, STATE_READY}) {
                for (EventListener listener : listeners) {
                    if (!released) listener.onPlayerStateChanged(playWhenReady, state);
                }
            }
        });
    }

    public void prepare(HlsMediaSource source, boolean resetPosition, boolean resetState) {
        prepare(source);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void seekTo(int windowIndex, long positionMs) {
        currentWindowIndex = windowIndex;
        currentPosition = positionMs;
    }

    public int getCurrentWindowIndex() {
        return currentWindowIndex;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public void release() {
        released = true;
    }
}
