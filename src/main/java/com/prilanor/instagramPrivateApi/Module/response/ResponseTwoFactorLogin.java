/*
 * Gson model of the reply to a login or two-factor login request. It carries the signed-in user,
 * the two-factor flag and its details, and phone verification settings. isNeedTwoFactor decides
 * from these fields and the inherited status whether a second step must follow.
 */
package com.prilanor.instagramPrivateApi.Module.response;

import com.google.gson.annotations.SerializedName;
import com.prilanor.instagramPrivateApi.Module.entity.PhoneVerificationSettings;
import com.prilanor.instagramPrivateApi.Module.entity.TwoFactorInfo;
import com.prilanor.instagramPrivateApi.Module.entity.User;

public class ResponseTwoFactorLogin extends BaseResponse
{
    @SerializedName("logged_in_user")
    public User loggedInUser;

    @SerializedName("two_factor_required")
    public boolean isTwoFactorRequired;

    @SerializedName("two_factor_info")
    public TwoFactorInfo twoFactorInfo;

    @SerializedName("phone_verification_settings")
    public PhoneVerificationSettings phoneVerificationSettings;

    @Override
    public String toString()
    {
        return "ResponseTwoFactorLogin{" +
                "loggedInUser=" + loggedInUser +
                ", isTwoFactorRequired=" + isTwoFactorRequired +
                ", twoFactorInfo=" + twoFactorInfo +
                '}';
    }

    /**
     * True only when all three hold: the inherited isOk() reports failure, two_factor_required was
     * true, and two_factor_info was present. A failed reply without two_factor_info gives false.
     */
    public boolean isNeedTwoFactor()
    {
        return !isOk() && isTwoFactorRequired && twoFactorInfo != null;
    }
}
