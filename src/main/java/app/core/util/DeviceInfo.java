package app.core.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * Facts about the device the server requests carry.
 */
public final class DeviceInfo {

    /**
     * The country code of the SIM or the network, else of the default locale; lower case.
     */
    public static String getCountry(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony != null ? telephony.getSimCountryIso() : null;
        // The network country is asked only when the SIM gives none.
        if ((country == null || country.isEmpty()) && telephony != null) {
            country = telephony.getNetworkCountryIso();
        }
        if (country == null || country.isEmpty()) {
            // The locale country may be empty too, and then the result is "".
            country = Locale.getDefault().getCountry();
        }
        // A fixed Locale keeps lower-casing independent of the device language, e.g. Turkish,
        // where "I" lowers to a dotless i.
        return country.toLowerCase(Locale.ENGLISH);
    }

    private DeviceInfo() {
    }
}
