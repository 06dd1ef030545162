/*
 * Shows one selected group's members as map markers and keeps them in step with the view model.
 * onCreate sets up the drawer, the members sheet, the bottom navigation, the group picker and SOS,
 * then asks for the map. The groups and members flows are observed only in onMapReady, so nothing
 * touches mMap before it exists. Choosing a group stores its id in the view model and requests its
 * members. Each emitted member list redraws every marker and refills markers, which the sheet
 * reads by position. The intent's userId focuses that member once, then resets to 0.
 */
package com.fenravex.utrackme;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;

import com.fenravex.utrackme.databinding.ActivityTrackingBinding;
import com.fenravex.utrackme.models.GroupsResponse;
import com.fenravex.utrackme.models.UserLocationInfo;
import com.fenravex.utrackme.ui.viewmodels.MyLocationViewModel;
import com.fenravex.utrackme.utils.AdsManager;
import com.fenravex.utrackme.utils.MyDialogInfoWindow;
import com.fenravex.utrackme.utils.MyMapUtils;
import com.fenravex.utrackme.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * A group's members on the map. The drawer holds the app's menu, the group picker chooses the
 * group, the members sheet (UsersAdapter) and the bottom navigation list or reload the members,
 * and a member's info window opens MyDialogInfoWindow (message, alert). The extra "userId" (an
 * admin alert) centres that member when the members arrive.
 */
public class TrackingActivity extends MyBaseActivity implements OnMapReadyCallback {
    private ActivityTrackingBinding binding;
    private GoogleMap mMap;
    private MyLocationViewModel myLocationViewModel;
    /**
     * Shared with UsersAdapter, where sheet positions index into it. It is therefore cleared and
     * refilled in place, never replaced.
     */
    private final ArrayList<Marker> markers = new ArrayList<>();
    private UsersAdapter usersAdapter;
    /**
     * Lets the picker's chosen name be mapped back to its group.
     */
    private List<GroupsResponse> groups = new ArrayList<>();
    /**
     * 0 means there is no member to focus. It is set back to 0 after the first match.
     */
    private int alertUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrackingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = binding.toolbar.getRoot();
        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        // Draws the drawer icon in the state the drawer is actually in.
        toggle.syncState();
        binding.navView.inflateMenu(R.menu.main_menu);
        // Drawer items go through the same handler as the toolbar menu, and the drawer closes
        // first.
        binding.navView.setNavigationItemSelectedListener(item -> {
            binding.drawerLayout.closeDrawers();
            return onOptionsItemSelected(item);
        });
        alertUserId = getIntent().getIntExtra("userId", 0);
        // Read once, when the screen is created.
        binding.tvNoNet.setVisibility(App.isNetwork ? View.GONE : View.VISIBLE);

        AdsManager.loadBanner(this, binding.adViewContainer);

        usersAdapter = new UsersAdapter(this, markers);
        binding.groupUsersBottomSheet.lvUsers.setAdapter(usersAdapter);
        // The position indexes markers, the list the adapter was given. The sheet closes after the
        // camera moves.
        binding.groupUsersBottomSheet.lvUsers.setOnItemClickListener((parent, view, position, id) -> {
            showMember(markers.get(position));
            binding.groupUsersBottomSheet.getRoot().setVisibility(View.GONE);
        });
        binding.showUsersList.setOnClickListener(v -> toggleMembersSheet());
        BottomNavigationView bottomNav = binding.trackingBottomNav.bottomNavigation;
        bottomNav.getMenu().clear();
        bottomNav.inflateMenu(R.menu.tracking_nav_menu);
        bottomNav.setOnItemSelectedListener(this::onBottomNavItem);
        // Reselection uses the same handler, so tapping the current item again still toggles the
        // sheet or reloads.
        bottomNav.setOnItemReselectedListener(this::onBottomNavItem);

        myLocationViewModel = new ViewModelProvider(this).get(MyLocationViewModel.class);
        binding.etAutoGroupName.setOnItemClickListener((parent, view, position, id) -> {
            Object name = binding.etAutoGroupName.getAdapter().getItem(position);
            // The adapter holds only names, so the group is found by name. When names repeat, each
            // match is selected in turn and the last one stays.
            for (GroupsResponse group : groups) if (group.name.equals(name)) selectGroup(group);
        });
        // Sends to the group id held in the view model.
        binding.btnSos.setOnClickListener(v -> myLocationViewModel.sendSosAlertNotification(
                myLocationViewModel.getSelectedGroup(), getString(R.string.sos)));
        myLocationViewModel.getSosSuccess().observe(this, success -> Snackbar.make(binding.drawerLayout,
                success ? R.string.sos_success : R.string.failer, Snackbar.LENGTH_SHORT).show());
        myLocationViewModel.getProgress().observe(this, progress -> binding.progressBar.setVisibility(progress ? View.VISIBLE : View.GONE));

