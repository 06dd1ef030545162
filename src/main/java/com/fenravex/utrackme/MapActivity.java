/*
 * Shows one fixed point on a map. Once the map is ready, the coordinates in the launching intent
 * become a titled marker with its info window open, and the camera zooms to that spot. The address
 * lookup runs inside onMapReady and returns before the marker is added, so the spinner stays
 * visible until both the map and the lookup are done.
 */
package com.fenravex.utrackme;

import android.location.Address;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenravex.utrackme.databinding.ActivityMapBinding;
import com.fenravex.utrackme.utils.GpsUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

/**
 * The place an SOS push names (extras "lat" and "lng") on the map, with its address when one is
 * known.
 */
public class MapActivity extends MyBaseActivity implements OnMapReadyCallback {
    private ActivityMapBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.getRoot());
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // A missing extra reads as 0, so an intent without coordinates puts the marker at latitude
        // 0, longitude 0.
        LatLng place = new LatLng(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lng", 0));
        List<Address> addresses = GpsUtils.getAddress(this, place.latitude, place.longitude);
        // The snippet is the first line of the first address found. With no address it is null,
        // and the info window shows just the title. showInfoWindow opens the window without a tap.
        googleMap.addMarker(new MarkerOptions().position(place).title(getString(R.string.sosTitle))
                .snippet(addresses.isEmpty() ? null : addresses.get(0).getAddressLine(0))).showInfoWindow();
        // Uses the same zoom, 16, as the other map screens.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(place, 16f));
        binding.progressBar.setVisibility(View.GONE);
    }
}
