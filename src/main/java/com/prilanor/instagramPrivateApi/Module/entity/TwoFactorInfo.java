/*
 * Gson-mapped two-factor data: a username, a phone number string, a two-factor identifier string
 * and nested PhoneVerificationSettings. It does not extend BaseEntity, and toString prints every
 * field including the nested settings.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.annotations.SerializedName;

public class TwoFactorInfo {

    @SerializedName("username")
    public String username;

    @SerializedName("obfuscated_phone_number")
    public String obfuscatedPhoneNumber;

    @SerializedName("phone_verification_settings")
    public PhoneVerificationSettings phoneVerificationSettings;

    @SerializedName("two_factor_identifier")
    public String twoFactorIdentifier;

    @Override
    public String toString() {
        return "TwoFactorInfo{" +
                "username='" + username + '\'' +
                ", obfuscatedPhoneNumber='" + obfuscatedPhoneNumber + '\'' +
                ", phoneVerificationSettings=" + phoneVerificationSettings +
                ", twoFactorIdentifier='" + twoFactorIdentifier + '\'' +
                '}';
    }
}
