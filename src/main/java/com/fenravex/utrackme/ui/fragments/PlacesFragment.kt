/*
 * Lets the user draw a circular zone on a Google map: tapping the map sets its center, a seek bar
 * sets its radius in metres, and the save button sends center, radius and typed name through
 * Utils.makeUserzone. When the arguments carry a positive userId, onMapReady fetches the existing
 * zone through Utils.getUserZoneInfo and fills the seek bar, name field, AI switch and map from
 * it, and the delete button removes it with Utils.deleteZone. The latitude, longitude and radius
 * fields are state shared by the map click, the seek bar and the zone fetch, and they are read by
 * the redraw code and by addNewZone. Every redraw clears the map and re-adds a marker and the
 * single shared circleOptions. The fragment forwards its lifecycle calls to the MapView, and it
 * shows either a cached native ad or a banner.
 */
package com.fenravex.utrackme.ui.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.fenravex.utrackme.App
import com.fenravex.utrackme.R
import com.fenravex.utrackme.databinding.PlacesLayoutContentBinding
import com.fenravex.utrackme.interfaces.PostListener
import com.fenravex.utrackme.interfaces.UserZoneInterface
import com.fenravex.utrackme.models.UserZoneInfo
import com.fenravex.utrackme.utils.AdsManager
import com.fenravex.utrackme.utils.GpsUtils
import com.fenravex.utrackme.utils.Utils

class PlacesFragment : MyBaseFragment(), OnMapReadyCallback {
    private var mapView: MapView? = null
    /**
     * A single CircleOptions is reused for every redraw; each caller mutates its center and radius
     * before passing it to addCircle.
     */
    private var circleOptions: CircleOptions? = null
    private var mMap: GoogleMap? = null
    /**
     * Zero in either coordinate is treated by addNewZone as no center chosen yet.
     */
    private var longitude = 0.0
    private var latitude = 0.0
    /**
     * Radius in metres, mirroring the seek bar progress.
     */
    private var radius = 0
    lateinit var binding: PlacesLayoutContentBinding
    private var zoneInfo: UserZoneInfo? = null

    /**
     * These live in the companion object, so all instances share them and keep the last values any
     * instance read from its arguments.
     */
    companion object {
        private var userId = 0
        private var groupId = 0
    }

    @SuppressLint("MissingPermission")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlacesLayoutContentBinding.inflate(inflater, container, false)
        val view = binding.root

        val bundle = arguments
        if (bundle != null) {
            // getInt returns 0 for a missing key, and a userId of 0 makes onMapReady skip the zone
            // fetch.
            userId = bundle.getInt("userId")
            groupId = bundle.getInt("group")
        }

        setupAds()

        mapView = binding.map
        // A MapView needs onCreate forwarded before getMapAsync can deliver a map.
        mapView?.onCreate(savedInstanceState)
        mapView?.getMapAsync(this)
        binding.rlPlacesTopBar.visibility = View.VISIBLE

        Utils.getLocationPermission(context)
        if (!Utils.checkGpStatus(context)) {
            GpsUtils.turnOnLocation(context)
        }

        binding.switchAi.isActivated = false

        // If a child SupportMapFragment with the map id exists, it also calls onMapReady, and its
        // map then replaces mMap.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        circleOptions = CircleOptions()

