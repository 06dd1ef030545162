/*
 * Shows the user's live position on a map and keeps named object locations so the user can find
 * them again. Location updates from the fused provider go into the lat, lng and accuracy fields.
 * The bottom-nav add item and the floating button copy those fields into a bundle for
 * SaveLocationDialog, and the dialog hands the saved object back through updateResult. Saved
 * objects sit in the "OBJECT_LOCATION" preferences, keyed by description and read back as JSON
 * with description, lat, lng and date fields. Picking an object sets objLat and objLng, and each
 * later location callback then shows the distance to that point. An object counts as selected only
 * when tvObjectsList no longer shows the select_object_desc prompt and objLat and objLng are not
 * both zero.
 */
package com.fenravex.utrackme;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.transition.Slide;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fenravex.utrackme.utils.AdsManager;
import com.fenravex.utrackme.utils.GpsUtils;
import com.fenravex.utrackme.utils.SaveLocationDialog;
import com.fenravex.utrackme.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * The activity serves as map-ready callback, location listener and save-dialog listener, so the
 * map, location updates and the dialog all write into the same fields.
 */
public class FindObject extends MyBaseActivity implements OnMapReadyCallback, LocationListener,
		SaveLocationDialog.SaveLocationDialogListener {

	private GoogleMap mMap;

	private FusedLocationProviderClient locationClient;
	/**
	 * Requested update interval in milliseconds, passed to setInterval: 6 * 1000 = 6000 ms.
	 */
	private long UPDATE_INTERVAL = 6 * 1000;  /* 6 secs */
	/**
	 * Lower bound in milliseconds on how often callbacks may arrive, even when other clients get
	 * fixes more often.
	 */
	private long FASTEST_INTERVAL = 2000; /* 2 sec */
	private TextView tvAccuracy;
	private TextView tvDistanceTo;
	private BottomNavigationView bottomNav;
	private TextView tvDateTime;

	private Calendar calendar;

	private LocationCallback locationCallback;
	private LocationRequest mLocationRequest;

	private TextView tvAddr;
	private TextView tvObjectsList;

	/**
	 * Latest reported accuracy in metres, copied into the dialog bundle under "accuracy".
	 */
	private float accuracy;

	/**
	 * One bundle is reused for every dialog; each open overwrites the four keys with the newest
	 * values.
	 */
	private Bundle bundle = new Bundle();
	private double lat;
	private double lng;
	/**
	 * Coordinates of the selected object; both at 0.0 means no object is selected.
	 */
	private double objLat;
	private double objLng;
	/**
	 * Save time of the selected object, in seconds, as read from its JSON.
	 */
	private long date;
	private boolean permissionGranted = false;
	private TokenManager tokenManager;

	private AdView adView;
	private FrameLayout adContainerView;
	private ConstraintLayout clContainer;
	private String TAG = "FindObjectActivity";
	private FloatingActionButton fab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_object);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("xGps Tracker");

		// Obtain the SupportMapFragment and get notified when the map is ready to be used.
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);

		// Both the exit and the enter transitions slide along the bottom edge.
		Slide slide = new Slide(Gravity.BOTTOM);
		Slide slideIn = new Slide(Gravity.BOTTOM);
		getWindow().setExitTransition(slide);
		getWindow().setEnterTransition(slideIn);
		getWindow().setReenterTransition(slideIn);


		// Initialize the SDK
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		// Gather a reference to our AdView and kick off the load request.
		adContainerView =
				findViewById(R.id.flAdView);
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
		adContainerView.addView(adView);
		AdsManager.loadBanner(this, adView);

		// Both later location calls check permission themselves and return early when neither fine
		// nor coarse location is granted at that moment.
		Utils.getLocationPermission(this);
		GpsUtils.turnOnLocation(this);

		if (mapFragment != null) {
			// The map arrives later through onMapReady; until then mMap stays null, which is why
			// every map use below checks it.
			mapFragment.getMapAsync(this);
		}

		locationClient = LocationServices.getFusedLocationProviderClient(this);

		calendar = Calendar.getInstance();
		tvAccuracy = findViewById(R.id.tvAccuracy);
		tvDistanceTo = findViewById(R.id.tvDistanceToObject);
		bottomNav = findViewById(R.id.bottomNav);
		tvAddr = findViewById(R.id.tvAddrObj);
		tvDateTime = findViewById(R.id.tvTime);
		tvObjectsList = findViewById(R.id.tvObjectsLocationsList);
		clContainer = findViewById(R.id.clContainer);
		fab = findViewById(R.id.fabAddObject);

		// The accuracy readout shows until an object is selected; the location callback then swaps
		// it for the distance.
		tvAccuracy.setVisibility(View.VISIBLE);
		tvDistanceTo.setVisibility(View.GONE);

		// Get token from shared preferences
		tokenManager = TokenManager.getInstance(getSharedPreferences("prefs", MODE_PRIVATE));
		// With no token a login screen is started, but this activity still finishes its own setup
		// below.
		String token = tokenManager.getToken().getAccessToken();

		// If no token is set, show login activity
		if (token == null) {
			Toast.makeText(this, getString(R.string.need_sign_in), Toast.LENGTH_SHORT).show();
			Intent i = new Intent(this, Login.class);
			this.startActivity(i, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
		}

		getLastLocation();
		startLocationUpdates();

		bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(@NonNull MenuItem item) {
				// Takes the latest fix into the bundle; the date is in seconds, so 5250 ms becomes
				// 5.
				if (item.getItemId() == R.id.addNew) {
					if (Utils.checkGpStatus(FindObject.this)) {
						bundle.putFloat("accuracy", accuracy);
						bundle.putDouble("lat", lat);
						bundle.putDouble("lng", lng);
						bundle.putLong("date", Calendar.getInstance().getTimeInMillis() / 1000);
						SaveLocationDialog dialog = SaveLocationDialog.newInstance(bundle);
						dialog.show(getSupportFragmentManager(), null);
					} else {
						GpsUtils.turnOnLocation(FindObject.this);
					}
				}
				if (item.getItemId() == R.id.delete) {
					// Delete works only while an object is selected, which is known from the list
					// text no longer equalling the prompt.
					if (!tvObjectsList.getText().equals(getString(R.string.select_object_desc))) {
						new AlertDialog.Builder(FindObject.this)
								.setIcon(android.R.drawable.ic_dialog_alert)
								.setTitle(getString(R.string.dialog_delete_title))
								.setMessage(getString(R.string.dialog_delete_message))
								.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										SharedPreferences settings = getSharedPreferences("OBJECT_LOCATION", MODE_PRIVATE);
										SharedPreferences.Editor editor = settings.edit();
										// The key is the shown description, the same key that
										// getObjectsDesc lists and getObjectLocation reads.
										editor.remove(tvObjectsList.getText().toString());
										editor.apply();

										// Resetting to 0,0 makes the callback's selected check
										// fail, so the distance stops updating.
										objLat = 0.0;
										objLng = 0.0;

										tvDistanceTo.setText("");
										tvAddr.setText(R.string.no_addr);
										tvDateTime.setText("");
										tvDistanceTo.setVisibility(View.GONE);
										tvAccuracy.setVisibility(View.VISIBLE);

										// clear removes every marker, including markers from
										// objects selected earlier.
										if (mMap != null)
											mMap.clear();

										tvObjectsList.setText(getString(R.string.select_object_desc));
									}
								})
								.setNegativeButton(getString(R.string.cancel), null).show();
					}
				}
				// Returning true marks the tapped item as selected in the bottom bar.
				return true;
			}
		});

		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.checkGpStatus(FindObject.this)) {
					bundle.putFloat("accuracy", accuracy);
					bundle.putDouble("lat", lat);
					bundle.putDouble("lng", lng);
					bundle.putLong("date", Calendar.getInstance().getTimeInMillis() / 1000);
					// Only this path sets App.show_dialog to 1; the bottom-nav add path opens the
					// same dialog without it.
					App.show_dialog = 1;
					SaveLocationDialog dialog = SaveLocationDialog.newInstance(bundle);
					dialog.show(getSupportFragmentManager(), null);
				} else {
					GpsUtils.turnOnLocation(FindObject.this);
				}
			}
		});

		tvObjectsList.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Offers every stored description, so the user can pick one.
				showDescList(getObjectsDesc());
			}
		});
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {return super.onCreateOptionsMenu(menu);}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		mMap = googleMap;

		// Either fine or coarse permission is enough; with neither, the map stays without the
		// my-location layer and controls.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}

		mMap.setMyLocationEnabled(true);
		mMap.getUiSettings().setZoomControlsEnabled(true);
		mMap.getUiSettings().setCompassEnabled(true);
	}


	/**
	 * Called from the fused callback and from getLastLocation rather than by a location manager;
	 * it only stores the values the save bundle reads.
	 */
	@Override public void onLocationChanged(Location location) {
		lat = location.getLatitude();
		lng = location.getLongitude();
		accuracy = location.getAccuracy();
	}

	/**
	 * Requests high-accuracy fused updates; each result updates the accuracy readout and, when an
	 * object is selected, the distance to it.
	 */
	protected void startLocationUpdates() {

		// Create the location request to start receiving updates
		mLocationRequest = new LocationRequest();
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		mLocationRequest.setInterval(UPDATE_INTERVAL);
		// Reused on every callback as the target for distanceTo; its coordinates are copied from
		// objLat and objLng each time, so a newly selected object is picked up on the next fix.
		final Location location = new Location("");

		mLocationRequest.setFastestInterval(FASTEST_INTERVAL);

		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		locationCallback = new LocationCallback() {
			@Override
			public void onLocationResult(LocationResult locationResult) {
				lat = locationResult.getLastLocation().getLatitude();
				lng = locationResult.getLastLocation().getLongitude();
				accuracy = locationResult.getLastLocation().getAccuracy();

				location.setLatitude(objLat);
				location.setLongitude(objLng);

				float f = locationResult.getLastLocation().getAccuracy();
				// Readings over 15 m turn orange-red: 15.0 stays green, 15.01 turns orange-red.
				if (f > 15) {
					tvAccuracy.setTextColor(getResources().getColor(R.color.orange_red));
				} else {
					tvAccuracy.setTextColor(getResources().getColor(R.color.green2));
				}
				// Two decimals, so 7.456 shows as "7.46 m".
				tvAccuracy.setText(getString(R.string.accuracy) + " " + String.format("%.2f", f) + " m");

				// An object is selected when its coordinates are not both zero
				if ((0 != objLng || 0 != objLat) &&
						!tvObjectsList.getText().equals(getString(R.string.select_object_desc))) {
					// Once shown, the distance is switched back to accuracy only by the delete
					// action.
					tvAccuracy.setVisibility(View.GONE);
					tvDistanceTo.setVisibility(View.VISIBLE);

					// distanceTo returns metres.
					float x = locationResult.getLastLocation().distanceTo(location);
					int m = Math.round(x);

					// Integer division keeps whole kilometres: 999 shows "999 m", 1499 shows "1
					// km", 2500 shows "2 km".
					if (m >= 1000) {
						m = m / 1000;
						tvDistanceTo.setText(m + " km");
					} else {
						tvDistanceTo.setText(m + " m");
					}
				}

				// Keeps the fields in step with the newest fix, the same way getLastLocation does.
				onLocationChanged(locationResult.getLastLocation());

			}
		};
		// A null looper makes callbacks run on the calling thread's looper, here the main thread,
		// so the views can be touched directly.
		locationClient.requestLocationUpdates(mLocationRequest,
				locationCallback, null);
	}


	/**
	 * Seeds lat, lng and accuracy from the cached fix, so a save right after launch does not send
	 * zeros.
	 */
	public void getLastLocation() {
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}

		locationClient.getLastLocation()
				.addOnSuccessListener(new OnSuccessListener<Location>() {

					@Override
					public void onSuccess(Location location) {
						// The last known location can be null
						if (location != null) {
							onLocationChanged(location);
						}
					}
				})
				.addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(@NonNull Exception e) {
						// A failure is only logged; the fields wait for the first update.
						e.printStackTrace();
					}
				});
	}

	/**
	 * Looks up the stored JSON string by its description and parses it into a JsonObject.
	 */
	public JsonObject getObjectLocation(String description) {
		SharedPreferences prefs = getSharedPreferences("OBJECT_LOCATION", MODE_PRIVATE);
		String j = prefs.getString(description, "");
		return new Gson().fromJson(j, JsonObject.class);
	}

	/**
	 * Returns every key in the preferences file, in the map's iteration order, not sorted; an
	 * empty file gives an empty array.
	 */
	public String[] getObjectsDesc() {
		List<String> descriptions = new ArrayList<>();
		SharedPreferences prefs = getSharedPreferences("OBJECT_LOCATION", MODE_PRIVATE);
		Map<String, ?> keys = prefs.getAll();
		for (Map.Entry<String, ?> entry : keys.entrySet()) {
			descriptions.add(entry.getKey());
		}
		return descriptions.toArray(new String[descriptions.size()]);
	}

	private void showDescList(final String[] list) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.select_object_desc));
		// With an empty or null list, no dialog appears at all.
		if (list != null && list.length > 0) {
			builder.setItems(list, new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int position) {
					// The position indexes the same array passed to setItems, so it maps back to
					// the stored key.
					JsonObject object = getObjectLocation(list[position]);
					tvObjectsList.setText(object.get("description").getAsString());
					objLat = object.get("lat").getAsDouble();
					objLng = object.get("lng").getAsDouble();
					date = object.get("date").getAsLong();

					// Only a positive date changes the time text; seconds times 1000 gives the
					// milliseconds Calendar expects.
					if (date > 0) {
						Calendar f = Calendar.getInstance();
						f.setTimeInMillis(date * 1000);
						String timeT = DateFormat.format("dd-MM-yyyy HH:mm:ss", f).toString();
						tvDateTime.setText(timeT);
					}

					// Reverse-geocodes and shows the first line of the first address; with no
					// result the previous address text stays.
					List<Address> addresses = GpsUtils.getAddress(FindObject.this, objLat, objLng);
					if (addresses != null && addresses.size() > 0) {
						tvAddr.setText(addresses.get(0).getAddressLine(0));
					}

					tvObjectsList.setText(object.get("description").getAsString());
					if (mMap != null) {
						// Markers are added without clearing, so markers from earlier picks stay
						// until delete clears the map; the camera zooms to level 12.
						mMap.addMarker(new MarkerOptions()
								.position(new LatLng(objLat, objLng))
								.icon(BitmapDescriptorFactory.fromResource(R.drawable.car_loc))
								.title(tvObjectsList.getText().toString()));
						mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
								new LatLng(objLat, objLng), 12f));
					}

				}
			});
			// Ok just closes the list; picking an item has already applied the selection.
			builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	/**
	 * Receives the JSON of the object just saved by SaveLocationDialog and selects it at once,
	 * like a pick from the list.
	 */
	@Override
	public void updateResult(String s) {
		JsonObject object = new Gson().fromJson(s, JsonObject.class);
		objLat = object.get("lat").getAsDouble();
		objLng = object.get("lng").getAsDouble();
		date = object.get("date").getAsLong();

		Calendar f = Calendar.getInstance();
		// The date is stored in seconds and multiplied by 1000 for Calendar, with no positive
		// check here, unlike the list path.
		f.setTimeInMillis(date * 1000);
		String timeT = DateFormat.format("dd-MM-yyyy hh:mm:ss", f).toString();

		tvDateTime.setText(timeT);
		tvObjectsList.setText(object.get("description").getAsString());

		// Same address lookup as the list path; a null or empty result keeps the earlier text.
		List<Address> addresses = GpsUtils.getAddress(FindObject.this, objLat, objLng);
		if (addresses != null && addresses.size() > 0) {
			tvAddr.setText(addresses.get(0).getAddressLine(0));
		}

		if (mMap != null) {
			mMap.addMarker(new MarkerOptions()
					.position(new LatLng(objLat, objLng))
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.car_loc))
					.title(tvObjectsList.getText().toString()));
			mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
					new LatLng(objLat, objLng), 12f));
		}
	}


	@Override
	protected void onDestroy() {
		// Updates must be removed with the same callback object that was registered, so they stop
		// reaching this destroyed activity.
		if (locationClient != null && locationCallback != null) {
			locationClient.removeLocationUpdates(locationCallback);
		}
		locationCallback = null;
		locationClient = null;
		super.onDestroy();
	}

	/**
	 * The three provider callbacks do nothing; all updates arrive through the fused callback.
	 */
	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}
}
