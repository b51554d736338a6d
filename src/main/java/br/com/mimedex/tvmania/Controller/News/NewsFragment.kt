/*
 * Shows a web news page inside a fragment, with a tinted Lottie loading animation on top until the
 * page finishes loading. onStart does all the setup each time the fragment starts: it shows and
 * tints the animation, enables JavaScript and DOM storage, and starts the load. It then installs a
 * client whose onPageFinished hides the animation and shows the WebView.
 */
package br.com.mimedex.tvmania.Controller.News

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.ColorFilter
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import br.com.mimedex.tvmania.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

class NewsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    @SuppressLint("RestrictedApi")
    override fun onStart() {
        super.onStart()

        // view!! relies on onCreateView having returned the inflated layout, which has happened by
        // the time onStart runs.
        view!!.findViewById<LottieAnimationView>(R.id.loadAnimation).visibility = View.VISIBLE

        // The "**" key path matches every layer, so the whole animation takes the one color
        // filter.
        view!!.findViewById<LottieAnimationView>(R.id.loadAnimation).addValueCallback(
            KeyPath(
                "**"
            ), LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter>(SimpleColorFilter(Color.parseColor("#5E709C")))
        )


        view!!.findViewById<WebView>(R.id.webView).settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        view!!.findViewById<WebView>(R.id.webView).webViewClient = WebViewClient()
        view!!.findViewById<WebView>(R.id.webView).loadUrl("https://news.example")

        // This client replaces the plain one set above, so page-finished events reach this
        // override.
        view!!.findViewById<WebView>(R.id.webView)
            .setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {

                    // this@NewsFragment is needed because the callback's own view parameter
                    // shadows the fragment's view.
                    this@NewsFragment.view!!.findViewById<LottieAnimationView>(R.id.loadAnimation).visibility =
                        View.GONE
                    this@NewsFragment.view!!.findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
                }
            })


    }

    companion object {

        fun newInstance(): NewsFragment {
            return NewsFragment()
        }
    }
}
