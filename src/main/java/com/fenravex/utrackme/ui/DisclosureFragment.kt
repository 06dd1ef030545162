/*
 * Inflates the disclosure page and wires its website and privacy text views to open the URLs from
 * the website and my_privacy string resources with an ACTION_VIEW intent.
 */
package com.fenravex.utrackme.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.fenravex.utrackme.R

class DisclosureFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.disclosure_fragment_layout, container, false)
        val website = view.findViewById<TextView>(R.id.tvWalkthroughFinalWebsite)
        val privacy = view.findViewById<TextView>(R.id.tvWalkthroughFinalPrivacy)

        website.setOnClickListener {
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.website)))
            // Starting the activity only when resolveActivity finds a handler avoids
            // ActivityNotFoundException; with no handler, the tap does nothing.
            if (webIntent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(webIntent)
            }
        }

        privacy.setOnClickListener {
            val privacyIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.my_privacy)))
            // This uses the same guard as the website link, so a device without a suitable app
            // ignores the tap.
            if (privacyIntent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(privacyIntent)
            }
        }

        return view
    }
}
