package unnamed;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * The device's location through LocationManager: the last known fix, updates, and distances from
 * it. Without the location permission there is no location.
 */
public final class LocationHelper {

    private LocationHelper() {
    }

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * @return the best enabled provider, or null if none is enabled
     */
    public static String getProvider(Context context) {
        return manager(context).getBestProvider(new Criteria(), true);
    }

    public static void requestUpdates(Context context, String provider, LocationListener listener) {
        try {
            manager(context).requestLocationUpdates(provider, 60000L, 50f, listener);
        } catch (SecurityException e) {
            // no permission: no updates
        }
    }

    public static void removeUpdates(Context context, LocationListener listener) {
        manager(context).removeUpdates(listener);
    }

    /**
     * @return the custom location (LocationStore) if one is set, else the most recent fix of any
     *         provider, or null if there is none
     */
    public static Location getLastLocation(Context context) {
        if (LocationStore.hasCustomLocation()) return LocationStore.getCustomLocation();
        LocationManager manager = manager(context);
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            } catch (SecurityException e) {
                // no permission for this provider
            }
        }
        return last;
    }

    /**
     * @return the distance in metres from the last known location, or null if there is none
     */
    public static Float computeDistance(Context context, double latitude, double longitude) {
        Location last = getLastLocation(context);
        if (last == null) {
            return null;
        }
        float[] results = new float[1];
        Location.distanceBetween(last.getLatitude(), last.getLongitude(), latitude, longitude, results);
        return results[0];
    }
}
