/*
 * Checks that VideoPlayer keeps the screen on in full screen, shows its loader until the player
 * reports ready, and rebuilds its player at the saved window and position after being stopped or,
 * at API level 23, merely paused.
 */
package br.com.mimedex.tvmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import br.com.mimedex.tvmania.Controller.Player.VideoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    @Test
    public void playsHidesTheLoaderWhenReadyAndResumesWhereItStopped() {
        // Stops short of resume so the state right after start, before the stub's posted callbacks
        // run, can be checked.
        ActivityController<VideoPlayer> controller = Robolectric.buildActivity(VideoPlayer.class).create().start();
        VideoPlayer activity = controller.get();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        View loader = activity.findViewById(R.id.loadAnimation);
        assertEquals(View.VISIBLE, loader.getVisibility());
        SimpleExoPlayer first = activity.getPlayer();
        assertSame(first, ((PlayerView) activity.findViewById(R.id.playerView)).getPlayer());

        // Runs the buffering and ready callbacks the stub player posted in prepare; ready must
        // hide the loader.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, loader.getVisibility());

        first.seekTo(2, 5000);
        // Pause and stop release the player, so restart must build a new one that resumes at
        // window 2, position 5000.
        controller.resume().pause().stop().restart();
        SimpleExoPlayer second = activity.getPlayer();
        assertNotSame(first, second);
        assertEquals(2, second.getCurrentWindowIndex());
        assertEquals(5000, second.getCurrentPosition());
    }

    @Test
    @Config(instrumentedPackages = "com.google.android.exoplayer2.util")
    public void onSdk23APauseAloneReleasesAndTheResumePlaysAgain() {
        // Instrumenting the util package lets this static field be overwritten, so the activity
        // takes its SDK 23 path, where pause alone releases the player.
        ReflectionHelpers.setStaticField(Util.class, "SDK_INT", 23);
        ActivityController<VideoPlayer> controller = Robolectric.buildActivity(VideoPlayer.class).setup();
        controller.get().getPlayer().seekTo(1, 3000);
        controller.pause();
        assertNull(controller.get().getPlayer());
        controller.resume();
        assertEquals(3000, controller.get().getPlayer().getCurrentPosition());
    }
}
