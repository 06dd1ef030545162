/*
 * Glide target that loads a 250 by 250 pixel image for a map marker's avatar. On success the
 * drawable goes into the circular image view, and the marker icon is regenerated as a bitmap from
 * the marker layout view. On failure the layout shows the name's first letter in its letter card
 * instead, and that layout becomes the icon. A null marker still gets its views updated but no
 * icon set. Rendering errors are caught and logged or printed rather than thrown.
 */
package com.fenravex.utrackme.ui.fragments

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.fenravex.utrackme.R
import com.fenravex.utrackme.utils.MyMapUtils
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class CustomMarkerTarget(
    private val markerImage: CircleImageView,
    private val markerIcon: View,
    private val mapMarker: Marker?,
    private val fragment: HomeFragment,
    private val name: String
) : CustomTarget<Drawable>(250, 250) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // Any Drawable that is not a BitmapDrawable makes this cast throw, before the try block is
        // reached.
        markerImage.setImageDrawable(resource as BitmapDrawable)
        markerIcon?.let {
            try {
                val myMapUtils = MyMapUtils()
                mapMarker?.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        myMapUtils.genCustomMarkerFromLayout(
                            fragment.requireContext(),
                            markerIcon
                        )
                    )
                )
            } catch (e: Exception) {
                Log.e(fragment.TAG, "onResourceReady: ", e)
                e.printStackTrace()
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        try {
            val myMapUtils = MyMapUtils()
            // No image available: fall back to the first letter of the user's name
            val tvUserLetter = markerIcon.findViewById<TextView>(R.id.tvUserLetter)
            markerIcon.findViewById<CardView>(R.id.cvUserLetter).visibility = View.VISIBLE
            // Upper-cases before taking one character, so "alice" gives "A"; an empty name makes
            // substring throw, which the catch below absorbs, leaving the marker icon unchanged.
            tvUserLetter.text =
                name.uppercase(Locale.getDefault())
                    .substring(0, 1)
            val defaultImage = myMapUtils.genCustomMarkerFromLayout(
                fragment.requireContext(),
                markerIcon
            )
            markerImage.visibility = View.GONE
            defaultImage?.let {
                mapMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(defaultImage))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
