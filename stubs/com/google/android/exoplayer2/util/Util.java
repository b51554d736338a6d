// Stand-in for ExoPlayer, whose API of this code is not served.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + " (" + context.getPackageName() + "; Android " + Build.VERSION.RELEASE + ")";
    }
}
