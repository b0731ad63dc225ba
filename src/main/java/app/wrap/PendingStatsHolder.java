/*
 * Wraps the usage_stats preference file for one context and provides helpers for a persistent uuid
 * and the user's country. Every construction adds the new instance to ClientRegistry.holders, so
 * each instance built adds another entry.
 */
package app.wrap;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.UUID;

import registry.ClientRegistry;

/**
 * Holds the usage-stats preferences (counters, session times, milestone, pending_stats, uuid) and
 * registers itself in ClientRegistry so a new push token is posted for it.
 */
public final class PendingStatsHolder {
    public final Context context;
    public final SharedPreferences prefs;

    public PendingStatsHolder(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("usage_stats", Context.MODE_PRIVATE);
        ClientRegistry.holders.add(this);
    }

    /**
     * Returns the stored uuid; the first call creates and stores a random one.
     */
    public static String getOrCreateUuid(SharedPreferences prefs) {
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the value, so a second call in the same process returns the same uuid.
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /**
     * The network country, else the SIM country, else the locale's country, upper case.
     */
    public String getCountry() {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        String country = telephony != null ? telephony.getNetworkCountryIso() : null;
        if ((country == null || country.isEmpty()) && telephony != null) country = telephony.getSimCountryIso();
        if (country == null || country.isEmpty()) country = Locale.getDefault().getCountry();
        // Example: a network ISO of "" and a SIM ISO of "de" give "DE". Without a telephony
        // service, the default locale's country is used.
        return country.toUpperCase(Locale.ROOT);
    }
}
