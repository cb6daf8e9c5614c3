/*
 * Keeps one shared settings model for the app, read from SharedPreferences as Gson JSON. The
 * bundled asset GetXSetting.json seeds that JSON when nothing is stored yet or when the installed
 * version code has risen. The constructor loads the settings once, and later reads use the cached
 * model. setSettings replaces the model and writes it back. The offer getters return filtered
 * copies of its lists. Rate-us flags live in a separate preferences file, keyed by package name.
 */
package com.tornedex.getxapi;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CoinPolicy {
    /**
     * Created lazily by getInstance. Because the constructor runs loadSettings, the instance
     * already holds whatever settings could be read.
     */
    private static CoinPolicy instance;

    private Gson gson;
    private Context context;
    private com.tornedex.getxapi.models.GxSetting settings;

    private CoinPolicy(Context context) {
        // Keeping the application context rather than the caller's means the singleton holds no
        // reference to a short-lived Activity.
        this.context = context.getApplicationContext();
        this.gson = new Gson();
        loadSettings();
    }

    /**
     * Only the first caller's context is used; later calls ignore the argument and return the same
     * instance.
     */
    public static CoinPolicy getInstance(Context context) {
        if (instance == null) {
            synchronized (CoinPolicy.class) {
                if (instance == null) {
                    instance = new CoinPolicy(context);
                }
            }
        }
        return instance;
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences("GetXSetting", Context.MODE_PRIVATE);
    }

    private void loadSettings() {
        SharedPreferences prefs = getPrefs();
        // Defaults overwrite the stored JSON on first run and after an upgrade. Either way,
        // readSettings then reads whatever is stored, so settings can end up null when nothing was
        // saved, because Gson yields null for the empty default string.
        if (!prefs.contains("GetXSetting_KEY") || isVersionChanged()) {
            loadDefaultSettings();
        }
        settings = readSettings();
    }

    public com.tornedex.getxapi.models.GxSetting getSettings() {
        return settings;
    }

    /**
     * A null argument is ignored; otherwise the cache and the stored JSON are both replaced.
     */
    public void setSettings(com.tornedex.getxapi.models.GxSetting settings) {
        if (settings != null) {
            this.settings = settings;
            saveSettings(this.settings);
        }
    }

    private void loadDefaultSettings() {
        try {
            // The asset is copied one byte at a time, and os.toString() decodes the bytes with the
            // platform default charset.
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            InputStream is = context.getAssets().open("GetXSetting.json");
            int next = -1;
            while ((next = is.read()) != -1) {
                os.write(next);
            }
            is.close();
            os.flush();
            // parse json & save
            saveSettings(gson.fromJson(os.toString(), com.tornedex.getxapi.models.GxSetting.class));
            // save ver code
            getPrefs().edit().putInt("VERSION_KEY", AppUtil.getVersionCode(context)).apply();
        } catch (IOException e) {
            // On an IOException the version code is not recorded, so the asset load is tried again
            // the next time the singleton is constructed.
            e.printStackTrace();
        }
    }

    private boolean isVersionChanged() {
        // With a default of 0, any install with a positive version code counts as changed the
        // first time. For example, installed 12 and stored 11 gives true, stored 12 gives false,
        // and a downgrade to 10 against stored 12 also gives false.
        int defaultValue = 0;
        int versionCode = AppUtil.getVersionCode(context);
        int localCode = getPrefs().getInt("VERSION_KEY", defaultValue);
        return versionCode > localCode;
    }

    private com.tornedex.getxapi.models.GxSetting readSettings() {
        String str = getPrefs().getString("GetXSetting_KEY", "");
        return gson.fromJson(str, com.tornedex.getxapi.models.GxSetting.class);
    }

    private void saveSettings(com.tornedex.getxapi.models.GxSetting settings) {
        if (settings != null) {
            String str = gson.toJson(settings);
            getPrefs().edit().putString("GetXSetting_KEY", str).apply();
        }
    }

    /**
     * Returns false when no settings were loaded.
     */
    public boolean isStatusOk() {
        return settings != null ? settings.isStatusOk : false;
    }

    public boolean isIapCoinOfferEnabled() {
        return settings != null ? settings.iapCoinOfferEnabled : false;
    }

    /**
     * Builds a new list of the offers whose isIap() is false and leaves the input untouched. A
     * null input gives an empty list.
     */
    public ArrayList<com.tornedex.getxapi.models.GxOffer> filterAvailableOffers(ArrayList<com.tornedex.getxapi.models.GxOffer> offers) {
        ArrayList<com.tornedex.getxapi.models.GxOffer> arrays = new ArrayList<>();
        if (offers != null) {
            for (com.tornedex.getxapi.models.GxOffer offer : offers) {
                if (!offer.isIap()) {
                    arrays.add(offer);
                }
            }
        }
        return arrays;
    }

    /**
     * This getter and the three after it read settings without a null check, so they require a
     * loaded model.
     */
    public ArrayList<com.tornedex.getxapi.models.GxOffer> getFollowOffers() {
        return filterAvailableOffers(settings.followOffers);
    }

    public ArrayList<com.tornedex.getxapi.models.GxOffer> getGoldenFollowOffers() {
        return filterAvailableOffers(settings.goldenFollowOffers);
    }

    public ArrayList<com.tornedex.getxapi.models.GxOffer> getLikeOffers() {
        return filterAvailableOffers(settings.likeOffers);
    }

    public ArrayList<com.tornedex.getxapi.models.GxOffer> getViewOffers() {
        return filterAvailableOffers(settings.viewOffers);
    }

    /**
     * Keeps only the service offers whose isWhoview() is true. A null or empty list gives an empty
     * result, and settings itself must be non-null.
     */
    public ArrayList<com.tornedex.getxapi.models.GxOffer> getWhoviewOffers() {
        ArrayList<com.tornedex.getxapi.models.GxOffer> arrays = new ArrayList<>();
        if (settings.serviceOffers != null && !settings.serviceOffers.isEmpty()) {
            for (com.tornedex.getxapi.models.GxOffer offer : settings.serviceOffers) {
                if (offer.isWhoview()) {
                    arrays.add(offer);
                }
            }
        }
        return arrays;
    }

    /**
     * Same selection as getWhoviewOffers, but it keeps the offers whose isAdmirer() is true.
     */
    public ArrayList<com.tornedex.getxapi.models.GxOffer> getAdmirerOffers() {
        ArrayList<com.tornedex.getxapi.models.GxOffer> arrays = new ArrayList<>();
        if (settings.serviceOffers != null && !settings.serviceOffers.isEmpty()) {
            for (com.tornedex.getxapi.models.GxOffer offer : settings.serviceOffers) {
                if (offer.isAdmirer()) {
                    arrays.add(offer);
                }
            }
        }
        return arrays;
    }

    public com.tornedex.getxapi.models.GxTask getTask() {
        return settings.rateTask;
    }

    /**
     * The flags live outside the settings file, so a version-triggered reset of the settings
     * leaves them in place.
     */
    public boolean isRateUsDone(String packageName) {
        return context.getSharedPreferences("GetXSetting_RATE_US", Context.MODE_PRIVATE)
                .getBoolean("RATE_US_KEY" + packageName, false);
    }

    public void setRateUsDone(String packageName) {
        context.getSharedPreferences("GetXSetting_RATE_US", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("RATE_US_KEY" + packageName, true)
                .apply();
    }

    /**
     * Returns null when no settings were loaded, as getTaskList does too.
     */
    public com.tornedex.getxapi.models.GxAds getRewardConfig() {
        return settings != null ? settings.ads : null;
    }

    public ArrayList<com.tornedex.getxapi.models.GxTask> getTaskList() {
        return settings != null ? settings.recommendation : null;
    }
}
