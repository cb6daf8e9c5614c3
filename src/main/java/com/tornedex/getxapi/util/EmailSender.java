/*
 * Opens a chooser for a feedback email to the given address. The subject joins the app name,
 * feedback id and version with underscores. The body lists the app version, OS build, device brand
 * and model, screen resolution, and the user's name and id. Nothing is sent directly; the chosen
 * mail app receives the prefilled ACTION_SENDTO intent.
 */
package com.tornedex.getxapi.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

public class EmailSender {

    private static String buildEmailBody(Context context, String userName, String userId, String version) {
        String osName = Build.DISPLAY;
        String releaseVersion = android.os.Build.VERSION.RELEASE;
        String deviceBrand = Build.BRAND;
        String model = Build.MODEL;
        // Width and height are the current display metrics in pixels, e.g. "1080*2400", and they
        // follow the present orientation.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        return "App Version : " + version + "\nOS Name : " + osName + "\nOS Version : " + releaseVersion + "\nDevice Brand : " + deviceBrand + "\nDevice Model : " + model + "\nDevice Resolution : " + (width + "*" + height) + "\nUser Name : @" + userName + "\nUser Id : " + userId;
    }

    public static void sendFeedbackEmail(Context context, String email, String userName, String userId, String appName, String feedbackDocId, String appVersion) {
        // A null or empty name becomes "", so the body reads "User Name : @" instead of "User Name
        // : @null".
        if (TextUtils.isEmpty(userName)) {
            userName = "";
        }

        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }

        // The mailto: scheme restricts the ACTION_SENDTO chooser to apps that handle email.
        Uri uri = Uri.parse("mailto:" + email);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, appName + "_" + feedbackDocId + "_" + appVersion);
        intent.putExtra(Intent.EXTRA_TEXT, buildEmailBody(context, userName, userId, appVersion));
        context.startActivity(Intent.createChooser(intent, "Choose Email Client"));
    }
}
