/*
 * The activity wires its drawer to MyLocationViewModel. Reading userJoinedGroups both requests the
 * groups and subscribes to them, and each list goes to handlers that hold the drawer's group
 * adapter and this activity. A tapped group stores the choice and requests its members, which come
 * back through the groupUsers flow. TokenManager's sign-in state gates the drawer's group and menu
 * actions. The order of steps in onCreate matters: a first run leaves before any setup, and
 * notification intents are handled both in onCreate and in onNewIntent.
 */
package com.fenravex.utrackme.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.fenravex.utrackme.App
import com.fenravex.utrackme.ChatActivity
import com.fenravex.utrackme.FindObject
import com.fenravex.utrackme.FindRouteActivity
import com.fenravex.utrackme.History
import com.fenravex.utrackme.Login
import com.fenravex.utrackme.MainActivityOld
import com.fenravex.utrackme.MyBaseActivity
import com.fenravex.utrackme.R
import com.fenravex.utrackme.TokenManager
import com.fenravex.utrackme.WalkthroughActivity
import com.fenravex.utrackme.billing.SubscriptionViewModel
import com.fenravex.utrackme.databinding.GroupListLayoutBinding
import com.fenravex.utrackme.databinding.MenuListLayoutBinding
import com.fenravex.utrackme.databinding.NavHeaderBinding
import com.fenravex.utrackme.interfaces.MyJoinGroupSuccessListener
import com.fenravex.utrackme.kotlin.ui.MessagesActivityKt
import com.fenravex.utrackme.models.GroupsResponse
import com.fenravex.utrackme.models.UserLocationInfo
import com.fenravex.utrackme.scheduled_jobs.AppUsagLogsWork
import com.fenravex.utrackme.scheduled_jobs.GpsPositionServiceWorker
import com.fenravex.utrackme.scheduled_jobs.MyWorksManager
import com.fenravex.utrackme.services.GpsPositionService
import com.fenravex.utrackme.ui.DisclosureDialogFragment
import com.fenravex.utrackme.ui.adapters.GroupListAdapter
import com.fenravex.utrackme.ui.adapters.MenuListAdapter
import com.fenravex.utrackme.ui.adapters.UsersListAdapter
import com.fenravex.utrackme.ui.fragments.dialogs.MyProOfferDialog
import com.fenravex.utrackme.ui.viewmodels.MyLocationViewModel
import com.fenravex.utrackme.ui.viewmodels.SharedAdsViewModel
import com.fenravex.utrackme.utils.AdsManager
import com.fenravex.utrackme.utils.CodeDialogFragment
import com.fenravex.utrackme.utils.GpsUtils
import com.fenravex.utrackme.utils.Utils
import java.util.concurrent.TimeUnit

/**
 * The home screen: the toolbar with the shared menu, the navigation graph (the group map first)
 * and a drawer with the user, the groups, the chosen group's members and the other screens. At
 * start it sends a first run to the walkthrough, asks for location consent and permissions,
 * starts the position service and the periodic works, and opens the screen a tapped
 * notification names.
 */
class MainActivity : MyBaseActivity(), MyJoinGroupSuccessListener {

    val TAG = "MainActivity"

