/*
 * Fragment with a play button and a share button, both tinted in onStart with the same color
 * string the news screen's loading animation uses. onStart calls setupVideo and setupShare after
 * tinting, so the click listeners are set again on each start and replace the previous ones.
 * Tapping play opens the VideoPlayer activity; tapping share sends a text/plain message through a
 * system chooser.
 */
package br.com.mimedex.tvmania.Controller.Player

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import br.com.mimedex.tvmania.R

class Player : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_player, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        view!!.findViewById<ImageView>(R.id.playIcon).setColorFilter(Color.parseColor("#5E709C"))
        view!!.findViewById<TextView>(R.id.descriptionText).setTextColor(Color.parseColor("#5E709C"))

        setupVideo()
        setupShare()
    }

    private fun setupShare() {

        view!!.findViewById<ImageView>(R.id.shareImage).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                // App Store link is only added when an App Store id is set
                val appStoreId = ""
                // The Play Store link is built from the running app's package name, so it follows
                // the build's application id. activity!! requires the fragment to be attached when
                // the button is tapped.
                val shareBody = "Baixe agora o nosso aplicativo e assista a nossa programação 24hrs gratuitamente no playstore\n" +
                        "Play Store: https://play.google.com/store/apps/details?id=" + activity!!.packageName +
                        (if (appStoreId != "") "\nApp Store: " + "https://apps.apple.com/br/app/id" + appStoreId else "");

                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.action = Intent.ACTION_SEND
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                sharingIntent.type = "text/plain"
                // The chooser makes the user pick the target app on every share rather than using
                // a default.
                val shareIntent = Intent.createChooser(sharingIntent, "Compartilhar")
                startActivity(shareIntent)
            }
        })
    }


    private fun setupVideo() {

        view!!.findViewById<ImageView>(R.id.playIcon).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                // Opens the player activity with no extras; VideoPlayer gets its stream location
                // itself.
                val intent = Intent(context, VideoPlayer::class.java)
                startActivity(intent)
            }
        })
    }

}
