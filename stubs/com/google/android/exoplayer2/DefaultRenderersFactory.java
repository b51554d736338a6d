// Stand-in for ExoPlayer, whose API of this code is not served.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