        // When not signed in, the login screen opens on top, but this screen still finishes its
        // setup.
        if (!TokenManager.getInstance(getSharedPreferences("prefs", MODE_PRIVATE)).isLoggedIn()) {
            Toast.makeText(this, R.string.need_sign_in, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, Login.class));
        }
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setInfoWindowAdapter(new MyInfoWindowAdapter(this));
        mMap.setOnInfoWindowClickListener(this::showMemberDialog);
        binding.ivMapType.setOnClickListener(v -> MyMapUtils.nextMapType(mMap));
        // On each list the picker is rebuilt, and the first group is selected only when none is
        // selected yet. A selection the view model already holds is left alone.
        FlowLiveDataConversions.asLiveData(myLocationViewModel.getUserJoinedGroups()).observe(this, list -> {
            groups = list;
            List<String> names = new ArrayList<>();
            for (GroupsResponse group : list) names.add(group.name);
            binding.etAutoGroupName.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            if (list.isEmpty()) Toast.makeText(this, R.string.no_groups, Toast.LENGTH_SHORT).show();
            else if (myLocationViewModel.getSelectedGroup() == 0) selectGroup(list.get(0));
        });
        // Each emission redraws the whole map.
        FlowLiveDataConversions.asLiveData(myLocationViewModel.getGroupUsers()).observe(this, this::showMembers);
    }

    private void selectGroup(GroupsResponse group) {
        binding.etAutoGroupName.setText(group.name, false);
        myLocationViewModel.setSelectedGroup(group.id);
        myLocationViewModel.getGroupUsers(group.id);
    }

    private void showMembers(List<UserLocationInfo> users) {
        // clear removes every marker from the map, so the old markers list is emptied too, to stay
        // in step.
        mMap.clear();
        markers.clear();
        Marker focus = null;
        for (UserLocationInfo user : users) {
            Marker marker = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(user.getLatitude(), user.getLongitude())).title(user.getName()));
            marker.setTag(user);
            markers.add(marker);
            // Ids are compared with the alert member's id. If several match, the last one wins.
            if (user.getId() == alertUserId) focus = marker;
        }
        usersAdapter.notifyDataSetChanged();
        // The alert member is focused only once. Later reloads focus the first member instead.
        if (focus != null) alertUserId = 0;
        if (users.isEmpty()) Toast.makeText(this, R.string.no_users, Toast.LENGTH_SHORT).show();
        else showMember(focus != null ? focus : markers.get(0));
    }

    private void showMember(Marker marker) {
        // Zoom 16, like the other map screens. The info window is drawn by the MyInfoWindowAdapter
        // set in onMapReady.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 16f));
        marker.showInfoWindow();
    }

    private void toggleMembersSheet() {
        View sheet = binding.groupUsersBottomSheet.getRoot();
        // Switches between visible and gone.
        sheet.setVisibility(sheet.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private boolean onBottomNavItem(MenuItem item) {
        if (item.getItemId() == R.id.trackingMembers) toggleMembersSheet();
        else myLocationViewModel.getGroupUsers(myLocationViewModel.getSelectedGroup());
        return true;
    }

    /** The member's details, with a message to send or an alert about the member's path. */
    private void showMemberDialog(Marker marker) {
        // showMembers tags every marker with its UserLocationInfo, so this cast holds for the
        // markers made here.
        UserLocationInfo user = (UserLocationInfo) marker.getTag();
        Bundle args = new Bundle();
        // The add date is passed without the ×1000 that notification dates get.
        args.putString("strDate", Utils.prettyTimeFormat(user.getAddDate()));
        args.putString("userPic", user.getUserPic());
        args.putString("userName", user.getName());
        // The coordinates are passed as strings.
        args.putString("lat", String.valueOf(user.getLatitude()));
        args.putString("lng", String.valueOf(user.getLongitude()));
        args.putString("alt", String.valueOf(user.getAltitude()));
        args.putInt("userId", user.getId());
        MyDialogInfoWindow dialog = new MyDialogInfoWindow();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), null);
    }
}
