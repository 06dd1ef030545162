/*
 * Lets the user place a circular zone on a Google map for one user in one group, then create or
 * delete that zone on the server. onCreateView reads the ids, binds the views, asks for location
 * permission, prompts to turn GPS on when it is off, and starts the MapView. onMapReady then loads
 * any existing zone through Utils.getUserZoneInfo, whose result lands in getUserZoneInfo. Map taps
 * set the centre and the SeekBar sets the radius in metres; each change redraws one marker and one
 * circle from the shared circleOptions. The bottom navigation's add and delete items send requests
 * whose outcome comes back through success or failed.
 */
package com.fenravex.utrackme.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.fenravex.utrackme.R;
import com.fenravex.utrackme.interfaces.PostListener;
import com.fenravex.utrackme.interfaces.UserZoneInterface;
import com.fenravex.utrackme.models.UserZoneInfo;
import com.fenravex.utrackme.utils.GpsUtils;
import com.fenravex.utrackme.utils.Utils;

import java.util.Calendar;

public class UserManagementFragment extends Fragment
        implements OnMapReadyCallback, PostListener, UserZoneInterface {
    /**
     * Null until onMapReady; the SeekBar, delete and zone-load paths check it before drawing.
     */
    private GoogleMap mMap;
    /**
     * Read from the arguments that newInstance stores.
     */
    private int userId, groupId;
    private ProgressBar progressBar;
    private ConstraintLayout clContainer;
    private Switch swAi;
    private BottomNavigationView bottomNav;
    private Circle myCircle;
    /**
     * One options object is reused for every circle; each redraw overwrites its centre and radius
     * before adding it to the map.
     */
    private CircleOptions circleOptions;
    private EditText etZoneName;
    private Calendar myCalendar;
    private Calendar myCalendar2;
    private TextView tvRadius;
    private SeekBar seekBarRadius;
    /**
     * Zone centre, 0 until a map tap or a loaded zone sets it; the add action treats 0 as unset.
     */
    private double longitude, latitude;
    /**
     * radius mirrors the SeekBar progress in metres and is also reset to 0 by delete.
     */
    private int radius, viewPagerId;
    /**
     * Set when an existing zone loads; the delete item does nothing while it is null.
     */
    private UserZoneInfo zoneInfo;
    private MapView mapView;


    /**
     * onCreateView reads userId and groupId back from these arguments; onMapReady loads a zone
     * only when userId is greater than 0.
     */
    public static UserManagementFragment newInstance(int userId, int groupId) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        args.putInt("groupId", groupId);
        UserManagementFragment fragment = new UserManagementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_zones_man, container, false);
        userId = getArguments().getInt("userId");
        groupId = getArguments().getInt("groupId");
        tvRadius = view.findViewById(R.id.tvRadius);
        seekBarRadius = view.findViewById(R.id.seekBarRadius);
        etZoneName = view.findViewById(R.id.etZoneName);
        swAi = view.findViewById(R.id.switchAi);
        progressBar = view.findViewById(R.id.progressBar11);
        clContainer = view.findViewById(R.id.clContainer);
        circleOptions = new CircleOptions();
        bottomNav  = view.findViewById(R.id.bottomNav);

        Utils.getLocationPermission(getContext());
        if (!Utils.checkGpStatus(getContext())) {
            GpsUtils.turnOnLocation(getContext());
        }

        swAi.setActivated(false);

        mapView = view.findViewById(R.id.map);
        // MapView needs its host to forward lifecycle events. onCreate is forwarded here, and
        // onResume, onPause and onDestroy are forwarded in the matching fragment callbacks;
        // getMapAsync delivers the map to onMapReady.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSeekBar();
        setUpButtonVal();
        setupBottomNav();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public View getView() {
        return super.getView();
    }

    private void setUpButtonVal(){
    }

    private void setupBottomNav(){
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Adding requires a non-zero radius and a non-zero centre. A point with latitude
                // or longitude exactly 0 therefore counts as unset, and only the error toast
                // appears.
                if (item.getItemId() == R.id.addNew){
                    if (radius != 0 && longitude != 0 && latitude != 0){
                        // With GPS off, the request is not sent; the user is prompted and must tap
                        // add again.
                        if (!Utils.checkGpStatus(getContext())) {
                            GpsUtils.turnOnLocation(getContext());
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            // Sends the centre, the radius and the typed name; the reply reaches
                            // success or failed, and both hide the spinner.
                            Utils.makeUserzone(
                                    getActivity()
                                    , userId
                                    , groupId
                                    , longitude
                                    , latitude
                                    , radius
                                    , etZoneName.getText().toString()
                                    , UserManagementFragment.this);
                        }
                    }else
                        Toast.makeText(
                                getActivity()
                                , getActivity().getString(R.string.error_empty_fields)
                                , Toast.LENGTH_SHORT).show();
                }
                // Deletion needs a loaded zone; the request is sent and the form is reset at once,
                // without waiting for the reply.
                if (item.getItemId() == R.id.delete){
                    if (zoneInfo != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        Utils.deleteZone(getContext(), zoneInfo.getId(), UserManagementFragment.this);
                        radius = 0;
                        // setProgress(0) fires the SeekBar listener only if the progress actually
                        // changes, and that listener redraws a marker and a zero-radius circle.
                        // The clear that follows removes them, so this order leaves an empty map.
                        seekBarRadius.setProgress(0);
                        if (mMap != null){
                            mMap.clear();
                        }
                    }
                }
                // Returning true shows the tapped item as selected, whichever item it is.
                return true;
            }
        });
    }

    private void setupSeekBar(){
        seekBarRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress is the radius in metres: 250 shows "250 m" and draws a 250 m circle
                // around the current centre, which is 0,0 before any tap or load.
                tvRadius.setText(progress+" m");
                radius = progress;
                circleOptions.center(new LatLng(latitude, longitude))
                        .radius(radius)
                        .fillColor(0x556200ea)
                        .strokeColor(Color.BLUE)
                        .strokeWidth(2);

                if (mMap != null) {
                    // Clearing first keeps a single marker and circle on the map instead of adding
                    // one per SeekBar step.
                    mMap.clear();
                    mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(latitude, longitude))
                            .title("Ma position")
                            .alpha(1f)
                    );
                    mMap.addCircle(circleOptions);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (googleMap != null) {
            Log.d("TAG", "onStartMap: " + mMap);
            // Starts from a fixed camera position at zoom 4; a loaded zone later moves the camera
            // to zoom 12.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(36.760430, 3.047217), 4));
            mMap.getUiSettings().setZoomControlsEnabled(true);
            // setMyLocationEnabled needs a granted location permission, so it is enabled only when
            // the check passes.
            if (Utils.checkLocationPermission(getContext()))
                mMap.setMyLocationEnabled(true);
            // A positive userId triggers the zone lookup; otherwise the map starts empty and waits
            // for taps.
            if (userId > 0) {
                mMap.clear();
                Utils.getUserZoneInfo(getContext(), userId ,groupId, this);
            }
            // A tap moves the zone centre and redraws with the current radius; while the radius is
            // still 0 the circle has no visible area and only the marker shows.
            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.coordinates)+latLng.latitude+", "
                                    +latLng.longitude,
                            Toast.LENGTH_SHORT).show();
                    longitude = latLng.longitude;
                    latitude = latLng.latitude;
                    circleOptions.center(new LatLng(latitude, longitude))
                            .radius(radius)
                            .fillColor(0x556200ea)
                            .strokeColor(Color.BLUE)
                            .strokeWidth(2);
                    mMap.clear();
                    mMap.addCircle(circleOptions);
                    mMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .title("My position")
                            .alpha(1f)
                    );
                }
            });
        }
    }


    @Override
    public void success(String successMessage) {
        progressBar.setVisibility(View.GONE);
        // The reply is matched by substring: text containing "deleted" shows the deletion message,
        // text containing "success" shows the success message, and any other text only hides the
        // spinner.
        if (successMessage.contains("deleted"))
            Snackbar.make(clContainer, getString(R.string.zone_deleted), Snackbar.LENGTH_SHORT).show();
        if (successMessage.contains("success"))
            Snackbar.make(clContainer, getActivity().getString(R.string.success), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void failed(String errorMessage) {
        // Failures from both add and delete get the same generic message, with no retry.
        progressBar.setVisibility(View.GONE);
        Snackbar.make(clContainer, getString(R.string.failer), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void getUserZoneInfo(UserZoneInfo userZoneInfo) {
        if (userZoneInfo != null) {
            zoneInfo = userZoneInfo;
            // Setting the progress first fires the SeekBar listener, which draws at the previous
            // centre; the centre fields are updated next, and the block below redraws at the
            // loaded position.
            seekBarRadius.setProgress(userZoneInfo.getZoneRadius());
            etZoneName.setText(userZoneInfo.getDescription());
            longitude = userZoneInfo.getZoneLng();
            latitude = userZoneInfo.getZoneLat();
            // Any value other than 1 leaves the switch unchecked.
            if (userZoneInfo.isAiActive() == 1)//1 active
                swAi.setChecked(true);
            else
                swAi.setChecked(false);

            // Without a map, the fields are still filled, so later taps and the add action use the
            // loaded centre and radius.
            if (mMap != null) {
                circleOptions.center(new LatLng(latitude, longitude))
                        .radius(userZoneInfo.getZoneRadius())
                        .fillColor(0x556200ea)
                        .strokeColor(Color.BLUE)
                        .strokeWidth(2);
                mMap.clear();
                mMap.addMarker(new MarkerOptions()
                        .position(new LatLng(latitude, longitude))
                        .title("Ma position")
                        .alpha(1f)
                );
                mMap.addCircle(circleOptions);
                // Moves the camera to the zone centre at zoom 12, closer than the zoom 4 start
                // view.
                LatLng poi = new LatLng(latitude, longitude);
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(poi, 12));
            }
        }
    }

    @Override
    public void getUserZoneInfoFailed(String errorMessage) {
        // A failed lookup is only logged; the map keeps its start view and the form stays empty.
        Log.d("TAG", "getUserZoneInfoFailed: "+errorMessage);
    }
}
