/*
 * Declares the Retrofit endpoints for settings, login, user info, task list, task action and offer
 * completion. Every method takes the request signature as the Sesame-Signature header. GET calls
 * send their parameters as a query map and POST calls send a Gson-serialized body, matching what
 * GxClient signs for each. GxClient creates the implementation with Retrofit.create and enqueues
 * the returned Call objects.
 */
package com.tornedex.getxapi;

import java.util.Map;

import com.tornedex.getxapi.models.a.PurchaseRequest;
import com.tornedex.getxapi.models.a.TaskCompleteRequest;
import com.tornedex.getxapi.models.a.UserInfoRequest;
import com.tornedex.getxapi.models.b.EmptyResponse;
import com.tornedex.getxapi.models.b.SettingResponse;
import com.tornedex.getxapi.models.b.TaskListResponse;
import com.tornedex.getxapi.models.b.UserDataResponse;
import com.tornedex.getxapi.models.b.UserInfoResponse;
import com.tornedex.getxapi.models.b.UserResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The task list and task action paths have no leading slash, so Retrofit resolves them relative to
 * the base URL's path, while the others resolve from the host root. With a base URL that has no
 * path, both forms give the same URL. Each method's path must match the path string GxClient
 * signs, or the signature covers a different path from the one requested.
 */
public interface GxApi {
    /**
     * Get settings.
     *
     * @param hash        Request signature
     * @param queryParams Query param
     * @return {@link SettingResponse}
     */
    @GET("/api/v1/settings")
    Call<SettingResponse> getSettings(@Header("Sesame-Signature") String hash, @QueryMap Map<String, String> queryParams);

    /**
     * Log in a user.
     *
     * @param hash     Request signature
     * @param userId   GX user id
     * @param userSync {@link UserInfoRequest}
     * @return {@link EmptyResponse}
     */
    @POST("/api/v1/user/{userId}/login")
    Call<EmptyResponse> login(@Header("Sesame-Signature") String hash,
                              @Path("userId") String userId,
                              @Body UserInfoRequest userSync);

    /**
     * Get user info from server.
     *
     * @param hash        Request signature
     * @param userId      GX user id
     * @param queryParams Query param
     * @return {@link UserInfoResponse}
     */
    @GET("/api/v1/user/{userId}/info")
    Call<UserInfoResponse> getUserInfo(@Header("Sesame-Signature") String hash,
                                       @Path("userId") String userId, @QueryMap Map<String, String> queryParams);

    /**
     * Get task feed.
     *
     * @param hash        Request signature
     * @param masterId    GX master id
     * @param queryParams Query params, example: platform,timestamp..
     * @return {@link TaskListResponse}
     */
    @GET("api/v1/task/user/{masterId}")
    Call<TaskListResponse> getTaskList(@Header("Sesame-Signature") String hash,
                                       @Path("masterId") String masterId, @QueryMap Map<String, String> queryParams);

    /**
     * Complete user's task
     *
     * @param hash        Request signature
     * @param userId      GX user id
     * @param taskRequest tasksRequest {@link TaskCompleteRequest}
     * @return {@link UserDataResponse}
     */
    @POST("api/v1/task/{userId}/act")
    Call<UserDataResponse> actOnTask(@Header("Sesame-Signature") String hash,
                                     @Path("userId") String userId, @Body TaskCompleteRequest taskRequest);

    /**
     * Complete user's offer
     *
     * @param hash         Request signature
     * @param offerId      Offer id
     * @param offerRequest offerRequest {@link PurchaseRequest}
     * @return {@link UserResponse}
     */
    @POST("/api/v1/offer/{offerId}")
    Call<UserResponse> completeOffer(@Header("Sesame-Signature") String hash,
                                     @Path("offerId") String offerId, @Body PurchaseRequest offerRequest);
}
