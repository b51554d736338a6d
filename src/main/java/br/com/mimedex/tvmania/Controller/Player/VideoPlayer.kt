/*
 * Plays a fixed HLS live stream full screen with ExoPlayer, showing a white-tinted Lottie
 * animation while it buffers. onCreate keeps the screen on and hides the system bars. onStart
 * builds a fresh player, binds it to the PlayerView, prepares the stream and attaches a listener
 * that toggles the animation. releasePlayer saves position, window and play state before freeing
 * the player, and the next onStart seeks back to them. Release happens in onPause up to SDK 23 and
 * in onStop after it.
 */
package br.com.mimedex.tvmania.Controller.Player

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.ColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import br.com.mimedex.tvmania.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class VideoPlayer : AppCompatActivity() {

    /**
     * Null between releasePlayer and the next onStart, which onResume runs again when only a pause
     * released it. The !! uses in onStart rely on it being assigned just above.
     */
    var player: SimpleExoPlayer? = null
    /**
     * Saved by releasePlayer and applied in onStart, so playback keeps the same play or pause
     * choice across a release.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)

        //Screen always on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        ////Hide system UI
        val decorView = window.decorView

        // Hide both the navigation bar and the status bar in immersive mode.
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE
        decorView.setSystemUiVisibility(uiOptions)
    }

    @SuppressLint("RestrictedApi")
    public override fun onStart() {
        super.onStart()

        // The animation is shown before the player exists, covering the time until the listener
        // sees STATE_READY.
        findViewById<LottieAnimationView>(R.id.loadAnimation).visibility = View.VISIBLE

        findViewById<LottieAnimationView>(R.id.loadAnimation).addValueCallback(
            KeyPath(
                "**"
            ), LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter>(SimpleColorFilter(Color.WHITE))
        )

        // Adaptive selection lets the track selector switch HLS variants as the measured bandwidth
        // changes.
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(DefaultBandwidthMeter())
        player = ExoPlayerFactory.newSimpleInstance(
            DefaultRenderersFactory(this), DefaultTrackSelector(
                videoTrackSelectionFactory
            ), DefaultLoadControl()
        )

        // The view must be bound again on every onStart, since each start creates a new player
        // instance.
        findViewById<PlayerView>(R.id.playerView).player = player
        val bandwidthMeter = DefaultBandwidthMeter()
        // Data source for the playlist and its segments, with a user agent built from this context
        // and the given name.
        val dataSourceFactory =
            DefaultDataSourceFactory(this, Util.getUserAgent(this, "Exo2"), bandwidthMeter)
        val videoSource =
            HlsMediaSource(Uri.parse("https://stream.example:1443/live/_definst_/live/playlist.m3u8"), dataSourceFactory, Handler(), null)


        player!!.prepare(videoSource)
        player!!.playWhenReady = playWhenReady
        // Only onPlayerStateChanged has a body; the other callbacks are ignored.
        player!!.addListener(object : Player.EventListener {
            override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {}
            override fun onTracksChanged(
                trackGroups: TrackGroupArray,
                trackSelections: TrackSelectionArray
            ) {
            }

            override fun onLoadingChanged(isLoading: Boolean) {
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

            }

            override fun onSeekProcessed() {

            }

            override fun onPlayerError(error: ExoPlaybackException) {

            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

                // Buffering shows the animation and ready hides it; idle and ended match no
                // branch, so the animation keeps whatever visibility it had.
                when (playbackState) {

                    Player.STATE_BUFFERING -> findViewById<LottieAnimationView>(R.id.loadAnimation).visibility = View.VISIBLE
                    Player.STATE_READY -> findViewById<LottieAnimationView>(R.id.loadAnimation).visibility = View.GONE
                }
            }


            override fun onRepeatModeChanged(repeatMode: Int) {

            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

            }

            override fun onPositionDiscontinuity(reason: Int) {

            }

        })


        // Restores the values saved by releasePlayer, and on the first start this is window 0,
        // position 0. For example, a release at 42000 ms in window 0 makes the next start call
        // seekTo(0, 42000).
        player!!.seekTo(currentWindow, playbackPosition)
        player!!.prepare(videoSource, false, false)
    }


    /**
     * Reads position, window and play state before release so the next onStart can restore them,
     * then nulls the field so onResume can tell the player is gone. The null check makes a second
     * call do nothing.
     */
    private fun releasePlayer() {
        if (player != null) {
            playbackPosition = player!!.currentPosition
            currentWindow = player!!.currentWindowIndex
            playWhenReady = player!!.playWhenReady
            player!!.release()
            player = null
        }
    }

    public override fun onPause() {
        super.onPause()
        // From SDK 24 a paused activity can still be visible in multi-window mode, so there the
        // release waits for onStop; only one of the two branches runs on a given device.
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    public override fun onResume() {
        super.onResume()
        // On SDK 23 and below onPause released the player, and a resume need not follow a start.
        if (player == null) {
            onStart()
        }
    }

    public override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

}
