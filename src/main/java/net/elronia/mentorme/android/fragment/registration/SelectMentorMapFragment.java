/*
 * Shows a map screen for finding a nearby mentor during registration. onViewReady sets the host
 * RegistrationActivity's title and hooks the send button. On first resume the fragment places a
 * SupportMapFragment into the maps container and asks for its map. onMapReady keeps the GoogleMap
 * in FindMap, registers this fragment for marker, map click and camera move events, and opens on a
 * fixed position with the toolbar hidden. A later map or marker tap switches the toolbar on.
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

public class SelectMentorMapFragment extends BaseFragment implements View.OnClickListener, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnMapClickListener {
    public static final String TAG = SelectMentorMapFragment.class.getName();

    @BindView(R.id.sendBTN)
    View sendBTN;

    private RegistrationActivity registrationActivity;

    /**
     * Set only in onMapReady; the map callbacks that use it are registered in that same method, so
     * it is never null when they run.
     */
    private GoogleMap FindMap;

    private SupportMapFragment supportMapFragment;

    public static SelectMentorMapFragment newInstance() {
        return new SelectMentorMapFragment();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_select_mentor_map;
    }

    @Override
    public void onViewReady() {
        this.registrationActivity = (RegistrationActivity)getContext();
        this.registrationActivity.setTitle("Find Nearby Mentor");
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

        // Because onResume runs again each time the screen returns, the null check keeps one map
        // fragment for the life of this object.
        if (this.supportMapFragment == null) {
            this.supportMapFragment = new SupportMapFragment();
            getChildFragmentManager().beginTransaction().add(R.id.maps, this.supportMapFragment).commit();
            // The map is not ready when commit returns; getMapAsync hands it to onMapReady later.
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
        // False lets the map still apply its own marker handling after the toolbar is enabled.
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        FindMap = googleMap;
        FindMap.setOnMarkerClickListener(this);
        FindMap.setOnMapClickListener(this);
        FindMap.setOnCameraMoveListener(this);
        // Opens at the same fixed coordinates and zoom 13.47 as the mentee map, with no animation.
        FindMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(14.678022, 121.037472), 13.47f));
        FindMap.getUiSettings().setMapToolbarEnabled(false);
    }
}
