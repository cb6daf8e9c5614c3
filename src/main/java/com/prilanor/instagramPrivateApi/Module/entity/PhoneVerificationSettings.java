/*
 * Gson-mapped SMS verification settings: a flag for a robocall once the SMS limit is reached, a
 * resend delay, a robocall countdown and the SMS limit itself. toString prints all four values.
 */
package com.prilanor.instagramPrivateApi.Module.entity;

import com.google.gson.annotations.SerializedName;

public class PhoneVerificationSettings {

    @SerializedName("robocall_after_max_sms")
    public boolean robocallAfterMaxSms;

    @SerializedName("resend_sms_delay_sec")
    public int resendSmsDelaySec;

    /**
     * Field name keeps the underscore spelling; SerializedName ties it to the JSON key, so
     * renaming the field is safe for parsing.
     */
    @SerializedName("robocall_count_down_time_sec")
    public int robocallCountDownTime_sec;

    @SerializedName("max_sms_count")
    public int maxSmsCount;

    @Override
    public String toString() {
        return "PhoneVerificationSettings{" +
                "robocallAfterMaxSms=" + robocallAfterMaxSms +
                ", resendSmsDelaySec=" + resendSmsDelaySec +
                ", robocallCountDownTime_sec=" + robocallCountDownTime_sec +
                ", maxSmsCount=" + maxSmsCount +
                '}';
    }
}
