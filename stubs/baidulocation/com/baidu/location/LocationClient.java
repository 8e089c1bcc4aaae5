/*
 * Plain stand-in for the Baidu location SDK (a device/location service not available here):
 * start() reports, on the main thread, what Android's LocationManager knows. It takes the newest
 * last known location over the enabled providers (GPS only if the option allows it) and reports
 * it as a BDLocation (type 61 from GPS, 161 from any other provider), with the address from a
 * new android.location.Geocoder when the option asks for one. When nothing is known it reports
 * type 62.
 * With location permission it also asks the providers for updates and reports each new fix: one
 * fix when the scan span is under 1000 ms, else one every scan span at most, until stop().
 */
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private boolean updatesRequested;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            locate();
        }
    };

    private final LocationListener updateListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!started || location == null) {
                return;
            }
            if (option.getScanSpan() < 1000) {
                removeUpdates();
            }
            report(toBDLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * This stub's first report is whatever fix Android last knew, which may be old. The SDK
     * instead starts its own positioning service and reports a fresh fix.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(locateTask);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(locateTask);
        removeUpdates();
    }

    public void restart() {
        stop();
        start();
    }

    public boolean isStarted() {
        return started;
    }

    private void locate() {
        if (!started) {
            return;
        }
        LocationManager manager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = enabledProviders(manager);
        Location best = null;
        for (String provider : providers) {
            Location known;
            try {
                known = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                known = null;
            }
            if (known != null && (best == null || known.getTime() > best.getTime())) {
                best = known;
            }
        }
        if (best != null) {
            report(toBDLocation(best));
        } else {
            BDLocation none = new BDLocation();
            none.setLocType(BDLocation.TypeCriteriaException);
            report(none);
        }
        // The listeners may have stopped the client; a single report that was found needs no
        // updates.
        if (started && (best == null || option.getScanSpan() >= 1000)) {
            requestUpdates(manager, providers);
        }
    }

    private List<String> enabledProviders(LocationManager manager) {
        List<String> result = new ArrayList<>();
        if (manager == null) {
            return result;
        }
        List<String> enabled;
        try {
            enabled = manager.getProviders(true);
        } catch (SecurityException e) {
            enabled = null;
        }
        if (enabled == null) {
            return result;
        }
        for (String provider : enabled) {
            if (LocationManager.GPS_PROVIDER.equals(provider) && !option.isOpenGps()) {
                continue;
            }
            result.add(provider);
        }
        return result;
    }

    private boolean hasLocationPermission() {
        int pid = Process.myPid();
        int uid = Process.myUid();
        return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid)
                == PackageManager.PERMISSION_GRANTED
                || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestUpdates(LocationManager manager, List<String> providers) {
        if (manager == null || updatesRequested || !hasLocationPermission()) {
            return;
        }
        long minTime = Math.max(option.getScanSpan(), 0);
        for (String provider : providers) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            try {
                manager.requestLocationUpdates(provider, minTime, 0f, updateListener,
                        Looper.getMainLooper());
                updatesRequested = true;
            } catch (SecurityException | IllegalArgumentException e) {
                // This provider cannot be asked; the others may still answer.
            }
        }
    }

    private void removeUpdates() {
        if (!updatesRequested) {
            return;
        }
        updatesRequested = false;
        LocationManager manager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            try {
                manager.removeUpdates(updateListener);
            } catch (SecurityException e) {
                // Nothing was registered that could be removed.
            }
        }
    }

    private void report(BDLocation location) {
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    /**
     * Coordinates pass through as Android gives them (WGS-84), whatever coordinate type was set.
     * The SDK converts them to the chosen system, such as bd09ll or gcj02.
     */
    private BDLocation toBDLocation(Location location) {
        BDLocation result = new BDLocation();
        result.setLatitude(location.getLatitude());
        result.setLongitude(location.getLongitude());
        result.setRadius(location.hasAccuracy() ? location.getAccuracy() : 0f);
        result.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        if (option.isNeedAddress()) {
            result.setAddrStr(lookUpAddress(location.getLatitude(), location.getLongitude()));
        }
        return result;
    }

    /**
     * Here the address comes from Android's Geocoder, which gives none on devices without a
     * geocoding backend. The SDK gets the address from its own reverse-geocoding service.
     */
    @SuppressWarnings("deprecation")
    private String lookUpAddress(double latitude, double longitude) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
        if (addresses == null || addresses.isEmpty()) {
            return "";
        }
        Address address = addresses.get(0);
        if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
            return address.getAddressLine(0);
        }
        StringBuilder text = new StringBuilder();
        String[] parts = {
                address.getCountryName(), address.getAdminArea(), address.getLocality(),
                address.getSubLocality(), address.getThoroughfare(), address.getSubThoroughfare()
        };
        for (String part : parts) {
            if (part != null) {
                text.append(part);
            }
        }
        return text.toString();
    }
}
