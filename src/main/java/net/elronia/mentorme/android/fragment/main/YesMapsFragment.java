/*
 * Shows a map centered and pinned on a fixed venue point and, when location permission is held,
 * turns on the device's my-location layer. A child SupportMapFragment is added on the first resume
 * and reports back through onMapReady, which stores the map, attaches listeners and runs the
 * permission, device-location, venue and UI steps in that order. The shared state is the map,
 * which is null until it is ready, the permission flag and the last location. Each location helper
 * reads the flag and asks for permission again when it is false. Later resumes re-check the
 * permission, so a grant made while the fragment was paused turns the location layer on.
 */
package net.elronia.mentorme.android.fragment.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.YesMainActivity;
import net.elronia.mentorme.server.request.Auth;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.server.transformer.BaseTransformer;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YesMapsFragment extends BaseFragment
        implements View.OnClickListener, OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraMoveListener,
        GoogleMap.OnMapClickListener{
    public static final String TAG = YesMapsFragment.class.getName();

    public static YesMapsFragment newInstance() {
        return new YesMapsFragment();
    }

    private SupportMapFragment supportMapFragment;
    /**
     * Set in onViewReady; onResume hands it to the location client, so it relies on onViewReady
     * having run first.
     */
    YesMainActivity yesMainActivity;

    /**
     * Stays null until onMapReady, so code that may run earlier must check it or catch the
     * failure.
     */
    private GoogleMap directoryMap;
    /**
     * Starts false and becomes true only when checkSelfPermission reports fine location granted;
     * nothing here sets it back to false.
     */
    private boolean mLocationPermissionGranted;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Written by both location callbacks and cleared in updateLocationUI when permission is
     * absent.
     */
    private Location mLastKnownLocation;

    /**
     * Request code sent with the permission request. Because the request is made on the activity,
     * the answer goes to the activity's result callback.
     */
    public static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    /**
     * Used both as the venue pin and as the fallback camera target when the last location cannot
     * be fetched.
     */
    private final LatLng mDefaultLocation = new LatLng(14.5510, 120.9872);
    /**
     * Zoom level for every camera move in this fragment.
     */
    private static final int DEFAULT_ZOOM = 15;

    @Override
    public void onViewReady() {
        yesMainActivity = (YesMainActivity) getContext();
        yesMainActivity.mapsActive();
        yesMainActivity.setTitleBar(true, false, false, false,false, true,"MAPS");

        // On a new instance the flag is false and the map is null, so this call only requests
        // permission.
        getVenueLocation();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.yes_fragment_maps;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The map fragment is created once per fragment instance; later resumes reuse it and only
        // pick up a permission granted since the last check.
        if(supportMapFragment == null){
            supportMapFragment = new SupportMapFragment();
            FragmentManager fragmentManager = getChildFragmentManager();
            // The commit and getMapAsync are both asynchronous; the map arrives later through
            // onMapReady.
            fragmentManager.beginTransaction().add(R.id.maps, supportMapFragment).commit();
            supportMapFragment.getMapAsync(this);

            // The client must exist before any helper runs with the flag set, because those
            // helpers call getLastLocation on it.
            mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(yesMainActivity);
            getVenueLocation();
        } else if (!mLocationPermissionGranted && directoryMap != null
                && ContextCompat.checkSelfPermission(yesMainActivity,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The flag is set here because the grant was found outside getLocationPermission, and
            // the two calls that follow read it.
            mLocationPermissionGranted = true;
            getDeviceLocation();
            updateLocationUI();
        }
    }

    @Subscribe
    public void onResponse(Auth.LoginResponse response) {
        // Assumes the response data is a SingleTransformer, or the cast throws.
        Log.e("Message", ((SingleTransformer) response.getData(BaseTransformer.class)).msg);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        directoryMap = googleMap;
        // Listeners are attached before the location steps, so taps and camera moves reach this
        // fragment from the first frame.
        directoryMap.setOnMarkerClickListener(this);
        directoryMap.setOnMapClickListener(this);
        directoryMap.setOnCameraMoveListener(this);

        // The permission check sets the flag that the next three steps read. With it false, each
        // of them requests permission again, and getVenueLocation pins the venue because the map
        // now exists. With it true, two last-location tasks run, and whichever completes last sets
        // the camera: the device position or the venue.
        getLocationPermission();
        getDeviceLocation();
        getVenueLocation();
        updateLocationUI();
    }

    /**
     * Only ever sets the flag to true; a failed check leaves it unchanged and fires a request
     * without waiting for its answer.
     */
    private void getLocationPermission() {
        /*
         * Request location permission, so that we can get the location of the
         * device.
         */
        if (ContextCompat.checkSelfPermission(yesMainActivity,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
        } else {
            ActivityCompat.requestPermissions(yesMainActivity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    private void getDeviceLocation() {
        /**
         * Get the best and most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        try {
            if (mLocationPermissionGranted) {
                // Re-checks right before the location call and returns silently if neither fine
                // nor coarse permission is held, even though the flag is true.
                if (ActivityCompat.checkSelfPermission(yesMainActivity.getContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(yesMainActivity.getContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
                // Tying the listener to the activity means it is removed when the activity stops,
                // so a late result is dropped.
                locationResult.addOnCompleteListener(yesMainActivity, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        try{
                            if (task.isSuccessful()) {

                                // getResult can be null when no location is known; getLatitude
                                // then throws, the catch below only logs it, and the camera stays
                                // where it was.
                                mLastKnownLocation = task.getResult();

                                directoryMap.moveCamera(CameraUpdateFactory
                                        .newLatLngZoom(
                                                new LatLng(
                                                        mLastKnownLocation.getLatitude(),
                                                        mLastKnownLocation.getLongitude()),
                                                DEFAULT_ZOOM));

                            } else {
                                Log.d(TAG, "Current location is null. Using defaults.");
                                Log.e(TAG, "Exception: %s", task.getException());
                                // On failure the camera falls back to the fixed point and the
                                // my-location button is hidden.
                                directoryMap.moveCamera(CameraUpdateFactory
                                        .newLatLngZoom(mDefaultLocation, DEFAULT_ZOOM));
                                directoryMap.getUiSettings().setMyLocationButtonEnabled(false);
                            }
                        }
                        catch (Exception e){
                            Log.e("Exception: ", ">>>>>>>>>>> Exception: "+e.getMessage());
                        }
                    }
                });
            }
            else {getLocationPermission();}
        } catch (Exception e){
            Log.e("Exception: %s", ">>>>>>>>>>>>>>>>>>> Exception: "+e.getMessage());
        }
    }

    private void getVenueLocation() {
        /**
         * Center the map on the venue and mark it once the last known device
         * location has been fetched.
         */
        try {
            // Without permission this centers and pins the venue once the map is ready, then asks
            // for permission again.
            if (mLocationPermissionGranted)
            {
                if (ActivityCompat.checkSelfPermission(yesMainActivity.getContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(yesMainActivity.getContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                // The last location only decides whether the pin is placed: it is stored, but
                // pinVenue ignores it and always centers on the fixed point.
                Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
                locationResult.addOnCompleteListener(yesMainActivity, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        try{
                            if (task.isSuccessful()) {

                                mLastKnownLocation = task.getResult();
                                pinVenue();

                            } else {
                                Log.d(TAG, "Current location is null. Using defaults.");
                                Log.e(TAG, "Exception: %s", task.getException());
                                directoryMap.moveCamera(CameraUpdateFactory
                                        .newLatLngZoom(mDefaultLocation, DEFAULT_ZOOM));
                                directoryMap.getUiSettings().setMyLocationButtonEnabled(false);
                            }
                        }
                        catch (Exception e){
                            Log.e("Exception: ", ">>>>>>>>>>> Exception: "+e.getMessage());
                        }
                    }
                });
            }
            else {
                // The map is null when this runs from onViewReady, so the pin is skipped then and
                // placed later from onMapReady.
                if (directoryMap != null) {
                    pinVenue();
                }
                getLocationPermission();
            }
        } catch (Exception e){
            Log.e("Exception: %s", ">>>>>>>>>>>>>>>>>>> Exception: "+e.getMessage());
        }
    }

    /**
     * Centers the map on the venue and pins it. A new marker is added on every call, so repeated
     * calls stack duplicate pins at the same spot.
     */
    private void pinVenue() {
        // moveCamera jumps without animation, and this replaces any camera position set by
        // getDeviceLocation.
        directoryMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mDefaultLocation, DEFAULT_ZOOM));
        directoryMap.addMarker(new MarkerOptions()
                .position(mDefaultLocation)
                .title("World Trade Center")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin2)));
    }

    private void updateLocationUI() {
        // Returns with no effect until onMapReady has stored the map.
        if (directoryMap == null) {
            return;
        }
        try {
            if (mLocationPermissionGranted) {
                // setMyLocationEnabled throws SecurityException without permission, which the
                // catch below logs.
                directoryMap.setMyLocationEnabled(true);
                directoryMap.getUiSettings().setMyLocationButtonEnabled(true);
            } else {
                directoryMap.setMyLocationEnabled(false);
                directoryMap.getUiSettings().setMyLocationButtonEnabled(false);
                // Forgets the last location when permission is absent, then asks for permission
                // again.
                mLastKnownLocation = null;
                getLocationPermission();
            }
        } catch (SecurityException e)  {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onCameraMove() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default marker behavior of centering on the marker and
        // showing its info window.
        return false;
    }
}
