/*
 * Shows a map screen for finding a nearby mentee during registration. onViewReady sets the host
 * RegistrationActivity's title and hooks the send button. The first onResume adds a
 * SupportMapFragment to the maps container and requests its map asynchronously. When onMapReady
 * delivers the GoogleMap, it is kept in FindMap, this fragment becomes its marker, click and
 * camera listener, and the camera jumps to a fixed spot with the map toolbar hidden. Later taps on
 * the map or a marker turn the toolbar on.
 */
package net.elronia.mentorme.android.fragment.registration;

import android.view.View;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.RegistrationActivity;
import net.elronia.mentorme.vendor.android.base.BaseFragment;

public class SelectMenteeMapFragment extends BaseFragment implements View.OnClickListener, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnMapClickListener {
    public static final String TAG = SelectMenteeMapFragment.class.getName();

    @BindView(R.id.sendBTN)
    View sendBTN;

    private RegistrationActivity registrationActivity;

    /**
     * Null until onMapReady runs; the map click and marker listeners are attached only there, so
     * they can use it without a null check.
     */
    private GoogleMap FindMap;

    private SupportMapFragment supportMapFragment;

    public static SelectMenteeMapFragment newInstance() {
        return new SelectMenteeMapFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_select_mentor_map;
    }

    @Override
    public void onViewReady() {
        this.registrationActivity = (RegistrationActivity)getContext();
        this.registrationActivity.setTitle("Find Nearby Mentee");
        this.sendBTN.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume runs on every return to the foreground, and the null check stops a second map
        // fragment from being added each time.
        if (this.supportMapFragment == null) {
            this.supportMapFragment = new SupportMapFragment();
            getChildFragmentManager().beginTransaction().add(R.id.maps, this.supportMapFragment).commit();
            // The commit does not run at once, so the map is requested right away and delivered
            // later to onMapReady.
            this.supportMapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        FindMap.getUiSettings().setMapToolbarEnabled(true);

    }

    @Override
    public void onCameraMove() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        FindMap.getUiSettings().setMapToolbarEnabled(true);
        // Returning false keeps the map's default marker handling, such as moving the camera to
        // the marker and showing its info window.
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        FindMap = googleMap;
        FindMap.setOnMarkerClickListener(this);
        FindMap.setOnMapClickListener(this);
        FindMap.setOnCameraMoveListener(this);
        // moveCamera jumps to the fixed position at zoom 13.47 without animating.
        FindMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.678022, 121.037472), 13.47f));
        // The toolbar starts hidden and is only switched on by the tap handlers above.
        FindMap.getUiSettings().setMapToolbarEnabled(false);
    }
}
