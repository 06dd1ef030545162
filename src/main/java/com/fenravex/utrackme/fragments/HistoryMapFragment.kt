/*
 * Shows one user's recorded locations for a chosen day on a Google Map, with a bottom-sheet list
 * of the same points. onAttach builds the authenticated API service, the repository-backed
 * LocationHistoryViewModel and the list sheet; onCreateView inflates the layout, starts async map
 * loading and wires the date controls. Once the map is ready, it requests the day's history and
 * observes the view model, so each later date change only issues a new request and the observer
 * redraws the map through showUserPositions. calendarForDate is the shared selected day, and every
 * request sends its time in seconds.
 */
package com.fenravex.utrackme.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.fenravex.utrackme.MyInfoWindowAdapter
import com.fenravex.utrackme.R
import com.fenravex.utrackme.TokenManager
import com.fenravex.utrackme.database.repositories.LocationHistoryRepository
import com.fenravex.utrackme.databinding.MapFragmentBinding
import com.fenravex.utrackme.interfaces.TrackingInterface
import com.fenravex.utrackme.models.UserLocationInfo
import com.fenravex.utrackme.network.ApiService
import com.fenravex.utrackme.network.RetrofitBuilder
import com.fenravex.utrackme.ui.HistoryUserPositionsViewModel
import com.fenravex.utrackme.ui.adapters.HistoryListAdapter
import com.fenravex.utrackme.ui.viewmodels.LocationHistoryViewModel
import com.fenravex.utrackme.ui.viewmodels.LocationHistoryViewModelFactory
import com.fenravex.utrackme.utils.MyMapUtils
import com.fenravex.utrackme.utils.Utils
import java.util.Calendar
import java.util.Date

/**
 * success and tracking_failed receive the results of Utils.getUserLocationsHistory, to which
 * getUserHistory passes this fragment as the callback.
 */
class HistoryMapFragment : Fragment(), TrackingInterface, OnMapReadyCallback {
    /**
     * Set once in onCreateView; incrementDate and decrementDate use it as the upper bound for
     * arrow navigation.
     */
    private var toDay: Date? = null
    private var toDayInMillis: Long = 0
    private var historyUserPositionsViewModel: HistoryUserPositionsViewModel? = null

    companion object {
        /**
         * The companion fields are shared by every instance and outlive any one fragment, so the
         * last id passed to newInstance stays in effect.
         */
        private var userId = 0
        private var oldUserId = 0

        @JvmStatic
        fun newInstance(uId: Int): HistoryMapFragment {
            if (userId != uId) {
                oldUserId = userId
                userId = uId
            } else return HistoryMapFragment()
            return HistoryMapFragment()
        }
    }