    /**
     * Each view model is created on first access in this activity's own store, with the activity's
     * default factory and extras, so anything asking that store gets the same instance.
     */
    val myLocationViewModel: MyLocationViewModel by ViewModelLazy(
        MyLocationViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this),
        ViewModelExtrasProvider(null, this)
    )
    private val sharedAdsViewModel: SharedAdsViewModel by ViewModelLazy(
        SharedAdsViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this),
        ViewModelExtrasProvider(null, this)
    )
    private val subscriptionViewModel: SubscriptionViewModel by ViewModelLazy(
        SubscriptionViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this),
        ViewModelExtrasProvider(null, this)
    )

    /**
     * These are set in setupDrawer and onCreate, so they are only ready after onCreate passes the
     * first-run check.
     */
    lateinit var usersAdapter: UsersListAdapter
    lateinit var groupListAdapter: GroupListAdapter
    lateinit var progressBar: ProgressBar
    private lateinit var drawer: DrawerLayout
    private lateinit var tokenManager: TokenManager
    /**
     * Makes only the first emitted group list reach initUserGroupsHandler; a recreated activity
     * starts at false again, and the replayed list does it once more.
     */
    private var groupsInitialised = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_drawer)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.app_name)
        drawer = findViewById(R.id.mainDrawer)
        ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close).also {
            drawer.addDrawerListener(it)
            it.syncState()
        }
        progressBar = findViewById(R.id.mainProgressBar)
        // Built from the same "prefs" file that MyLocationViewModel uses for its TokenManager, so
        // both read one sign-in state.
        tokenManager = TokenManager.getInstance(getSharedPreferences("prefs", MODE_PRIVATE))

        // Nothing is set up on a first run: the walkthrough comes first and opens this screen again.
        if (!getSharedPreferences("FIRST_RUN", MODE_PRIVATE).contains("first_run")) {
            startActivity(Intent(this, WalkthroughActivity::class.java))
            finish()
            return
        }

        // The drawer is set up first because observeGroups hands groupListAdapter to a handler;
        // reading that lateinit field before setupDrawer sets it would throw.
        setupDrawer()
        observeGroups()
        // Handles a notification that launched the activity; onNewIntent covers one that arrives
        // while the activity already exists.
        processPushNotifications(intent)
        startPositionServiceAndWorks()
        // Without the stored location consent, the disclosure dialog is shown instead of the
        // permission request.
        if (App.isLocationConsentOk) askLocationPermission() else DisclosureDialogFragment().show(supportFragmentManager, "DisclosureDialogFragment")
        // Activity recognition is a runtime permission only from Android 10 (Q), so older versions
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Utils.askActivityRecognitionPermission(this)
        // The offer is made only on a fresh start for a signed-in user, not when the activity is
        // recreated with saved state.
        if (savedInstanceState == null && tokenManager.isLoggedIn) offerProVersion()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        processPushNotifications(intent)
    }

    override fun onResume() {
        super.onResume()
        // The fragments show the full-screen ads this screen has loaded.
        sharedAdsViewModel.interstitialAd = mInterstitialAd
        sharedAdsViewModel.rewardedInterstitialAd = rewardedInterstitialAd
        // Re-read on every resume, so a sign-in or sign-out on another screen shows in the header
        // on return; with no user the name reads as sign-in, logout is hidden and the profile icon
        // is shown.
        val user = tokenManager.user
        NavHeaderBinding.bind(findViewById(R.id.navHeader)).apply {
            tvUserName.text = user?.name ?: getString(R.string.signin)
            tvLogout.visibility = if (user != null) View.VISIBLE else View.GONE
            Glide.with(this@MainActivity).load(Utils.getUserPicUrl(this@MainActivity, user?.picture))
                .placeholder(R.drawable.ic_profile).error(R.drawable.ic_profile).into(ivUserDp)
        }
    }

    private fun setupDrawer() {
        NavHeaderBinding.bind(findViewById(R.id.navHeader)).apply {
            tvUserJoinDate.visibility = View.GONE
            // The app name opens the screen of all the app's tiles.
            tvAppName.setOnClickListener { startActivity(Intent(this@MainActivity, MainActivityOld::class.java)) }
            tvLogout.setOnClickListener {
                drawer.closeDrawers()
                // Logging out runs the toolbar menu's loginMain item, so it goes through the same
                // handler as that toolbar action.
                findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.loginMain, 0)
            }
        }

        val groups = GroupListLayoutBinding.bind(findViewById(R.id.groupList))
        // A tap on a group row passes the group to onGroupChosen.
        groupListAdapter = GroupListAdapter({ group -> onGroupChosen(group) }, null)
        groups.rvGroupList.layoutManager = LinearLayoutManager(this)
        groups.rvGroupList.adapter = groupListAdapter
        groups.progressBar.visibility = View.GONE
        groups.btnGroupListAddNewGroup.setOnClickListener {
            drawer.closeDrawers()
            // Adding or joining a group needs a signed-in user; otherwise askToSignIn shows a
            // notice and opens the login screen.
            if (tokenManager.isLoggedIn) navController().navigate(R.id.groupManagementFragment) else askToSignIn()
        }
        groups.btnGroupListJoinGroup.setOnClickListener {
            drawer.closeDrawers()
            if (tokenManager.isLoggedIn) CodeDialogFragment().show(supportFragmentManager, null) else askToSignIn()
        }

        usersAdapter = UsersListAdapter(this, null, null)
        findViewById<RecyclerView>(R.id.rvMainUsers).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = usersAdapter
        }

        val menu = MenuListLayoutBinding.bind(findViewById(R.id.menuList))
        menu.progressBar.visibility = View.GONE
        val menuAdapter = MenuListAdapter { position -> openMenuScreen(position) }
        menu.rvMenuList.layoutManager = LinearLayoutManager(this)
        menu.rvMenuList.adapter = menuAdapter
        // The rows come from a string array, and openMenuScreen relies on the order of its
        // positions.
        menuAdapter.setListOfMenus(resources.getStringArray(R.array.menu_list_items).toList())
    }

    /** Rows of R.array.menu_list_items: find an object, find a route, history, messages. */
    private fun openMenuScreen(position: Int) {
        drawer.closeDrawers()
        if (!tokenManager.isLoggedIn) {
            askToSignIn()
            return
        }
        // Positions 0 to 2 map one to one; any other position opens messages.
        val screen = when (position) {
            0 -> FindObject::class.java
            1 -> FindRouteActivity::class.java
            2 -> History::class.java
            else -> MessagesActivityKt::class.java
        }
        // The target intent is handed to AdsManager with the loaded interstitial instead of being
        // started here.
        AdsManager.showInterstitialAd(this, mInterstitialAd, Intent(this, screen))
    }

    private fun askToSignIn() {
        Toast.makeText(this, getString(R.string.need_sign_in), Toast.LENGTH_SHORT).show()
        startActivity(Intent(this, Login::class.java))
    }

    /**
     * Requires R.id.navHostFragment to hold a NavHostFragment; the cast throws otherwise.
     */
    private fun navController() =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    private fun onGroupChosen(group: GroupsResponse) {
        drawer.closeDrawers()
        // Setting the group also saves it in MySettings before its members are requested.
        myLocationViewModel.selectedGroup = group.id
        initGroupUsersList(group.id)
    }

    /** Loads the members of a group; the map and the drawer list show them. */
    fun initGroupUsersList(groupId: Int) {
        // The answer arrives later through the groupUsers flow observed in observeGroups, not as a
        // return value.
        myLocationViewModel.getGroupUsers(groupId)
    }

    private fun observeGroups() {
        val groupsUpdateHandler = GroupsUpdateHandler(groupListAdapter, this)
        val initUserGroupsHandler = InitUserGroupsHandler(this)
        val groupUsersUpdateHandler = GroupUsersUpdateHandler(this)
        val progressVisibility = ProgressVisibilityListener(progressBar)
        // Reading userJoinedGroups here also starts a groups request when signed in; the flow
        // replays its latest list, so a recreated activity gets it at once.
        myLocationViewModel.userJoinedGroups.asLiveData().observe(this, FunctionObserver { value ->
            @Suppress("UNCHECKED_CAST") val groups = value as List<GroupsResponse>
            groupsUpdateHandler.handle(groups)
            // The first list also loads the members of its first group.
            if (!groupsInitialised) {
                // Set before the handler runs, so only this emission loads members.
                groupsInitialised = true
                initUserGroupsHandler.handle(groups)
            }
        })
        myLocationViewModel.groupUsers.asLiveData().observe(this, FunctionObserver { value ->
            @Suppress("UNCHECKED_CAST")
            groupUsersUpdateHandler.handle(value as List<UserLocationInfo>)
        })
        // A null progress value counts as hidden.
        myLocationViewModel.progress.observe(this, FunctionObserver { value -> progressVisibility(value == true) })
    }

    override fun onJoinGroupSuccess(message: String) {
        // Reading the property calls getUserJoinedGroups, which requests the groups again; the
        // observer in observeGroups receives the new list.
        myLocationViewModel.userJoinedGroups
    }

    /** Starts GpsPositionService with the works that restart it, send the usage logs and clear old positions. */
    private fun startPositionServiceAndWorks() {
        val workManager = WorkManager.getInstance(this)
        // KEEP leaves an already enqueued work of this name and its schedule untouched, so each
        // start of the activity does not reset it; 16 minutes is just above WorkManager's
        // 15-minute minimum for periodic work.
        workManager.enqueueUniquePeriodicWork(
            "StartGpsPositionServiceWorker", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(GpsPositionServiceWorker::class.java, 16, TimeUnit.MINUTES).build()
        )
        // The static flag skips the start while the service reports itself running; the extra
        // matches the one GpsPositionServiceWorker sends.
        if (!GpsPositionService.isServiceRunning) {
            val serviceIntent = Intent(this, GpsPositionService::class.java)
            serviceIntent.putExtra("gpsPosition", getString(R.string.gps_tracker_started))
            // On Android 8 and later this start obliges the service to promote itself to the
            // foreground soon after.
            ContextCompat.startForegroundService(this, serviceIntent)
        }
        // The usage logs wait for a connected network and a battery that is not low.
        val constraints = androidx.work.Constraints.Builder()
            .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()
        // REPLACE, unlike KEEP above, swaps in a new request on each call, so the 24-hour period
        // restarts from every onCreate that reaches this point.
        workManager.enqueueUniquePeriodicWork(
            "sendAppUsageLogs", ExistingPeriodicWorkPolicy.REPLACE,
            PeriodicWorkRequest.Builder(AppUsagLogsWork::class.java, 24, TimeUnit.HOURS)
                .setConstraints(constraints).build()
        )
        MyWorksManager.addRemovePositionsWork()
    }

    /** A second after start: the location permission, or turning location on. */
    private fun askLocationPermission() {
        // A one-shot one-second delay: the tick is empty and only onFinish acts.
        object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // The activity may be destroyed within that second, and then nothing is asked.
                if (isDestroyed) return
                // Once the permission is granted, the next step is to turn on device location.
                if (!Utils.checkLocationPermission(this@MainActivity)) {
                    Utils.getLocationPermission(this@MainActivity)
                } else {
                    GpsUtils.turnOnLocation(this@MainActivity)
                }
            }
        }.start()
    }

    /** Without an active subscription, the pro version is offered. */
    private fun offerProVersion() {
        // The observer is registered before the check so the result reaches it; a null value,
        // before any answer, does nothing.
        subscriptionViewModel.isSubscriptionActive.observe(this) { active ->
            if (active == false && App.show_dialog == 0 && !supportFragmentManager.isStateSaved) {
                // The flag is raised before showing, so later emissions do nothing while
                // App.show_dialog stays 1; isStateSaved is checked because showing a dialog after
                // the state is saved throws.
                App.show_dialog = 1
                MyProOfferDialog().show(supportFragmentManager, null)
            }
        }
        subscriptionViewModel.checkSubscriptionActive()
    }

    /** Opens what a tapped notification names in its "click_action" extra. */
    private fun processPushNotifications(intent: Intent?) {
        // With no intent or no click_action extra there is nothing to do.
        val action = intent?.getStringExtra("click_action") ?: return
        // A missing or non-numeric msgid or sender makes !! or toInt throw, and so does a URL that
        // no app can open; the catch only prints these, and the user stays on this screen.
        try {
            // Any other action value is ignored.
            when (action) {
                "open_url" -> startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                "open_message" -> startActivity(
                    Intent(this, ChatActivity::class.java)
                        .putExtra("msgid", intent.getStringExtra("msgid")!!.toInt())
                        .putExtra("sender", intent.getStringExtra("sender")!!.toInt())
                )
                "update_app" -> startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
