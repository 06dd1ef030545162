/*
 * Shows the members of the selected group on a Google map and lets the user act on groups and
 * members through bottom sheets, while filling two ad slots. onCreateView inflates the binding,
 * creates the three long-lived bottom sheets and starts the MapView. The MapView later calls
 * onMapReady, which schedules the periodic location refresh and subscribes to group-user updates.
 * onViewCreated sets up the ads and the group and member sheets. Shared state such as the selected
 * group, selected user, progress flag and result messages lives in the activity-scoped
 * MyLocationViewModel. The fragment forwards lifecycle calls to the MapView, and onDetach tears
 * down the back callback, the ad timer and the refresh handler.
 */
package com.fenravex.utrackme.ui.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.fenravex.utrackme.App
import com.fenravex.utrackme.ChatActivity
import com.fenravex.utrackme.Login
import com.fenravex.utrackme.R
import com.fenravex.utrackme.TokenManager
import com.fenravex.utrackme.database.repositories.AffiliateRepository
import com.fenravex.utrackme.databinding.HomeFragmentLayoutBinding
import com.fenravex.utrackme.interfaces.NativeAdInterface
import com.fenravex.utrackme.models.AffiliateAd
import com.fenravex.utrackme.models.GroupsResponse
import com.fenravex.utrackme.models.UserLocationInfo
import com.fenravex.utrackme.ui.adapters.GroupListAdapter
import com.fenravex.utrackme.ui.adapters.UsersListAdapter
import com.fenravex.utrackme.ui.viewmodels.MyLocationViewModel
import com.fenravex.utrackme.utils.AdsManager
import com.fenravex.utrackme.utils.AppExecutors
import com.fenravex.utrackme.utils.CodeDialogFragment
import com.fenravex.utrackme.utils.GpsUtils
import com.fenravex.utrackme.utils.MyMapUtils
import com.fenravex.utrackme.utils.Utils

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList
import java.util.Random

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Hosts a MapView directly rather than a map fragment, so it implements OnMapReadyCallback itself
 * and has to pass its own lifecycle events on to that view.
 */
class HomeFragment : Fragment(R.layout.home_fragment_layout), OnMapReadyCallback {

    internal val TAG = "HomeFragment"

    /**
     * Both sheets are created in onCreateView, so touching them earlier throws for an
     * uninitialised lateinit. groupManageDialog gets new content on every call to
     * showManageGroupBottomDialog.
     */
    private lateinit var groupManageDialog: BottomSheetDialog
    private lateinit var groupListDialog: BottomSheetDialog

    /**
     * The no-argument constructor binds the handler to the looper of the thread that constructs
     * the fragment. cancelRefreshLocation sets it to null, after which every safe-call postDelayed
     * is skipped for the rest of this instance.
     */
    private var timerHandler : Handler? = Handler()

    /**
     * Holds the markers added by showUserListLocations so they can be removed before the next list
     * is drawn. An entry is null when addMarker was called while mMap was still null.
     */
    private val markers: ArrayList<Marker?> = ArrayList()

    /**
     * Sheet that lists the members of the selected group. Its content is built once per view in
     * setupGroupUsersBottomDialog.
     */
    internal lateinit var userListDialog: BottomSheetDialog

    /**
     * Assigned in setupGroupsBottomDialog. The confirm handlers in onGroupDeleteClick and
     * onGroupLeaveClick remove items from it, so that setup must run before either dialog can be
     * confirmed.
     */
    internal lateinit var groupListAdapter: GroupListAdapter

    /**
     * Time in milliseconds of the last back press. It starts at 0, so the first press always takes
     * the toast branch.
     */
    private var pressedTime = 0L

    /**
     * Shared by the AffiliateAdTimer started in onNativeAdReady and the 15-second reload timer.
     * Both start sites only create a timer when this is null, so at most one runs at a time.
     * onDetach cancels it.
     */
    internal var myAdTimer: CountDownTimer? = null


    /**
     * Chosen at random from the local repository the first time setupAffiliateAd needs one. Later
     * calls reuse it instead of querying again.
     */
    private var affiliateAd: AffiliateAd? = null

    /**
     * Latest native ad handed over by AdsManager. It is destroyed in cleanupUIFromAds and in
     * onDetach.
     */
    private var nativeAd: NativeAd? = null

    /**
     * Makes AdsManager.setupMyPersonalAd run only on the first native-ad error of this fragment
     * instance.
     */
    private var isAffiliatePlaceHolder = false

    /**
     * Null until onMapReady, so every map call before then goes through a safe call and does
     * nothing.
     */
    private var mMap: GoogleMap? = null
    private var mapView: MapView? = null


    /**
     * Scoped to the activity, so it outlives this fragment's view. Other fragments in the same
     * activity see the same selected group and results.
     */
    internal val myLocationViewModel: MyLocationViewModel by activityViewModels()


    /**
     * Built in onCreate from the "prefs" shared preferences. The chat button checks its access
     * token.
     */
    internal lateinit var tokenManager: TokenManager
    /**
     * Created and registered in onAttach, and removed in onDetach.
     */
    lateinit var backPressedCallback: OnBackPressedCallback


