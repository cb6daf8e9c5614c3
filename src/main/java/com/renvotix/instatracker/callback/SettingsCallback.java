/*
 * Result handler for the settings request. On success it stores the server's GxSetting in the
 * CoinPolicy singleton and then tells the UserActionListener. On failure it only passes the error
 * message on. The listener is optional in both paths.
 */
package com.renvotix.instatracker.callback;

import android.content.Context;

import com.tornedex.getxapi.CoinPolicy;
import com.tornedex.getxapi.api.ApiHolderBase;
import com.tornedex.getxapi.api.ResultCallback;
import com.tornedex.getxapi.models.GxError;
import com.tornedex.getxapi.models.GxSetting;
import com.tornedex.getxapi.models.b.SettingResponse;

/**
 * Receives server settings and applies them to CoinPolicy.
 */
final class SettingsCallback implements ResultCallback<SettingResponse> {
    final Context context;
    final UserActionListener listener;
    SettingsCallback(Context context, UserActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onSuccess(SettingResponse settings, ApiHolderBase reqHandle) {
        // A null response is ignored and the listener is not called.
        if (settings != null) {
            GxSetting setting = settings.setting;
            // The settings are stored before listener.onSuccess runs, so the listener already sees
            // the new policy.
            CoinPolicy.getInstance(context).setSettings(setting);
            if (listener != null)
                listener.onSuccess();
        }
    }

    /**
     * Failures reach the listener with the server's message.
     */
    @Override
    public void onFailure(GxError error, ApiHolderBase reqHandle) {
        if (listener != null) {
            listener.onError(error.message);
        }
    }
}
