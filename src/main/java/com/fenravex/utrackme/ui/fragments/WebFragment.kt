/*
 * Shows a page from the app's website in a WebView, built from R.string.website plus the "link"
 * argument. When a saved access token exists, it is sent as a bearer Authorization header.
 * onCreate gets the TokenManager from the private "prefs" preferences, onCreateView inflates the
 * layout and enables JavaScript, and onViewCreated attaches the clients and starts the load. The
 * progress bar is driven by both clients, and links to other hosts go to an outside app.
 */
package com.fenravex.utrackme.ui.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.fenravex.utrackme.R
import com.fenravex.utrackme.TokenManager
import com.fenravex.utrackme.databinding.WebFragmentLayoutBinding

class WebFragment : Fragment(R.layout.web_fragment_layout) {
    private lateinit var binding: WebFragmentLayoutBinding
    /**
     * Null until onCreate runs; onViewCreated reads the access token from it, which the Fragment
     * lifecycle calls later.
     */
    private var tokenManager: TokenManager? = null
    private val TAG = "WebFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = requireContext().getSharedPreferences(
            "prefs",
            Context.MODE_PRIVATE
        )
        tokenManager = TokenManager.getInstance(prefs)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = WebFragmentLayoutBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // A maximum of 100 matches the 0 to 100 range the Chrome client reports, so newProgress
        // can be assigned as is.
        binding.progressBar.max = 100
        binding.wvContent.settings.javaScriptEnabled = true
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isAdded) {
            binding.wvContent.webViewClient =
                MyWebViewClient(requireContext(), binding.progressBar)
            val args = getArguments()
            val link = args?.getString("link")

            val headerMap =
                HashMap<String?, String?>()
            // With no access token the map stays empty and the page loads without Authorization; a
            // token "abc" gives the value "Bearer abc".
            if (tokenManager?.token?.accessToken != null) headerMap["Authorization"] =
                "Bearer " + tokenManager?.token?.accessToken

            // A null or empty link loads nothing and leaves the WebView blank; otherwise the link
            // is appended as is to the website string.
            if (link != null && link != "") {
                binding.wvContent.loadUrl(getString(R.string.website) + link, headerMap)
            }

            binding.wvContent.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // At 100 the bar is hidden; any lower value shows it with that fill, so 40
                    // shows a bar 40% full.
                    if (newProgress == 100) {
                        binding.progressBar.visibility = View.GONE
                    } else {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.progressBar.progress = newProgress
                    }
                }

                override fun onReceivedIcon(view: WebView, icon: Bitmap) {
                    super.onReceivedIcon(view, icon)
                }
            }
        }
    }

    private class MyWebViewClient(
        private val context: Context,
        private val progressBar: ProgressBar,
    ) : WebViewClient() {
        /**
         * Returning true stops the WebView from loading a link on another host, whether or not an
         * outside app takes it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val intentUrl = Uri.parse(url)
            val APP_URI = Uri.parse(context.getString(R.string.website))

            // Links on the app's own website stay in the WebView
            if (APP_URI.host == intentUrl.host) return false

            // Check if there is a corresponding app to handle the URL
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // When no activity can handle the URL, nothing is opened and the click has no visible
            // effect.
            if (intent.resolveActivity(context.packageManager) != null) {
                // There is an app to handle the URL, start the activity
                context.startActivity(intent)
            }
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Shows the bar at each page start, including same-host links followed inside the
            // WebView.
            progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Also hides the bar when the page finishes, even if the Chrome client never reported
            // 100.
            progressBar.visibility = View.GONE
        }
    }
}