    private val myCalendar: Calendar = Calendar.getInstance()
    private val now: Calendar = Calendar.getInstance()
    /**
     * The selected day: the picker and both arrows move it, and every history request is built
     * from it.
     */
    private val calendarForDate: Calendar = Calendar.getInstance()
    private var binding: MapFragmentBinding? = null
    private var mMap: GoogleMap? = null
    private var listLocations: List<UserLocationInfo>? = null
    private var historyListDialog: BottomSheetDialog? = null
    private var historyListAdapter: HistoryListAdapter? = null
    private var tokenManager: TokenManager? = null
    private var apiService: ApiService? = null
    private var locationHistoryViewModel: LocationHistoryViewModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val sharedPreferences =
            requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)
        tokenManager =
            TokenManager.getInstance(sharedPreferences)
        apiService = RetrofitBuilder.createServiceWithAuth(
            ApiService::class.java,
            tokenManager
        )
        // The dialog must exist before setupHistoryListBottomDialog runs, because that method sets
        // its content view through a safe call.
        historyListDialog = BottomSheetDialog(requireContext())
        // Receives the lists delivered to success().
        historyUserPositionsViewModel = ViewModelProvider(this).get(
            HistoryUserPositionsViewModel::class.java
        )
        val repository = LocationHistoryRepository(apiService!!)
        val factory = LocationHistoryViewModelFactory(repository)
        // A factory is needed because this view model is constructed with the repository.
        locationHistoryViewModel = ViewModelProvider(this, factory)[LocationHistoryViewModel::class.java]
        setupHistoryListBottomDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getView(): View? {
        return super.getView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        toDay = calendarForDate.time
        toDayInMillis = calendarForDate.timeInMillis
        // A positive userId argument overrides the companion value; a missing or zero argument
        // keeps it.
        if (arguments != null && requireArguments().getInt("userId") > 0) {
            userId = requireArguments().getInt("userId")
        }
        binding = MapFragmentBinding.inflate(inflater, container, false)
        val view: View = binding!!.root
        binding!!.tvHistoryDay.text = Utils.prettyTimeFormat(toDayInMillis)
        binding!!.tvHistoryDate.text = Utils.myDateFormat(toDayInMillis)
        // The map is a child fragment of the layout; getMapAsync later calls onMapReady, and mMap
        // stays null until then.
        val mapFragment = childFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        // These only attach click listeners to the bound views, so they must run after inflation.
        initDatePicker()
        incrementDate()
        decrementDate()
        return view
    }

    /**
     * Hides the spinner and hands the list to the other view model; nothing is drawn here.
     */
    override fun success(list: List<UserLocationInfo>) {
        binding?.progressbar?.visibility = View.GONE
        Log.d("TAG", "successHistory: " + list.size)
        historyUserPositionsViewModel?.loadUserHistory(list)
    }


    override fun tracking_failed(message: String) {
        binding!!.progressbar.visibility = View.GONE
    }

    /**
     * A non-empty list is given to the sheet adapter even if the map is not ready yet, but markers
     * and the line are drawn only once mMap is set.
     */
    private fun showUserPositions(list: List<UserLocationInfo>?) {
        // A null or empty list clears the map and shows the no-history panel.
        if (list != null && list.size > 0) {
            historyListAdapter!!.setListOfLocations(list)
            binding?.llNoLocationHistory?.visibility = View.GONE
            val adapter = MyInfoWindowAdapter(activity)
            if (mMap != null) {
                // Only this day's points are drawn.
                mMap!!.clear()
                mMap!!.setInfoWindowAdapter(adapter)
                val options = PolylineOptions()
                options.startCap(RoundCap())
                options.endCap(RoundCap())
                options.color(resources.getColor(R.color.btn_lightGreen))
                options.width(12f)
                // Centers on the last point of the list at zoom 11.
                mMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            list[list.size - 1].latitude,
                            list[list.size - 1].longitude
                        ), 11f
                    )
                )
                // Every point except the last gets an icon numbered i + 1, and the last gets a
                // default marker titled with its name. For a list of 3, the icons read 1 and 2,
                // and point 3 shows the plain pin.
                for (i in list.indices) {
                    // Both map listeners are assigned on each pass; the map keeps a single
                    // listener of each kind, so the value after the loop is the one used.
                    mMap!!.setOnInfoWindowClickListener { marker -> marker.hideInfoWindow() }
                    if (i != list.size - 1) {
                        val utils = MyMapUtils()
                        val marker = mMap!!.addMarker(
                            MarkerOptions()
                                .position(
                                    LatLng(
                                        list[i].latitude,
                                        list[i].longitude
                                    )
                                )
                                .anchor(0.5f, 0.5f)
                                .icon(
                                    BitmapDescriptorFactory.fromBitmap(
                                        utils.genHistoryIcon(
                                            activity, i + 1
                                        )
                                    )
                                )
                        )
                        // The tag keeps the point's record on its marker.
                        marker!!.tag = list[i]
                    } else {
                        val marker = mMap!!.addMarker(
                            MarkerOptions().position(
                                LatLng(
                                    list[i].latitude,
                                    list[i].longitude
                                )
                            )
                                .title(list[i].name)
                                .alpha(1f)
                        )
                        marker!!.tag = list[i]
                    }
                    mMap!!.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
                        // Toggles the info window and opens the list sheet; returning false leaves
                        // the map's default marker-click handling in place.
                        override fun onMarkerClick(marker: Marker): Boolean {
                            if (!marker.isInfoWindowShown) {
                                marker.showInfoWindow()
                            } else marker.hideInfoWindow()
                            if (historyListDialog != null) historyListDialog!!.show()
                            return false
                        }
                    })
                    // Points are joined in list order; this color call replaces the light green
                    // set before the loop.
                    options.add(LatLng(list[i].latitude, list[i].longitude))
                        .color(resources.getColor(R.color.colorPrimary))
                }
                // Added once, after all points are collected.
                mMap!!.addPolyline(options)
            }
        } else {
            // An empty or null result clears any previous day's drawing.
            mMap?.clear()
            binding!!.llNoLocationHistory.visibility = View.VISIBLE
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap!!.uiSettings.isZoomControlsEnabled = true
        mMap!!.uiSettings.isCompassEnabled = true
        mMap!!.uiSettings.isMyLocationButtonEnabled = true
        if (mMap != null) {
            mMap!!.clear()
            // Fetches only with a stored token and when the user id changed in newInstance; the
            // observers below are attached either way, so later requests from the date controls
            // still redraw.
            if (tokenManager != null && tokenManager!!.getToken() != null && userId != oldUserId) {
                // Dividing by 1000 turns milliseconds into seconds, e.g. 1,700,000,000,000 becomes
                // 1,700,000,000.
                locationHistoryViewModel!!.getUserLocationHistory(userId, calendarForDate.timeInMillis / 1000)
            }
            // Tied to the view lifecycle, so the observers stop when the view is destroyed.
            locationHistoryViewModel!!.userLocationHistory.observe(
                viewLifecycleOwner
            ) { list: List<UserLocationInfo>? ->
                showUserPositions(
                    list
                )
            }
            locationHistoryViewModel!!.progress.observe(
                viewLifecycleOwner
            ) { inProgress: Boolean ->
                if (inProgress) binding!!.progressbar.visibility =
                    View.VISIBLE else binding!!.progressbar.visibility =
                    View.GONE
            }
        }
    }

    /**
     * Clears the map and pulls the camera back to a fixed point at zoom 4 before the request; the
     * result returns through success or tracking_failed.
     */
    private fun getUserHistory() {
        binding!!.progressbar.visibility = View.VISIBLE
        if (mMap != null) {
            mMap!!.clear()
            mMap!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(33.0, 6.0),
                    4f
                )
            )
        }
        Utils.getUserLocationsHistory(
            activity,
            userId, calendarForDate.timeInMillis / 1000,
            this
        )
    }

    /**
     * DateValidatorPointBackward.now() disables every day after today in the picker.
     */
    private fun initDatePicker() {
        // Build a date range validator.
        val constraints =
            CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.now())
                .build()
        binding!!.rlHistoryDate.setOnClickListener { view: View? ->
            val datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select date")
                .setCalendarConstraints(constraints)
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .build()
            // The picker returns UTC-midnight milliseconds, which become calendarForDate's time
            // directly, so the time of day changes too.
            datePicker.addOnPositiveButtonClickListener { selection: Long? ->
                binding!!.tvHistoryDate.text =
                    Utils.myDateFormat(selection!!)
                binding!!.tvHistoryDay.text = Utils.prettyTimeFormat(selection)
                calendarForDate.timeInMillis = datePicker.selection!!
                locationHistoryViewModel!!.getUserLocationHistory(
                    userId,
                    calendarForDate.timeInMillis / 1000
                )
            }
            datePicker.show(
                this@HistoryMapFragment.childFragmentManager,
                "HISTORY_DATE_PICKER"
            )
        }
    }

    private fun incrementDate() {
        // The check runs on a clone so the test does not move the real calendar. With toDay at
        // Monday 15:00 and the selection at Sunday 15:00, the clone reaches Monday 15:00, which is
        // not after toDay, so the step is taken; from Monday it would reach Tuesday, and the click
        // is ignored.
        binding!!.ivNextArrow.setOnClickListener { view: View? ->
            // Only while the next day is not after today.
            if (toDay!!.compareTo((calendarForDate.clone() as Calendar).apply { add(Calendar.DATE, 1) }.time) >= 0) {
                calendarForDate.add(Calendar.DATE, +1)
                binding!!.tvHistoryDay.text = Utils.prettyTimeFormat(calendarForDate.timeInMillis)
                binding!!.tvHistoryDate.text = Utils.myDateFormat(calendarForDate.timeInMillis)
                binding!!.rlHistoryDate.startAnimation(
                    AnimationUtils.loadAnimation(
                        activity,
                        R.anim.slide_right_fast_alfa
                    )
                )
                locationHistoryViewModel!!.getUserLocationHistory(
                    userId,
                    calendarForDate.timeInMillis / 1000
                )
            }
        }
    }

    private fun decrementDate() {
        // Steps back one day whenever the selected instant is not after toDay.
        binding!!.ivPrevArrow.setOnClickListener { view: View? ->
            if (toDay!!.compareTo(calendarForDate.time) >= 0) {
                calendarForDate.add(Calendar.DATE, -1)
                binding!!.tvHistoryDate.text = Utils.myDateFormat(calendarForDate.timeInMillis)
                binding!!.tvHistoryDay.text = Utils.prettyTimeFormat(calendarForDate.timeInMillis)
                binding!!.rlHistoryDate.startAnimation(
                    AnimationUtils.loadAnimation(
                        activity,
                        R.anim.slide_left_fast_alfa
                    )
                )
                locationHistoryViewModel!!.getUserLocationHistory(
                    userId,
                    calendarForDate.timeInMillis / 1000
                )
            }
        }
    }

    /**
     * Item clicks in the sheet go to onHistoryItemClick; the list is later filled by
     * showUserPositions through setListOfLocations.
     */
    private fun setupHistoryListBottomDialog() {
        historyListAdapter = HistoryListAdapter(requireContext()) { userLocationItem: UserLocationInfo ->
            onHistoryItemClick(userLocationItem)
        }
        val bottomSheetView =
            layoutInflater.inflate(R.layout.location_history_list_layout, null)
        val rvLocationHistory =
            bottomSheetView.findViewById<RecyclerView>(R.id.rvLocationHistory)
        rvLocationHistory.layoutManager = LinearLayoutManager(requireContext())
        rvLocationHistory.adapter = historyListAdapter
        historyListDialog?.setContentView(bottomSheetView)
    }

    /**
     * Zooms to street level (18) on the tapped point and closes the sheet; if the map is not
     * ready, nothing happens and the sheet stays open.
     */
    private fun onHistoryItemClick(userLocationItem: UserLocationInfo) {
        if (mMap != null) {
            mMap!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        userLocationItem.latitude,
                        userLocationItem.longitude
                    ), 18f
                )
            )
            historyListDialog?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