        // The seek bar listener dereferences circleOptions, so it must be attached only after
        // circleOptions is assigned above.
        setupSeekBar()
        // initialize places fragment
        initPlacesFragment()
        return view
    }

    override fun onDestroyView() {
        // Each view has its own map view, destroyed with it.
        mapView?.onDestroy()
        super.onDestroyView()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        try {
            Log.d("TAG", "onStartMap: $googleMap")
            // Starts the camera at fixed coordinates, zoom 4, before any zone is known.
            mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(36.760430, 3.047217), 4f))
            mMap!!.uiSettings.isZoomControlsEnabled = true
            // Enabling the my-location layer without the location permission throws a
            // SecurityException, hence this check and the lint suppression.
            if (Utils.checkLocationPermission(context)) {
                mMap!!.isMyLocationEnabled = true
            }
            // A positive userId means an existing zone is shown for editing.
            if (userId > 0) {
                mMap!!.clear()
                Utils.getUserZoneInfo(context, userId, groupId, object : UserZoneInterface {
                    override fun getUserZoneInfo(userZoneInfo: UserZoneInfo?) {
                        if (userZoneInfo != null) {
                            this@PlacesFragment.zoneInfo = userZoneInfo
                            // Setting the progress fires onProgressChanged, which redraws at the
                            // old latitude and longitude because they are assigned only below; the
                            // block further down then redraws at the fetched center.
                            binding.seekBarRadius.progress = userZoneInfo.zoneRadius
                            binding.etZoneName.setText(userZoneInfo.description)
                            this@PlacesFragment.longitude = userZoneInfo.zoneLng
                            this@PlacesFragment.latitude = userZoneInfo.zoneLat
                            binding.switchAi.isChecked = userZoneInfo.isAiActive == 1

                            if (mMap != null) {
                                // Example: a zoneRadius of 500 draws a 500 m circle around the
                                // marker and zooms the camera to 12.
                                circleOptions!!.center(LatLng(latitude, longitude))
                                    .radius((userZoneInfo.zoneRadius).toDouble())
                                    .fillColor(0x556200EA).strokeColor(Color.BLUE)
                                    .strokeWidth(2f)
                                mMap!!.clear()
                                mMap!!.addMarker(
                                    MarkerOptions().position(LatLng(latitude, longitude))
                                        .title("Ma position").alpha(1f)
                                )
                                mMap!!.addCircle(circleOptions!!)
                                mMap!!.animateCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        LatLng(latitude, longitude), 12f
                                    )
                                )
                            }
                        }

                    }

                    // A failed fetch is only logged, and the map stays at the default view.
                    override fun getUserZoneInfoFailed(message: String) {
                        Log.d("TAG", "getUserZoneInfoFailed: $message")
                    }

                })
            }
            // A tap moves the center but keeps the current radius, so with radius 0 only the
            // marker is visible until the seek bar moves.
            mMap!!.setOnMapClickListener { latLng ->
                Toast.makeText(
                    activity,
                    requireActivity().getString(R.string.coordinates) + latLng.latitude + ", " + latLng.longitude,
                    Toast.LENGTH_SHORT
                ).show()
                longitude = latLng.longitude
                latitude = latLng.latitude
                circleOptions!!.center(LatLng(latitude, longitude)).radius(radius.toDouble())
                    .fillColor(0x556200EA).strokeColor(Color.BLUE).strokeWidth(2f)
                mMap!!.clear()
                mMap!!.addCircle(circleOptions!!)
                mMap!!.addMarker(MarkerOptions().position(latLng).title("My position").alpha(1f))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("TAG", "onMapReady: ${e.message}")
        }
    }

    private fun initPlacesFragment() {
        binding.btnSaveUserPlace.setOnClickListener {
            addNewZone()
        }
        binding.ivPlacesDeleteZone.setOnClickListener {
            // Deletion is possible only once a zone has been loaded into zoneInfo.
            if (zoneInfo != null) {
                binding.progressBar.visibility = View.VISIBLE
                Utils.deleteZone(requireContext(),
                    zoneInfo!!.id,
                    object : PostListener {
                        override fun success(response: String) {
                            // The reply may come after the user left the screen.
                            if (!isAdded) return
                            binding.progressBar.visibility = View.GONE
                            // Only a response containing "deleted" shows the confirmation; any
                            // other reply just hides the progress bar.
                            if (response.contains("deleted")) {
                                Snackbar.make(
                                    binding.root,
                                    getString(R.string.zone_deleted),
                                    Snackbar.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }

                        override fun failed(message: String) {
                            if (!isAdded) return
                            binding.progressBar.visibility = View.GONE
                            Snackbar.make(
                                binding.root,
                                getString(R.string.failer),
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }

                    })
                // The reset runs right away, before the server replies and whatever the outcome.
                // Setting progress to 0 fires onProgressChanged, which redraws a marker with a
                // zero-radius circle, and mMap?.clear() then removes it.
                radius = 0
                binding.seekBarRadius.progress = 0
                mMap?.clear()
            }
        }
        // The close button gets its listener only while the fragment is attached to an activity.
        if (activity != null) {
            binding.btnClosePlacesFragment.setOnClickListener { requireActivity().onBackPressed() }
        }
    }

    private fun setupSeekBar() {
        binding.seekBarRadius.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // This runs for both user drags and programmatic progress changes, because fromUser is
            // not checked.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvRadius.text = "$progress m"

                radius = progress
                // The circle is centered on the current latitude and longitude, which are 0,0 if
                // no tap or fetch has set them yet.
                circleOptions!!.center(LatLng(latitude, longitude)).radius(radius.toDouble())
                    .fillColor(0x556200EA).strokeColor(Color.BLUE).strokeWidth(2f)
                // The circleOptions update above happens even without a map, so a map that becomes
                // ready later still gets the current radius on its next redraw.
                if (mMap != null) {
                    mMap!!.clear()
                    mMap!!.addMarker(
                        MarkerOptions().position(
                            LatLng(
                                latitude,
                                longitude
                            )
                        ).title("Ma position").alpha(1f)
                    )
                    mMap!!.addCircle(circleOptions!!)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun addNewZone() {
        // Zero in any of the three values counts as not yet chosen, so saving needs a center from
        // a tap or a loaded zone plus a non-zero radius.
        if (radius == 0 || longitude == 0.0 || latitude == 0.0) {
            Toast.makeText(activity, requireActivity().getString(R.string.error_places_info), Toast.LENGTH_SHORT).show()
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        // Sends the shared userId and groupId with the current center, radius and name; the name
        // may be empty.
        Utils.makeUserzone(activity,
            userId,
            groupId,
            longitude,
            latitude,
            radius,
            binding.etZoneName.text.toString(),
            object : PostListener {
                override fun success(response: String) {
                    // The reply may come after the user left the screen.
                    if (!isAdded) return
                    binding.progressBar.visibility = View.GONE
                    // Only a response containing "success" shows the confirmation; otherwise the
                    // progress bar simply disappears.
                    if (response.contains("success")) {
                        Snackbar.make(binding.root, activity!!.getString(R.string.success), Snackbar.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun failed(message: String) {
                    if (!isAdded) return
                    binding.progressBar.visibility = View.GONE
                    Snackbar.make(binding.root, getString(R.string.failer), Snackbar.LENGTH_SHORT)
                        .show()
                    Log.d(PlacesFragment::class.java.simpleName, "failed: $message")
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // MapView does not follow the fragment lifecycle by itself, so resume and pause are
        // forwarded by hand.
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // banner ads or native ads
    private fun setupAds() {
        val adViewContainer = binding.adViewContainer

        // A native ad cached on App takes priority; without one, a banner is loaded into
        // adViewContainer instead.
        if (App.getInstance().nativeAd != null) {
            val adView = layoutInflater
                .inflate(R.layout.advanced_list_native_ad_element, null) as NativeAdView
            binding.flNativeBanner.visibility = View.VISIBLE
            adViewContainer.visibility = View.GONE
            binding.flNativeBanner.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            AdsManager.populateNativeAdView(App.getInstance().nativeAd, adView)

            binding.flNativeBanner.removeAllViews()
            binding.flNativeBanner.addView(adView)
        } else {
            // The banner's ad unit id comes from resources, and AdsManager.loadBanner performs the
            // loading.
            val adView = AdView(requireContext())
            adView.adUnitId = getString(R.string.adaptive_banner_ad_unit_id)
            adViewContainer.addView(adView)
            AdsManager.loadBanner(requireActivity(), adView)
        }
    }
}
