// Stand-in for ExoPlayer, whose API of this code is not served.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class HlsMediaSource {
    public HlsMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, Handler eventHandler, Object eventListener) {
    }
}