    /**
     * Reassigned on every onCreateView. All observers and click listeners reach the views through
     * it.
     */
    internal lateinit var binding: HomeFragmentLayoutBinding


    /**
     * requireContext is usable here because onCreate always runs after onAttach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pref = requireContext()
            .getSharedPreferences("prefs", Context.MODE_PRIVATE)
        tokenManager = TokenManager.getInstance(pref)
    }


    override fun onDestroyView() {
        // Each view has its own map view, destroyed with it.
        mapView?.onDestroy()
        super.onDestroyView()
    }

    /**
     * The MapView only renders and manages its resources when the host forwards resume and pause
     * to it.
     */
    override fun onResume() {
        super.onResume()
        mapView?.onResume()

    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    /**
     * Only calls super, because the MapView was already destroyed in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The sheets are created here rather than in onCreate, so each new view gets fresh dialogs
     * whose content refers to the current binding. getMapAsync returns at once and delivers
     * onMapReady later, so everything that needs mMap waits there.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeFragmentLayoutBinding.inflate(inflater, container, false)
        val view = binding.root
        groupListDialog = BottomSheetDialog(requireContext())
        groupManageDialog = BottomSheetDialog(requireContext())
        userListDialog = BottomSheetDialog(requireContext())

        //init MapVIew here
        mapView = binding.map
        // The MapView must receive onCreate, with the saved state, before getMapAsync and the
        // other forwarded lifecycle calls.
        mapView?.onCreate(savedInstanceState)
        //get map view instance
        mapView?.getMapAsync(this)

        return view
    }


    /**
     * setupGroupsBottomDialog must run before the chip listener can open groupListDialog, because
     * that setup gives the sheet its content and assigns groupListAdapter. initAds only starts SDK
     * initialisation, and the ads are placed later from its callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!isAdded) return
        initAds()
        setupGroupsBottomDialog()
        setupGroupUsersBottomDialog()
        binding.circlesChip.setOnClickListener { groupListDialog.show() }
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. A
        // null value is compared with true and hides the bar.
        myLocationViewModel.progress.observe(viewLifecycleOwner) { isProgressing ->
            Log.d(TAG, "onViewCreatedProgress: $isProgressing")
            binding.progressBar.visibility = if (isProgressing == true) View.VISIBLE else View.GONE

        }
    }


    /**
     * Two back presses within 2000 ms finish the activity. For example, a press at t=10 000 shows
     * the toast and stores 10 000. A press at 11 500 then finishes, because 12 000 > 11 500. A
     * press at 12 500 instead shows the toast again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d(TAG, "handleOnBackPressed: ")
                if (pressedTime + 2000 > System.currentTimeMillis()) {
                    activity?.finish()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.exit_confirmation),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Updated on both branches, so every toast opens a new two-second window.
                pressedTime = System.currentTimeMillis()
            }
        }
        // Registering with the fragment as lifecycle owner means the dispatcher only calls the
        // callback while the fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }


    /**
     * Runs after onDestroy. It releases everything that can still fire without a view: the back
     * callback, the native ad, the pending ad timer and the location refresh chain.
     */
    override fun onDetach() {
        super.onDetach()
        backPressedCallback.remove()
        nativeAd?.destroy()
        if (myAdTimer != null) {
            Log.d(TAG, "onDestroy: clearing myAdTimer")
            myAdTimer?.cancel()
            myAdTimer = null
        }
        cancelRefreshLocation()

    }


    /**
     * Reschedules itself two minutes ahead only when the fragment is added and the network flag is
     * set. If either check fails the chain stops, and only a new post restarts it, from the
     * refresh button or the next onMapReady. Example: posted by onMapReady at t=0, it runs at 120
     * s, then 240 s, and so on.
     */
    private val refreshLocationsRunnable = object : Runnable {
        override fun run() {
            // Only refresh if the fragment is attached to the activity and has a valid lifecycle
            if (isAdded && App.isNetwork) {
                // Uses the view model's selectedGroup, so the group last picked in onGroupClick is
                // the one refreshed.
                myLocationViewModel.getGroupUsers(myLocationViewModel.selectedGroup)
                // Continue refreshing every two minutes
                timerHandler?.postDelayed(this, 120000L)
            }
        }
    }

    /**
     * Removes any pending run and then drops the handler. After this, every
     * timerHandler?.postDelayed is a no-op for this fragment instance.
     */
    private fun cancelRefreshLocation() {
        timerHandler?.removeCallbacks(refreshLocationsRunnable)
        timerHandler = null
    }


    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        // Set map type
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL

        // The first scheduled refresh runs two minutes after the map becomes ready.
        timerHandler?.postDelayed(refreshLocationsRunnable, 120000L)
        binding.btnRefresh.setOnClickListener {
            // A zero delay still goes through the handler queue, so the refresh runs after this
            // click handler returns.
            timerHandler?.postDelayed(refreshLocationsRunnable,0) // call immediately
        }

        binding.ivMapType.setOnClickListener {
            mMap?.let { MyMapUtils.nextMapType(it) }
        }

        // This is collected in the view's lifecycleScope, so it stops with the view that
        // onMapReady set it up for. collectLatest drops a pending list when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            myLocationViewModel.groupUsers.collectLatest { listUsers: List<UserLocationInfo> ->
                handleUserLocations(listUsers)
            }
        }

        // SOS has sent
        myLocationViewModel.sosSuccess.observeOnce(viewLifecycleOwner) { isSuccess->
            if (isSuccess == true) {
                Snackbar.make(binding.root, getString(R.string.sos_success), Snackbar.LENGTH_SHORT).show()
            } else {
                Snackbar.make(binding.root, getString(R.string.failer), Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds the member sheet once per view. Its adapter is fed by the same groupUsers flow that
     * onMapReady collects for the map, so the list follows the same source as the markers. A user
     * tap zooms the map to that member and closes the sheet.
     */
    private fun setupGroupUsersBottomDialog() {
        // Set before the content so the sheet opens at full height.
        userListDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Inflated without a parent, so the layout's root params are not applied until
        // setContentView gives it one at the end.
        val contentView = layoutInflater.inflate(R.layout.group_users_bottom_sheet, null)
        val rvUsers = contentView.findViewById<RecyclerView>(R.id.rvUsers)
        val btnAddUser = contentView.findViewById<MaterialButton>(R.id.btnAddUser)
        val btnJoinGroup = contentView.findViewById<MaterialButton>(R.id.btnJoinGroup)
        val btnCreateGroup = contentView.findViewById<MaterialButton>(R.id.btnCreateGroup)

        val usersListAdapter = UsersListAdapter(
            requireContext(),
            { userItem: UserLocationInfo -> onUserClick(userItem, userListDialog) },
            null
        )

        // Collected in the view's lifecycleScope, so the adapter stops receiving lists when the
        // view is destroyed. collectLatest drops a pending list when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            myLocationViewModel.groupUsers.collectLatest{ users ->
                usersListAdapter.setListOfUsers(users)
            }
        }

        // Like the other two buttons in this sheet, it checks isLoggedIn and dismisses the sheet
        // whether or not the user is signed in. It passes no bundle, so the destination receives
        // no groupId.
        btnCreateGroup.setOnClickListener {
            if (App.getInstance().isLoggedIn())
                findNavController().navigate(R.id.groupManagementFragment, null)
            else
                Toast.makeText(requireContext(), getString(R.string.need_sign_in), Toast.LENGTH_SHORT).show()
            userListDialog.dismiss()
        }
        btnAddUser.setOnClickListener {
            if (App.getInstance().isLoggedIn()) {
                // Passes the current selectedGroup as "groupId", so the destination opens on the
                // group whose members are listed.
                val bundle = bundleOf("groupId" to myLocationViewModel.selectedGroup)
                findNavController().navigate(R.id.groupManagementFragment, bundle)
            }
            else
                Toast.makeText(requireContext(), getString(R.string.need_sign_in), Toast.LENGTH_SHORT).show()
            userListDialog.dismiss()
        }

        btnJoinGroup.setOnClickListener {
            if (App.getInstance().isLoggedIn())
                CodeDialogFragment().show(childFragmentManager, "codeDialogFragment")
            else
                Toast.makeText(requireContext(), getString(R.string.need_sign_in), Toast.LENGTH_SHORT).show()
            userListDialog.dismiss()
        }

        rvUsers.layoutManager = LinearLayoutManager(requireContext())
        rvUsers.adapter = usersListAdapter
        userListDialog.setContentView(contentView)


    }

    /**
     * Moves the camera to the member's coordinates at zoom 16. Before the map is ready mMap is
     * null, so nothing moves but the sheet still closes.
     */
    private fun onUserClick(userItem: UserLocationInfo, dialog: BottomSheetDialog) {
        Log.d(TAG, "onUSerClick: ${userItem.name}")

        mMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(userItem.latitude, userItem.longitude),
                16F
            )
        )

        dialog.dismiss()
    }

    private fun onUserPlaceClick(userItem: UserLocationInfo, dialog: BottomSheetDialog) {
        // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold, so
        // UserLocationInfo must be a type that Bundle accepts.
        val bundle = bundleOf("user" to userItem)
        findNavController().navigate(R.id.action_homeFragment_to_placesFragment, bundle)
        dialog.dismiss()
    }

    /**
     * Builds the group sheet once per view. Tapping a row selects that group, and its option
     * action opens the management sheet. Both the adapter contents and the chip label come from
     * the userJoinedGroups flow.
     */
    private fun setupGroupsBottomDialog() {
        groupListDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED // opens full height
        val contentView = layoutInflater.inflate(R.layout.group_list_layout, null)
        val rvGroupList = contentView.findViewById<RecyclerView>(R.id.rvGroupList)
        val pBar = contentView.findViewById<ProgressBar>(R.id.progressBar)
        val btnJoinGroup = contentView.findViewById<MaterialButton>(R.id.btnGroupListJoinGroup)
        val btnAddNewGroup = contentView.findViewById<MaterialButton>(R.id.btnGroupListAddNewGroup)

        groupListAdapter =
            GroupListAdapter({ groupItem -> onGroupClick(groupItem, groupListDialog) },
                { groupItem -> onGroupOptionClick(groupItem, groupListDialog) })

        // This observer drives the sheet's own progress bar, next to the screen-level one observed
        // in onViewCreated.
        myLocationViewModel.progress.observe(viewLifecycleOwner) { progress ->
            pBar?.visibility = if (progress == true) View.VISIBLE else View.GONE
        }

        // Neither this button nor the join button checks login before acting, and each dismisses
        // the groups sheet.
        btnAddNewGroup.setOnClickListener {
            findNavController().navigate(R.id.action_homeFragment_to_groupManagementFragment, null)
            groupListDialog.dismiss()
        }

        btnJoinGroup.setOnClickListener {
            CodeDialogFragment().show(childFragmentManager, "codeDialogFragment")
            groupListDialog.dismiss()
        }

        // Created once and passed to every handleGroups call, so all emissions share the same
        // holder.
        val snackbar = Ref.ObjectRef<Snackbar?>()
        // Each emission fills the list, names the first group on the chip and wires adding a
        // member; an empty list shows the "no groups" message.
        viewLifecycleOwner.lifecycleScope.launch {
            myLocationViewModel.userJoinedGroups.collectLatest { listGroups ->
                handleGroups(listGroups, snackbar)
            }
        }

        rvGroupList.layoutManager = LinearLayoutManager(requireContext())
        rvGroupList.adapter = groupListAdapter
        groupListDialog.setContentView(contentView)
    }

    /**
     * The group id is stored before the fetch, so the periodic refresh, the add-user button and
     * the places button all use the new group. The chip label follows the tapped group at once.
     */
    private fun onGroupClick(groupItem: GroupsResponse, dialog: BottomSheetDialog) {
        Log.d(TAG, "onGroupClick: $groupItem")
        binding.circlesChip.text = groupItem.name
        myLocationViewModel.selectedGroup = groupItem.id
        myLocationViewModel.getGroupUsers(groupItem.id)
        dialog.dismiss()
    }

    /**
     * The groups sheet is dismissed whether or not building the management sheet threw. Any
     * exception is only logged.
     */
    private fun onGroupOptionClick(groupItem: GroupsResponse, dialog: BottomSheetDialog) {
        try {
            showManageGroupBottomDialog(groupItem)
            groupManageDialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "onGroupOptionClick: ", e)
        }
        dialog.dismiss()
    }


    /**
     * Clears all markers and map overlays, then draws one marker per user, tagged with that user.
     * The camera moves only when the first user has non-zero coordinates, but it centres on the
     * selectedUser entry. Example: with three users where users[0] is at (0.0, 5.0), the camera
     * stays put. An out-of-range selectedUser throws, and the outer catch logs it before any
     * marker is added.
     */
    internal fun showUserListLocations(listUsers: List<UserLocationInfo>) {
        Log.i(TAG, "showUserListLocations: ")

        try {
            mMap?.let {
                for (marker in markers) {
                    marker?.let {
                        try {
                            // A failed remove is caught per marker, so the remaining markers are
                            // still removed.
                            marker.remove()
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }
                }
                markers.clear()
                // Removes every overlay on the map, not only the markers tracked in the list.
                mMap!!.clear()
            }

            if (listUsers.isNotEmpty() && listUsers[0].latitude != 0.0 && listUsers[0].longitude != 0.0) {
                mMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            listUsers[myLocationViewModel.selectedUser].latitude,
                            listUsers[myLocationViewModel.selectedUser].longitude
                        ), 16f
                    )
                )
            }
            //show All users
            for (i in listUsers.indices) {
                val user = listUsers[i]
                val mapMarker = mMap?.addMarker(
                    MarkerOptions()
                        .position(LatLng(listUsers[i].latitude, listUsers[i].longitude))
                        .title(listUsers[i].name)
                        .alpha(1f)
                )
                // The picture loads through Glide after this call returns, so the loop moves on
                // before any custom icon is applied.
                createCustomMarker(
                    requireContext(),
                    listUsers[i].userPic,
                    listUsers[i].name,
                    mapMarker
                )

                // The tag carries the user so the click listener can recover it without searching
                // the list.
                mapMarker?.tag = user
                markers.add(mapMarker)

                // Reassigned on each iteration; the last assignment serves every marker because it
                // reads the clicked marker's tag. Returning false keeps the map's default click
                // handling in addition to opening the sheet.
                mMap?.setOnMarkerClickListener { userLocation ->
                    if (userLocation.tag != null) {
                        val user = userLocation.tag as UserLocationInfo
                        showUserInfoBottomsheetDialog(user)
                    }
                    return@setOnMarkerClickListener false
                }

            }

        } catch (e: Exception) {
            Log.e(TAG, "showUsers: ", e)
            e.printStackTrace()
        }
    }

    /**
     * Inflates a detached marker layout, resolves the picture address and lets Glide deliver the
     * image into a CustomMarkerTarget that carries the view, marker, fragment and name.
     */
    private fun createCustomMarker(
        context: Context,
        userPic: String?,
        name: String,
        mapMarker: Marker?,
    ) {
        val markerView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.custom_marker_layout, null, false)
        val markerImageView = markerView.findViewById<CircleImageView>(R.id.user_dp)

        var profileUploadUri = userPic

        // Prepend base URL if picUrl is provided and doesn't already contain "http"
        if (profileUploadUri != null && !profileUploadUri.contains("http")) {
            profileUploadUri = getString(R.string.base_image_url) + userPic
        }

        Glide.with(requireContext())
            .load(profileUploadUri)
            .centerCrop()
            .placeholder(R.drawable.ic_loading)
            .error(R.drawable.ic_profile)
            .into(CustomMarkerTarget(markerImageView, markerView, mapMarker, this, name))
    }

    /**
     * Builds new content on every call, replacing the previous content of the shared
     * groupManageDialog. Ownership is decided by comparing the group's user_id with App.userId.
     * Owners get edit and delete actions, while for other users those controls are hidden. Leave
     * and the members link are always active.
     */
    private fun showManageGroupBottomDialog(groupItem: GroupsResponse) {
        groupManageDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED // opens full height
        val contentView = layoutInflater.inflate(R.layout.group_managment_layout, null)
        val tvGroupName = contentView.findViewById<TextView>(R.id.tvBsGroupName)
        val tvGroupMembers = contentView.findViewById<TextView>(R.id.tvBsGroupMembers)
        val btnLeaveGroup = contentView.findViewById<MaterialButton>(R.id.btnBsLeaveGroup)
        val btnGroupDelete = contentView.findViewById<MaterialButton>(R.id.btnBsGroupDelete)
        val ivDeleteGroup = contentView.findViewById<ImageButton>(R.id.ivDeleteGroup)
        val ivEditGroup = contentView.findViewById<ImageButton>(R.id.ivEditGroup)

        tvGroupName.text = groupItem.name

        btnLeaveGroup.setOnClickListener {
            onGroupLeaveClick(groupItem.id)
            groupManageDialog.dismiss()
        }
        btnGroupDelete.setOnClickListener {
            // The delete handlers check ownership again at click time, not only when the sheet is
            // built.
            if (groupItem.user_id == App.userId)
                onGroupDeleteClick(groupItem.id)
            groupManageDialog.dismiss()
        }
        if (groupItem.user_id == App.userId) {
            ivEditGroup.setOnClickListener {
                val bundle = bundleOf("groupId" to groupItem.id)
                findNavController().navigate(R.id.groupManagementFragment, bundle)
                groupManageDialog.dismiss()
            }

            ivDeleteGroup.setOnClickListener {
                if (groupItem.user_id == App.userId)
                    onGroupDeleteClick(groupItem.id)
                groupManageDialog.dismiss()
            }
            btnGroupDelete.setOnClickListener {
                if (groupItem.user_id == App.userId)
                    onGroupDeleteClick(groupItem.id)
                groupManageDialog.dismiss()
            }
        }else{
            ivEditGroup.visibility = View.GONE
            btnGroupDelete.visibility = View.GONE
            ivDeleteGroup.visibility = View.GONE
        }
        tvGroupMembers.setOnClickListener {
            // isAdmin carries the same ownership test, so the members screen receives whether the
            // viewer owns the group.
            val bundle = bundleOf("groupId" to groupItem.id, "isAdmin" to (groupItem.user_id == App.userId))
            findNavController().navigate(R.id.manageGroupMembersFragment, bundle)
            groupManageDialog.dismiss()
        }

        groupManageDialog.setContentView(contentView)
    }


    /**
     * Creates a new sheet on every marker click instead of reusing a field. Any exception while
     * filling it is logged, and in that case the sheet is not shown.
     */
    private fun showUserInfoBottomsheetDialog(
        userLocationInfo: UserLocationInfo
    ) {
        try {
            val userBtsDialog = BottomSheetDialog(requireContext())
            userBtsDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            val contentView = layoutInflater.inflate(R.layout.user_info_bottomsheet_layout, null)
            val btnChat = contentView.findViewById<MaterialButton>(R.id.btnChat)
            val btnHistory = contentView.findViewById<MaterialButton>(R.id.btnHistory)
            val btnPlaces = contentView.findViewById<MaterialButton>(R.id.btnPlaces)
            val tvUserName = contentView.findViewById<TextView>(R.id.tvUserName)
            val tvUserPositionTime = contentView.findViewById<TextView>(R.id.tvUserPositionTime)
            val tvUserAddress = contentView.findViewById<TextView>(R.id.tvUserAddress)
            val tvUserSpeed = contentView.findViewById<TextView>(R.id.tvUserSpeed)
            val tvUserBattery = contentView.findViewById<TextView>(R.id.tvUserBattery)
            val ivUserBattery = contentView.findViewById<ImageView>(R.id.ivUserBattery)
            val ivUserPic = contentView.findViewById<ShapeableImageView>(R.id.ivUserPic)

            tvUserName.text = userLocationInfo.name
            val address =
                GpsUtils.getAddress(
                    requireContext(),
                    userLocationInfo.latitude,
                    userLocationInfo.longitude
                )
            // Without a known address the sheet shows the other details only.
            if (address.isNotEmpty())
                tvUserAddress.text = address[0].getAddressLine(0)

            tvUserPositionTime.text = Utils.prettyTimeFormat(userLocationInfo.addDate)
            tvUserSpeed.text = getString(R.string.speed) + ": " +
                    userLocationInfo.speed.toString() + " " + getString(R.string.kmh)
            tvUserBattery.text = getString(R.string.battery) + ": " +
                    userLocationInfo.battery_status.toString() + "%"
            // Below 40 switches to the low-battery icon. For example, 39 gets the low icon, while
            // 40 keeps the icon from the layout.
            if (userLocationInfo.battery_status < 40) {
                ivUserBattery.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_battery_low
                    )
                )
            }


            Glide.with(requireContext())
                .load(
                    Utils.getUserPicUrl(
                        requireContext(),
                        userLocationInfo.userPic
                    )
                )
                .centerCrop()
                .placeholder(R.drawable.ic_profile)
                .error(R.drawable.ic_profile)
                .apply(RequestOptions.circleCropTransform())
                .into(ivUserPic)
            btnHistory.setOnClickListener {
                // The history screen receives only the member's id under "userId".
                val bundle = bundleOf("userId" to userLocationInfo.id)
                findNavController().navigate(R.id.historyMapFragment, bundle)
                userBtsDialog.dismiss()
            }
            btnPlaces.setOnClickListener {
                // The places screen receives both the member id and the current selectedGroup,
                // under "userId" and "group".
                val bundle = bundleOf(
                    "userId" to userLocationInfo.id,
                    "group" to myLocationViewModel.selectedGroup
                )
                findNavController().navigate(R.id.placesFragment, bundle)
                userBtsDialog.dismiss()
            }

            btnChat.setOnClickListener {
                // Opening a chat requires an access token. Without one the user sees a toast and
                // is sent to the Login screen. The sheet is dismissed in both cases.
                if (tokenManager.token.accessToken != null) {
                    val intent = Intent(requireContext(), ChatActivity::class.java)
                    // The chat screen receives the member's id as the "sender" extra.
                    intent.putExtra("sender", userLocationInfo.id)

                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity())
                    startActivity(intent, options.toBundle())
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.need_sign_in),
                        Toast.LENGTH_SHORT
                    ).show()
                    val intent = Intent(requireContext(), Login::class.java)
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity())
                    startActivity(intent, options.toBundle())
                }
                userBtsDialog.dismiss()
            }

            userBtsDialog.setContentView(contentView)
            userBtsDialog.show()
        } catch (e: Exception) {
            Log.e(TAG, "showUserInfoBottomsheetDialog: ", e)
            e.printStackTrace()
        }
    }

    /**
     * Shows an indefinite no-network snackbar, but only when the token manager holds a user. The
     * retry action returns early while there is still no user or no network; otherwise it shows
     * the progress bar.
     */
    private fun loadOfflineUsersLocation() {
        if (tokenManager.user != null) {
            Snackbar.make(binding.root, getString(R.string.no_net), Snackbar.LENGTH_INDEFINITE)
                .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {})
                .setAction(getString(R.string.retry)) {
                    if (tokenManager.user == null || !App.isNetwork) return@setAction
                    binding.progressBar.visibility = View.VISIBLE
                    myLocationViewModel.userJoinedGroups
                }.show()
        }

    }

    /**
     * Shows a confirmation dialog. OK calls deleteGroup and removes the row from the adapter at
     * once, without waiting for the result. The progress, success and error observers are
     * registered right away, whether or not the user confirms. If activity is null no dialog is
     * shown, but the observers are still registered.
     */
    private fun onGroupDeleteClick(groupId: Int) {
        val dialog = activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.apply {
                setPositiveButton(getString(R.string.ok)
                ) { dialog, _ -> // User clicked OK button
                    myLocationViewModel.deleteGroup(groupId)
                    groupListAdapter.deleteItem(groupId)
                    dialog.dismiss()
                }
                setNegativeButton(R.string.cancel
                ) { dialog, _ -> // User cancelled the dialog
                    dialog.dismiss()
                }
                setMessage(R.string.dialog_delete_message)
            }
            // Create the AlertDialog
            builder.create()
        }
        dialog?.show()

        myLocationViewModel.progress.observe(viewLifecycleOwner) { progress ->
            binding.progressBar.visibility =
                if (progress == true) View.VISIBLE else View.GONE
        }
        myLocationViewModel.successDeleteGroupMessage.observeOnce(viewLifecycleOwner) { message ->
            Log.d(TAG, "onGroupDeleteClick: " + message.contains("success"))
            // Any message containing "success" anywhere counts as a successful delete.
            if (message.contains("success")) {
                Snackbar.make(binding.root, R.string.item_deletion_success, Snackbar.LENGTH_SHORT)
                    .show()
                myLocationViewModel.userJoinedGroups
            } else {
                Snackbar.make(binding.root, R.string.failer, Snackbar.LENGTH_SHORT).show()
            }
            // removeObservers removes every observer this owner has on that LiveData, not only the
            // one just registered.
            myLocationViewModel.successDeleteGroupMessage.removeObservers(
                viewLifecycleOwner
            )
        }
        // observeOnce removes itself before forwarding, so a null error uses up its single
        // delivery without showing anything.
        myLocationViewModel.errorMessage.observeOnce(viewLifecycleOwner) { errorM ->
            if (errorM != null) {
                Snackbar.make(binding.root, R.string.failer, Snackbar.LENGTH_SHORT).show()
                myLocationViewModel.errorMessage.removeObservers(
                    viewLifecycleOwner
                )
            }
        }
    }


    /**
     * Same flow as onGroupDeleteClick, but for leaving a group and reporting through
     * successMessage. A null message uses up the one-shot observer and shows no snackbar.
     */
    private fun onGroupLeaveClick(groupId: Int) {

        val dialog = activity?.let { fragmentActivity ->
            val builder = AlertDialog.Builder(fragmentActivity)
            builder.apply {
                setPositiveButton(getString(R.string.ok)
                ) { dialog, _ -> // User clicked OK button
                    myLocationViewModel.leaveGroup(groupId)
                    groupListAdapter.deleteItem(groupId)
                    dialog.dismiss()
                }
                setNegativeButton(R.string.cancel
                ) { dialog, _ -> // User cancelled the dialog
                    dialog.dismiss()
                }
                setMessage(R.string.dialog_leave_group_message)
            }
            // Create the AlertDialog
            builder.create()
        }

        dialog?.show()
        myLocationViewModel.progress.observe(viewLifecycleOwner) { progress ->
            binding.progressBar.visibility =
                if (progress == true) View.VISIBLE else View.GONE
        }
        myLocationViewModel.successMessage.observeOnce(viewLifecycleOwner) { message ->
            if (message != null) {
                if (message.contains("success")) {
                    Snackbar.make(binding.root, R.string.success, Snackbar.LENGTH_SHORT).show()
                    myLocationViewModel.userJoinedGroups
                } else
                    Snackbar.make(binding.root, R.string.failer, Snackbar.LENGTH_SHORT).show()
            }
            myLocationViewModel.successMessage.removeObservers(
                viewLifecycleOwner
            )
        }
        myLocationViewModel.errorMessage.observeOnce(viewLifecycleOwner) { errorM ->
            if (errorM != null) {
                Snackbar.make(binding.root, R.string.failer, Snackbar.LENGTH_SHORT).show()
                myLocationViewModel.errorMessage.removeObservers(
                    viewLifecycleOwner
                )
            }
        }
    }

    /**
     * Runs on every onViewCreated. The ads are only placed from the initialisation callback, once
     * the SDK reports it is ready.
     */
    private fun initAds() {
        // The first step is to initialize the Google Mobile Ads SDK
        MobileAds.initialize(requireContext()) {
            Log.d(TAG, "onInitializationComplete: Ads initialisation completed")
            setupAds()
        }
    }

    /**
     * First clears the affiliate placeholder, then does nothing more without network. With network
     * it requests a native ad for fl_adplaceholder. Independently, the banner slot shows the
     * app-wide native ad when App holds one, and otherwise an adaptive banner.
     */
    private fun setupAds() {
        try {
            cleanupUIFromAds()

            if (App.isNetwork) {
                AdsManager.loadNativeAd(
                    requireContext(),
                    object : NativeAdInterface {
                        // Stores the ad for cleanup but does not place it here; AdsManager
                        // received the placeholder id with the request.
                        override fun onNativeAdReady(nAd: NativeAd) {
                            Log.d("TAG", "onNativeAdReady: $nAd")
                            nativeAd = nAd
                            // At most one timer exists at a time: after 90 s the app's own affiliate
                            // ad takes the place.
                            if (myAdTimer == null) myAdTimer = AffiliateAdTimer(this@HomeFragment).start()
                        }

                        // The isAdded check matters because the callback can arrive after the
                        // fragment has detached. Every error while attached schedules another
                        // attempt through reloadNativeAds, and only the first one also sets up the
                        // personal ad.
                        override fun onNativeAdError(s: String) {
                            try {
                                if (isAdded) {
                                    if (!isAffiliatePlaceHolder) {
                                        AdsManager.setupMyPersonalAd(requireContext())
                                        isAffiliatePlaceHolder = true
                                    }
                                    reloadNativeAds()
                                }
                            } catch (e: Exception) {
                                Log.e(TAG, "onNativeAdError: ", e)
                            }
                        }
                    },
                    getString(R.string.native_ad_unit_id),
                    R.id.fl_adplaceholder
                )

                val adViewContainer = binding.adViewContainer

                if (App.getInstance().nativeAd != null) {
                    val adView =
                        layoutInflater.inflate(R.layout.advanced_list_native_ad_element, null) as NativeAdView
                    binding.flNativeBanner.visibility = View.VISIBLE
                    adViewContainer.visibility = View.GONE
                    val layoutParams = binding.flNativeBanner.layoutParams
                    // WRAP_CONTENT lets the banner frame wrap the native ad view.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    AdsManager.populateNativeAdView(App.getInstance().nativeAd, adView)
                    binding.flNativeBanner.removeAllViews()
                    binding.flNativeBanner.addView(adView)
                } else {
                    // The AdView is created in code with the adaptive unit id, and the container
                    // is emptied first so only one banner is ever attached.
                    val adView = AdView(requireContext())
                    adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id))
                    adViewContainer.removeAllViews()
                    adViewContainer.addView(adView)
                    AdsManager.loadBanner(requireActivity(), adView)
                }

            }
        } catch (e: Exception) {
            Log.e(TAG, "setupAdsHome: ", e)
        }
    }

    /**
     * The nativeAd field keeps pointing at the destroyed ad until a new one arrives. onDetach
     * destroys it again in any case.
     */
    private fun cleanupUIFromAds() {
        try {
            nativeAd?.destroy()
            binding.flAdplaceholder.removeAllViews()
            binding.flAdplaceholder.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Waits 15 seconds, ticking once a second, and then runs setupAds again. onTick receives the
     * remaining milliseconds, so it logs falling whole seconds such as 14, 13 and so on. Nothing
     * is scheduled while another timer occupies myAdTimer.
     */
    private fun reloadNativeAds() {
        try {
            if (myAdTimer == null) {
                myAdTimer = object : CountDownTimer(15000L, 1000L) {
                    override fun onTick(i: Long) {
                        Log.d(TAG, "reloadingNativeAd : " + i / 1000)
                    }

                    override fun onFinish() {
                        setupAds()
                        myAdTimer?.cancel()
                        // Cleared once it has finished, so a later error can schedule a new
                        // reload.
                        myAdTimer = null
                    }
                }.start()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The database read runs on the disk executor and the view work on the main thread. For
     * example, with three stored ads, nextInt(3) picks index 0, 1 or 2. The surrounding try covers
     * only submitting the task; exceptions inside either block do not reach its catch.
     */
    internal fun setupAffiliateAd() {
        try {
            AppExecutors.getInstance().diskIO().execute {
                // Returns before touching the repository when the fragment has already left its
                // activity.
                if (!isAdded) return@execute
                if (affiliateAd == null) {//don't load from the local db if affiliateAd is present
                    val affiliateRepository: AffiliateRepository =
                        AffiliateRepository(App.getInstance())
                    val affiliateAdsList: List<AffiliateAd>? = affiliateRepository.getAffiliateAdsList()

                    if (affiliateAdsList != null && affiliateAdsList.isNotEmpty()) {
                        affiliateAd = affiliateAdsList[Random().nextInt(affiliateAdsList.size)]
                    }
                }
                // Views may only be touched on the main thread, so inflating and attaching the ad
                // is handed back to it.
                AppExecutors.getInstance().mainThread().execute {
                    if (affiliateAd != null) {
                        Log.d(TAG, "setupAffiliateAd: $affiliateAd")
                        val affiliateAdView =
                            layoutInflater.inflate(R.layout.affiliate_ad_layout, null)
                        AdsManager.populateAffiliateView(
                            requireContext(),
                            affiliateAdView,
                            affiliateAd
                        )
                        // Full width and wrapped height, so the ad fills the placeholder
                        // horizontally and takes only the height it needs.
                        affiliateAdView.layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        binding.flAdplaceholder.visibility = View.VISIBLE
                        binding.flAdplaceholder.removeAllViews()
                        binding.flAdplaceholder.addView(affiliateAdView)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "setupAffiliateAd: ${e.message}", e)
            AdsManager.setupMyPersonalAd(requireContext())
            e.printStackTrace()
        }
    }

    // Delivers only the first emitted value, then unregisters itself
    fun <T> LiveData<T>.observeOnce(
        owner: LifecycleOwner,
        observer: Observer<T>
    ) {
        // The observer removes itself before forwarding, so a value set inside the callback is not
        // delivered to it again. A null value counts as the first emission. A value stored before
        // this call is an earlier result, which LiveData hands over at once; it is skipped.
        var stale = isInitialized
        observe(owner, object : Observer<T> {
            override fun onChanged(value: T) {
                if (stale) {
                    stale = false
                    return
                }
                // The registration is tied to owner, so if the owner is destroyed before a value
                // arrives, LiveData drops the observer and nothing is forwarded.
                removeObserver(this)
                observer.onChanged(value)
            }
        })
    }

    /**
     * Passing true makes the map fill its parent. Passing false sets it to half the display height
     * in pixels; for example, 2000 px gives 1000 px. Assigning layoutParams back requests a new
     * layout.
     */
    private fun setMapViewHeight(matchParent: Boolean) {
        val mapView = this.mapView

        if (matchParent) {
            // Fill the parent height
            if (mapView != null) {
                val layoutParams = mapView.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                mapView.layoutParams = layoutParams
            }
        } else {
            // Use half of the screen height
            if (mapView != null) {
                val displayMetrics = DisplayMetrics()
                // Without an activity the metrics keep their default of zero, which gives a map
                // height of 0.
                activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                val screenHeight = displayMetrics.heightPixels
                Log.d(TAG, "setMapViewHeight: $screenHeight")
                val newHeight = screenHeight / 2 // Half of the screen height
                val layoutParams = mapView.layoutParams
                layoutParams.height = newHeight
                mapView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Divides pixels by the density factor. For example, 300 px at density 2.0 gives 150 dp.
     */
    private fun convertPixelsToDp(context: Context, pixels: Float): Float {
        // Get the screen's density scale factor
        val scale = context.resources.displayMetrics.density
        // Calculate DP
        return pixels / scale
    }

    /**
     * Returns true only while the fragment is visible and still has an activity. isVisible already
     * requires that the fragment is added, not hidden and has an attached, visible view.
     */
    fun isAttachedToActivity(): Boolean {
        return this.isVisible && this.activity != null
    }


}
