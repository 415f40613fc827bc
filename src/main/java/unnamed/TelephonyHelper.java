/*
 * Decides whether the device can place phone calls by checking the telephony system feature and
 * the TelephonyManager.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

/**
 * Whether the device can place phone calls.
 */
public final class TelephonyHelper {

    private TelephonyHelper() {
    }

    public static boolean canPlaceCalls(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // All three must hold: the feature, a TelephonyManager, and a phone type other than
        // PHONE_TYPE_NONE.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                && telephony != null && telephony.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }
}
