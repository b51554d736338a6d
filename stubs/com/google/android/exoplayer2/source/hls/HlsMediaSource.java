// Stand-in for ExoPlayer, whose API of this code is not served.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class HlsMediaSource {
    public final Uri uri;
    public final DefaultDataSourceFactory dataSourceFactory;
    public final Handler eventHandler;
    public final Object eventListener;

    public HlsMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
