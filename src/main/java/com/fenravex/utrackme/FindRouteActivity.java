/*
 * Builds a route between two picked points on a map and shows it. Map taps, a typed address and
 * the device position all go through setPoint. setPoint stores the origin or destination according
 * to pickingOrigin, redraws the markers and, once both points are set, calls findRoute with the
 * last chosen mode. findRoute queries the route server through Retrofit and wraps the first
 * returned route in a Route. showRoute draws that route's line, moves the camera and writes the
 * distance and time into the action bar subtitle.
 */
package com.fenravex.utrackme;

import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenravex.utrackme.databinding.ActivityFindRouteBinding;
import com.fenravex.utrackme.interfaces.MyLocationListener;
import com.fenravex.utrackme.models.Route;
import com.fenravex.utrackme.network.ApiService;
import com.fenravex.utrackme.network.RetrofitBuilder;
import com.fenravex.utrackme.utils.AdsManager;
import com.fenravex.utrackme.utils.GpsUtils;
import com.fenravex.utrackme.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.maps.android.PolyUtil;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Finds a route. The origin, then the destination, comes from a tap on the map, an address
 * (Geocoder) or my position; the "from map" labels choose which of the two the next point sets.
 * Car, bike or foot asks the route server again; its line is drawn and its distance and time
 * shown under the title.
 */
public class FindRouteActivity extends MyBaseActivity implements OnMapReadyCallback {
    private static final String TAG = "FindRouteActivity";
    private ActivityFindRouteBinding binding;
    private GoogleMap mMap;
    /**
     * Both start as null, and findRoute refuses to query until both are set.
     */
    private LatLng origin, destination;
    private String originName, destinationName;
    /**
     * Starts true. setPoint clears it after the origin is set, so later points keep replacing the
     * destination until the origin label is tapped again.
     */
    private boolean pickingOrigin = true;
    /**
     * The last chosen travel mode. It is reused when a new point completes the pair.
     */
    private String profile = "car";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFindRouteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.getRoot());
        binding.progressBar.setVisibility(View.GONE);

        AdsManager.loadBanner(this, binding.adViewContainer);

        binding.tvPickUpOriginFromMap.setOnClickListener(v -> pickingOrigin = true);
        binding.tvPickUpDestinationFromMap.setOnClickListener(v -> pickingOrigin = false);
        binding.btnAddPosition.setOnClickListener(v -> addAddress());
        binding.ivGetPosition.setOnClickListener(v -> GpsUtils.getCurrentLocation(this, new MyLocationListener() {
            @Override
            public void onCurrentLocation(@NonNull Location location) {
                LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
                setPoint(position, placeName(position));
            }

            @Override
            public void onCurrentLocationFailed(@NonNull String message) {
                // If the position can't be read, this asks for the location permission instead,
                // and no point is set.
                Utils.getLocationPermission(FindRouteActivity.this);
            }
        }));
        binding.tvRouteByCar.setOnClickListener(v -> findRoute("car"));
        binding.tvRouteByBike.setOnClickListener(v -> findRoute("bike"));
        binding.tvRouteByFoot.setOnClickListener(v -> findRoute("foot"));
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        // Taps only take effect once the map is ready. Before that, mMap is null and drawPoints
        // does nothing.
        mMap.setOnMapClickListener(point -> setPoint(point, placeName(point)));
    }

    private String placeName(LatLng point) {
        List<Address> addresses = GpsUtils.getAddress(this, point.latitude, point.longitude);
        // Returns the first address line from the reverse geocoder. With no match it falls back to
        // "lat, lng" text, such as "10.5, 20.25".
        return addresses.isEmpty() ? point.latitude + ", " + point.longitude : addresses.get(0).getAddressLine(0);
    }

    private void addAddress() {
        String address = binding.etRouteAddr.getText().toString().trim();
        if (address.isEmpty()) {
            binding.etRouteAddr.setError(getString(R.string.error_empty_field));
            return;
        }
        try {
            // Asks the geocoder for at most one match. A null result, an empty result and an
            // exception all end in the "no address" toast.
            List<Address> found = new Geocoder(this).getFromLocationName(address, 1);
            if (found != null && !found.isEmpty()) {
                // The typed text, not the geocoder's address line, becomes the marker title.
                setPoint(new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude()), address);
                return;
            }
        } catch (Exception e) {
            Log.e(TAG, "addAddress: ", e);
        }
        Toast.makeText(this, R.string.no_addr, Toast.LENGTH_SHORT).show();
    }

    /** Sets the point being picked (the origin first, then the destination) and asks for the route once both are set. */
    private void setPoint(LatLng point, String name) {
        if (pickingOrigin) {
            origin = point;
            originName = name;
            pickingOrigin = false;
        } else {
            destination = point;
            destinationName = name;
        }
        drawPoints();
        // Moving either point after both are set starts a new route request at once.
        if (origin != null && destination != null) findRoute(profile);
    }

    private void drawPoints() {
        if (mMap == null) return;
        mMap.clear();
        if (origin != null) mMap.addMarker(new MarkerOptions().position(origin).title(originName));
        if (destination != null) mMap.addMarker(new MarkerOptions().position(destination).title(destinationName));
    }

    /** Asks the route server (car, bike or foot) for the route from the origin to the destination. */
    private void findRoute(String mode) {
        // The mode is stored even when the request is refused, so choosing a mode before picking
        // both points decides the later automatic request.
        profile = mode;
        if (origin == null || destination == null) {
            Toast.makeText(this, R.string.error_empty_fields, Toast.LENGTH_SHORT).show();
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        // Coordinates go as "longitude,latitude", the order the route server reads. The request
        // asks for geometry as an encoded polyline with the full overview.
        RetrofitBuilder.createService(ApiService.class, R.string.route_base_url)
                .getOsrmMapRoute(origin.longitude + "," + origin.latitude, destination.longitude + "," + destination.latitude,
                        profile, null, null, "polyline", "full", null)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                        binding.progressBar.setVisibility(View.GONE);
                        if (!response.isSuccessful() || response.body() == null) {
                            Toast.makeText(FindRouteActivity.this, Utils.errorMessage(response), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Uses the first route in the "routes" array. Its geometry is an encoded
                        // polyline string, its duration is in seconds and its distance is in
                        // metres.
                        JsonObject found = response.body().getAsJsonObject().getAsJsonArray("routes").get(0).getAsJsonObject();
                        // The names and coordinates are read from the fields when the response
                        // arrives, not from the moment the request was sent.
                        showRoute(new Route(originName, destinationName, origin.latitude, origin.longitude,
                                destination.latitude, destination.longitude, found.get("geometry").getAsString(),
                                found.get("duration").getAsDouble(), found.get("distance").getAsDouble()));
                    }

                    @Override
                    public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                        binding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(FindRouteActivity.this, R.string.failer, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showRoute(Route route) {
        // drawPoints clears the map, which removes any earlier route line before the new one is
        // added.
        drawPoints();
        // PolyUtil.decode expands the encoded geometry into the list of points that makes up the
        // line.
        mMap.addPolyline(new PolylineOptions().add(PolyUtil.decode(route.overviewPolyline).toArray(new LatLng[0]))
                .color(Color.BLUE).width(10));
        // The camera centres on the origin at zoom 12.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(route.startLat, route.startLng), 12f));
        // For example, a distance of 12345 m and a duration of 1530 s show as "12.3 km, 26 min",
        // because 25.5 rounds up.
        getSupportActionBar().setSubtitle(String.format(Locale.getDefault(), "%.1f km, %d min",
                route.distance / 1000, Math.round(route.duration / 60)));
    }
}
