package com.lanribex.topup.auth;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

class RegisterActivity$5 implements LocationListener {
    public final RegisterActivity activity;

    public RegisterActivity$5(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());

        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                activity.currentAddress = address.getAddressLine(0) + "(" + address.getAdminArea() + ")";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
