package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.a.c_2;

/**
 * Not a BaseEntity. Each nested part stays null until set.
 */
public class TwoFactorInfo {

    @c_2(a = "username")
    public String username;

    @c_2(a = "obfuscated_phone_number")
    public String obfuscatedPhoneNumber;

    @c_2(a = "phone_verification_settings")
    public PhoneVerificationSettings phoneVerificationSettings;

    @c_2(a = "two_factor_identifier")
    public String twoFactorIdentifier;

    /**
     * The output includes the username and the two-factor identifier, so it carries account data.
     */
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
