/*
 * A singleton client that builds Retrofit on HttpClientFactory's OkHttp client and offers one
 * method per GxApi endpoint. Each method collects parameters in a key-sorted TreeMap, adds device
 * and app fields, and gets the signature header from sign. enqueueCall then wraps the call in a
 * CallHolder and an ApiCallback and returns the holder. The user's credential is loaded from
 * shared preferences at construction, updated by LoginCallback and written back by saveCredential.
 * configure must run before the first getInstance.
 */
package com.tornedex.getxapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tornedex.getxapi.api.ApiHelper;
import com.tornedex.getxapi.api.ApiHolderBase;
import com.tornedex.getxapi.api.CallHolder;
import com.tornedex.getxapi.api.ResponseParser;
import com.tornedex.getxapi.api.ResultCallback;
import com.tornedex.getxapi.api.Mapper;
import com.tornedex.getxapi.http.HttpClientFactory;
import com.tornedex.getxapi.models.GxOffer;
import com.tornedex.getxapi.models.GxReceipt;
import com.tornedex.getxapi.models.GxResource;
import com.tornedex.getxapi.models.GxTask;
import com.tornedex.getxapi.models.GxUserBrief;
import com.tornedex.getxapi.models.GxUserCredential;
import com.tornedex.getxapi.models.a.BaseRequest;
import com.tornedex.getxapi.models.a.PurchaseRequest;
import com.tornedex.getxapi.models.a.TaskCompleteRequest;
import com.tornedex.getxapi.models.a.UserInfoRequest;
import com.tornedex.getxapi.models.b.EmptyResponse;
import com.tornedex.getxapi.models.b.SettingResponse;
import com.tornedex.getxapi.models.b.TaskListResponse;
import com.tornedex.getxapi.models.b.UserDataResponse;
import com.tornedex.getxapi.models.b.UserInfoResponse;
import com.tornedex.getxapi.models.b.UserResponse;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class GxClient {
    private static volatile GxClient instance;

    /**
     * serverUrl is the Retrofit base URL and baseUrl is the host string passed to sign; configure
     * sets both to the same value.
     */
    private static String serverUrl = "http://server.example:8007";
    private static String baseUrl = serverUrl;
    Context context;

    private static String settingsPath = "/api/v1/settings";
    private static String loginPath = "/api/v1/user/%s/login";
    private static String disconnectPath = "/api/v1/user/%/disconnect";
    private static String userInfoPath = "/api/v1/user/%s/info";
    private static String verifyPath = "/api/v1/user/%/verify";
    private static String dailyPath = "/api/v1/user/%/daily";
    private static String dailyConfirmPath = "/api/v1/user/%/daily/confirm";
    private static String retentionPath = "/api/v1/user/%/retention";
    private static String feedUserPath = "/api/v1/feed/user/%";
    private static String feedActPath = "/api/v1/feed/%/act";
    private static String feedSkipPath = "/api/v1/feed/%/skip";
    private static String offerPath = "/api/v1/offer/%s";
    private static String taskUserPath = "/api/v1/task/user/%s";
    private static String taskActPath = "/api/v1/task/%s/act";

    private Retrofit retrofit;

    private GxApi api;

    /**
     * Read only when the singleton builds its HTTP client, so later changes do not reach an
     * existing instance.
     */
    private static boolean debugMode = false;

    /**
     * Private, so instances come only from getInstance. The scalars converter is added before
     * Gson, so String and primitive bodies are handled as plain text and everything else as JSON.
     */
    private GxClient(Context context) {
        this.context = context;
        retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(HttpClientFactory.getClient(context, debugMode))
                .build();
        api = retrofit.create(GxApi.class);

        ApiHelper.init();
        // Must be set here because TaskListCallback reads it when it filters task lists.
        taskRecordManager = TaskRecordManager.getInstance(context);
        loadCredential();
        // Native signing call with fixed sample values; the result is not used
        com.n.e.getString(context, 0, "http://server.example:8007", "/api/v1/task/user/FF129BEEA6F3D72D1D3069ACCC4335AE", "app_version=1.0.0&device_model=samsung_msm8226&lang=en&platform=Android_GF_CoinNL_Demo&request_id=4AFB35A5-FCD5-4CE2-9D0B-91D16B6DDB82&system_version=4.2.2&timestamp=1464120994465");
    }

    /**
     * serverUrl and debugMode take effect only when the singleton is built, while baseUrl and
     * AppInfo.platform are read on every request.
     */
    public static void configure(String url, String platform, boolean debug) {
        serverUrl = url;
        baseUrl = url;
        debugMode = debug;
        AppInfo.platform = platform;
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads. Only the context from the first call is kept, and later contexts are ignored.
     */
    public static GxClient getInstance(Context context) {
        if (instance == null) {
            synchronized (GxClient.class) {
                if (instance == null) {
                    instance = new GxClient(context);
                }
            }
        }
        return instance;
    }


    /**
     * Current user's credential, set in the constructor. LoginCallback fills in its ids and names,
     * and offer and task calls refuse to run while masterId or userId is empty.
     */
    GxUserCredential userCredential;

    private void loadCredential() {
        SharedPreferences userCache = context.getSharedPreferences("GETX_UserCredential", Context.MODE_PRIVATE);
        String userInfo = userCache.getString("GETX_UserCredential_KEY", "");
        // A missing or empty stored value gives a fresh credential; otherwise the stored JSON is
        // parsed with Gson.
        if (TextUtils.isEmpty(userInfo)) {
            userCredential = new GxUserCredential();
        } else {
            Gson gson = new Gson();
            userCredential = gson.fromJson(userInfo, GxUserCredential.class);
        }
    }

    /**
     * Serializes the whole credential as JSON under the key loadCredential reads; apply() queues
     * the disk write without blocking.
     */
    final void saveCredential() {
        if (userCredential != null) {
            SharedPreferences userCache = context.getSharedPreferences("GETX_UserCredential", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            userCache.edit().putString("GETX_UserCredential_KEY", gson.toJson(userCredential)).apply();
        }
    }

    TaskRecordManager taskRecordManager;

    public ApiHolderBase getSettings(String parentUserId, ResultCallback<SettingResponse> callback) {
        TreeMap<String, String> params = newSortedParamMap();
        // A null parent id is sent as an empty master_id.
        params.put("master_id", parentUserId == null ? "" : parentUserId);
        params.put("next_page", AppInfo.nextPage(context));
        addCommonParams(params);
        // GET endpoints are signed at level 0 over the query string built from the same sorted map
        // that is sent, so the signed and the sent parameters match.
        String hash = sign(0, baseUrl, settingsPath, buildQueryString(params), params);
        // Settings requests are retried once on failure.
        return enqueue(true, api.getSettings(hash, params), callback);
    }

    public ApiHolderBase login(String parentUserId, String parentUserName, GxUserBrief userInfo,
                           ResultCallback<EmptyResponse> callback) {
        // Returns null without sending anything when there is no user id, so callers must handle a
        // null holder.
        if (userInfo == null || TextUtils.isEmpty(userInfo.userId)) {
            return null;
        }

        Gson gson = new Gson();
        TreeMap<String, String> params = userInfo.toMap();
        addCommonParams(params);
        UserInfoRequest request = new UserInfoRequest();
        request.userInfo = userInfo;
        fillBaseRequest(request);

        // POST endpoints are signed at level 1 over the JSON of the request body; the level-1
        // branch of sign does not pass the params map on.
        String hash = sign(1, baseUrl, String.format(loginPath, userInfo.userId), gson.toJson(request), params);
        // LoginCallback stores the new ids only when the server reports success.
        return enqueue(true, api.login(hash, userInfo.userId, request), callback,
                new LoginCallback(this, parentUserId, userInfo, parentUserName));
    }

    public ApiHolderBase completeOffer(GxOffer offer, GxResource resource, GxReceipt receipt, ResultCallback<UserResponse> callback) {
        // Returns null when the offer or resource is missing, when an in-app purchase has no
        // receipt, or when no user is logged in.
        if (offer == null || resource == null
                || (offer.isIap() && receipt == null)
                || userCredential == null
                || TextUtils.isEmpty(userCredential.masterId)
                || TextUtils.isEmpty(userCredential.userId)) {
            return null;
        }

        Gson gson = new GsonBuilder().create();
        TreeMap<String, String> params = newSortedParamMap();
        PurchaseRequest request = new PurchaseRequest();
        fillBaseRequest(request);
        request.way = offer.way;
        request.userInfo = userCredential;
        request.offer = offer;
        request.resource = resource;
        request.receipt = receipt;
        // For way "iap" the store order id is the transaction id. Otherwise it is masterId
        // followed by the shifted timestamp: master "M1" at epoch 1000 ms gives "M1" + "28801000"
        // = "M128801000".
        if (TextUtils.equals(offer.way, "iap")) {
            request.transactionId = receipt.orderId;
        } else {
            request.transactionId = String.format("%s%s", userCredential.masterId, timestamp());
        }

        String hash = sign(1, baseUrl, String.format(offerPath, offer.offerId), gson.toJson(request), params);
        // Offer completion is never retried, so a network failure reaches the callback at once
        // instead of resending the purchase.
        return enqueue(false, api.completeOffer(hash, offer.offerId, request), callback);
    }

    public ApiHolderBase actOnTask(GxTask target, GxResource resource, ResultCallback<UserDataResponse> callback) {
        if (userCredential == null
                || resource == null
                || TextUtils.isEmpty(userCredential.masterId)
                || TextUtils.isEmpty(userCredential.userId)) {
            return null;
        }

        Gson gson = new Gson();
        TreeMap<String, String> params = newSortedParamMap();

        TaskCompleteRequest request = new TaskCompleteRequest();
        request.resource = resource;
        request.userInfo = userCredential;
        request.taskId = target.taskId;
        // A fresh random id per action; the automatic retry clones the call, which resends this
        // same body with the same id.
        request.transactionId = UuidUtil.randomUuid();
        fillBaseRequest(request);

        String hash = sign(1, baseUrl, String.format(taskActPath, userCredential.userId), gson.toJson(request), params);
        // TaskActionCallback marks a rating task as done locally once the response arrives.
        return enqueue(true, api.actOnTask(hash, userCredential.userId, request), callback,
                new TaskActionCallback(this, target));
    }

    public ApiHolderBase getTaskList(String masterId, ResultCallback<TaskListResponse> callback) {
        // No request is made for an empty master id.
        if (TextUtils.isEmpty(masterId)) return null;

        TreeMap<String, String> params = newSortedParamMap();
        addCommonParams(params);

        String hash = sign(0, baseUrl, String.format(taskUserPath, masterId), buildQueryString(params), params);
        // TaskListCallback removes tasks whose app is already installed before the result reaches
        // the caller.
        return enqueue(false, api.getTaskList(hash, masterId, params), callback,
                new TaskListCallback(this));
    }

    public ApiHolderBase getUserInfo(String userId, ResultCallback<UserInfoResponse> callback) {
        if (TextUtils.isEmpty(userId)) return null;
        TreeMap<String, String> params = newSortedParamMap();
        addCommonParams(params);

        String hash = sign(0, baseUrl, String.format(userInfoPath, userId), buildQueryString(params), params);
        // UserInfoCallback calls applyServices on the returned user before the caller sees it.
        return enqueue(false, api.getUserInfo(hash, userId, params), callback,
                new UserInfoCallback(this));
    }

    /**
     * Sets the same device and app fields as addCommonParams, but on a body object; deviceModel
     * joins manufacturer and device with an underscore.
     */
    private void fillBaseRequest(BaseRequest request) {
        if (request != null) {
            request.platform = AppInfo.platform;
            request.appVersion = AppInfo.appVersion(context);
            request.systemVersion = android.os.Build.VERSION.RELEASE;
            request.deviceModel = android.os.Build.MANUFACTURER
                    + "_" + android.os.Build.DEVICE;
            request.lang = AppInfo.language(context);
            request.timestamp = timestamp();
            request.requestId = UuidUtil.randomUuid();
        }
    }

    /**
     * Each call adds a new timestamp and request_id, so two signatures for the same endpoint
     * differ.
     */
    private void addCommonParams(TreeMap<String, String> params) {
        if (params != null) {
            params.put("platform", AppInfo.platform);
            params.put("app_version", AppInfo.appVersion(context));
            params.put("system_version", android.os.Build.VERSION.RELEASE);
            params.put("device_model", android.os.Build.MANUFACTURER + "_" + android.os.Build.DEVICE);
            params.put("lang", AppInfo.language(context));
            params.put("timestamp", timestamp());
            params.put("request_id", UuidUtil.randomUuid());
        }
    }

    /**
     * Keys are ordered by plain String.compareTo, that is by UTF-16 code unit, so uppercase sorts
     * before lowercase, for example "Z" before "a".
     */
    private TreeMap<String, String> newSortedParamMap() {
        return new TreeMap<>(new StringKeyComparator(this));
    }

    /**
     * Joins the entries in key order as key=value pairs separated by "&", without URL encoding,
     * and drops the trailing "&". For example {lang=en, platform=A} gives "lang=en&platform=A". A
     * null or empty map gives "".
     */
    private String buildQueryString(TreeMap<String, String> params) {
        if (params != null && !params.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> e = it.next();
                builder.append(e.getKey());
                builder.append("=");
                builder.append(e.getValue());
                builder.append("&");
            }
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        }
        return "";
    }

    /**
     * Level 0 passes the params map as well as the query string, and any other level passes only
     * the serialized body; the returned string is sent as the Sesame-Signature header.
     */
    private String sign(int paramsLevel, String host, String path, String secretParams, TreeMap<String, String> params) {
        if (paramsLevel == 0) {
            return com.n.e.getString(context, paramsLevel, host, path, secretParams, params);
        } else {
            return com.n.e.getString(context, paramsLevel, host, path, secretParams);
        }
    }

    private ApiHolderBase enqueue(boolean retry, Call call, ResultCallback callback) {
        return enqueueCall(call, retry, callback, null, null);
    }

    private ApiHolderBase enqueue(boolean retry, Call call, ResultCallback callback, Mapper transformer) {
        return enqueueCall(call, retry, callback, transformer, null);
    }

    private ApiHolderBase enqueueCall(Call call, boolean retryOnFailure, ResultCallback callback,
                                  Mapper transformer, ResponseParser responseParser) {
        // A null call returns null, and nothing is enqueued.
        if (call == null) {
            return null;
        }

        // The holder is created before enqueueing, so the value returned to the caller is the same
        // object ApiHelper receives with the result.
        ApiHolderBase apiHolder = new CallHolder(call);
        ApiCallback internalCallback = new ApiCallback(this, callback, apiHolder, transformer, responseParser, retryOnFailure);
        call.enqueue(internalCallback);
        return apiHolder;
    }

    // Current time shifted by eight hours (UTC+8)
    private String timestamp() {
        // getTimeInMillis is epoch milliseconds whatever the time zone, so the result is the
        // current epoch time plus 28800000, as a decimal string.
        return "" + (Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis() + 28800000L);
    }
}
