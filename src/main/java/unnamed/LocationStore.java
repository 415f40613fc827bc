package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import com.solvito.android.festivals.api.model.CardSelectionStore;

/**
 * The custom location chosen by address search, used instead of the device's location until it is
 * reset.
 */
public final class LocationStore {

    private static Location customLocation;
    private static String customLocationName;

    private LocationStore() {
    }

    public static void setCustomLocation(Address address) {
        customLocation = new Location("custom");
        customLocation.setLatitude(address.getLatitude());
        customLocation.setLongitude(address.getLongitude());
        customLocationName = address.getAddressLine(0);
    }

    /** Takes the address saved in CardSelectionStore into use, if there is one. */
    public static void restore(Context context) {
        Address saved = new CardSelectionStore(context).getSavedAddress();
        if (saved != null) {
            setCustomLocation(saved);
        }
    }

    public static void resetLocation() {
        customLocation = null;
        customLocationName = null;
    }

    public static boolean hasCustomLocation() {
        return customLocation != null;
    }

    public static Location getCustomLocation() {
        return customLocation;
    }

    public static String getCustomLocationName() {
        return customLocationName;
    }

    public static boolean isLocationServiceAvailable(Context context) {
        return LocationHelper.getProvider(context) != null;
    }
}
