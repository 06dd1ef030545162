/*
 * Follows the device on a map and sends an SOS to one group. onCreate wires up the view model, the
 * banner and the SOS button, asks for the map and requests location permission. Location updates
 * begin only in startLocationUpdates, which onMapReady and the permission result both call. It
 * starts them once the map exists and permission is held, and only if no callback is registered
 * yet. Each fix, starting with the last known one, moves a single marker and the camera. The
 * observed list of joined groups supplies the fallback group for SOS.
 */
package com.fenravex.utrackme;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;

import com.fenravex.utrackme.databinding.ActivityMapsBinding;
import com.fenravex.utrackme.models.GroupsResponse;
import com.fenravex.utrackme.ui.viewmodels.MyLocationViewModel;
import com.fenravex.utrackme.utils.AdsManager;
import com.fenravex.utrackme.utils.MyMapUtils;
import com.fenravex.utrackme.utils.Utils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * My position on the map, following the device's location, with the map type button, an SOS to
 * my group and the banner. The group is the one chosen for SOS (MySettings), else the first group
 * joined.
 */
public class MapsActivity extends MyBaseActivity implements OnMapReadyCallback {
    private ActivityMapsBinding binding;
    private GoogleMap mMap;
    private Marker myMarker;
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;
    private MyLocationViewModel myLocationViewModel;
    /**
     * Starts empty, so sendSos can check it before the first emission arrives.
     */
    private List<GroupsResponse> groups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.getRoot());
        binding.progressBar.setVisibility(View.GONE);

        AdsManager.loadBanner(this, binding.adViewContainer);

        myLocationViewModel = new ViewModelProvider(this).get(MyLocationViewModel.class);
        // Only the latest list is kept. It is read only by sendSos, as a fallback.
        FlowLiveDataConversions.asLiveData(myLocationViewModel.getUserJoinedGroups()).observe(this, list -> groups = list);
        // Hides the spinner that sendSos showed, then reports the outcome whether it succeeded or
        // failed.
        myLocationViewModel.getSosSuccess().observe(this, success -> {
            binding.progressBar.setVisibility(View.GONE);
            Snackbar.make(binding.getRoot(), success ? R.string.sos_success : R.string.failer, Snackbar.LENGTH_SHORT).show();
        });
        binding.btnSos.setOnClickListener(v -> sendSos());

        locationClient = LocationServices.getFusedLocationProviderClient(this);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        // The answer comes back through onRequestPermissionsResult, which retries
        // startLocationUpdates.
        Utils.getLocationPermission(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        binding.ivMapType.setOnClickListener(v -> MyMapUtils.nextMapType(mMap));
        startLocationUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any request code and any grant result. startLocationUpdates checks the
        // permission itself, so a refusal just returns there.
        startLocationUpdates();
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // The map must be ready, since the two callers can arrive in either order. No callback may
        // be registered yet, because a second call would replace the field and leave the first
        // callback out of onDestroy's removal. Permission must be held.
        if (mMap == null || locationCallback != null || !Utils.checkLocationPermission(this)) return;
        mMap.setMyLocationEnabled(true);
        // Shows a marker before the first fresh fix arrives. The last location can be null, and
        // showMyPosition ignores null.
        locationClient.getLastLocation().addOnSuccessListener(this::showMyPosition);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                showMyPosition(locationResult.getLastLocation());
            }
        };
        // High accuracy, asking for a fix about every 10000 ms, that is every 10 seconds.
        LocationRequest request = new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(10000);
        // Using the main looper runs the callback on the UI thread, where the map may be touched.
        locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
    }

    private void showMyPosition(Location location) {
        if (location == null) return;
        LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
        // One marker for the whole session: it is created on the first fix and moved on later
        // fixes.
        if (myMarker == null) myMarker = mMap.addMarker(new MarkerOptions().position(position));
        else myMarker.setPosition(position);
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 16f));
    }

    private void sendSos() {
        // When not signed in, the user is sent to the login screen and no SOS is sent.
        if (!TokenManager.getInstance(getSharedPreferences("prefs", MODE_PRIVATE)).isLoggedIn()) {
            Toast.makeText(this, R.string.need_sign_in, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, Login.class));
            return;
        }
        int group = MySettings.getInstance(getSharedPreferences("mySettingPrefs", MODE_PRIVATE)).getEmergenyContactGroup();
        // Group 0 means none was chosen in settings, so the first joined group is used instead.
        // For example, a setting of 0 with groups [id 7, id 9] sends to 7. A setting of 0 with no
        // groups stops with the toast below.
        if (group == 0 && !groups.isEmpty()) group = groups.get(0).id;
        if (group == 0) {
            Toast.makeText(this, R.string.no_group_found, Toast.LENGTH_SHORT).show();
            return;
        }
        // The spinner stays until getSosSuccess emits.
        binding.progressBar.setVisibility(View.VISIBLE);
        myLocationViewModel.sendSosAlertNotification(group, getString(R.string.sos));
    }

    @Override
    protected void onDestroy() {
        // The callback is null when updates never started (no map or no permission), so there is
        // nothing to remove.
        if (locationCallback != null) locationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }
}
