/*
 * Retrofit declarations of the HTTP endpoints used by InstagramClient. GET endpoints take user or
 * media ids as path segments and paging through max_id and rank_token queries. POST endpoints take
 * a prebuilt multipart body. Retrofit omits a query parameter whose value is null, which is how
 * callers leave out max_id or ranked_content.
 */
package com.prilanor.instagramPrivateApi.service;

import com.prilanor.instagramPrivateApi.Module.response.ResponseComments;
import com.prilanor.instagramPrivateApi.Module.response.ResponseFeeds;
import com.prilanor.instagramPrivateApi.Module.response.ResponseFollow;
import com.prilanor.instagramPrivateApi.Module.response.ResponseFollowers;
import com.prilanor.instagramPrivateApi.Module.response.ResponseLikes;
import com.prilanor.instagramPrivateApi.Module.response.ResponseLogin;
import com.prilanor.instagramPrivateApi.Module.response.ResponseLogout;
import com.prilanor.instagramPrivateApi.Module.response.ResponseTwoFactorLogin;
import com.prilanor.instagramPrivateApi.Module.response.ResponseUser;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService
{
    @GET("/api/v1/users/{userId}/info/")
    Call<ResponseUser> userInfo(@Path("userId") String userId);

    @GET("/api/v1/media/{mediaId}/comments/")
    Call<ResponseComments> comments(@Path("mediaId") String mediaId, @Query("max_id") String maxId);

    /**
     * rank_token is the per-list token from CacheKeys, and max_id the cursor from the previous
     * page, or null for the first page.
     */
    @GET("/api/v1/friendships/{userId}/followers/")
    Call<ResponseFollowers> followers(@Path("userId") String userId, @Query("max_id") String maxId, @Query("rank_token") String rankToken);

    /**
     * ranked_content is sent only when non-null; userFeed sets it to true for the first page
     * alone.
     */
    @GET("/api/v1/feed/user/{userId}/")
    Call<ResponseFeeds> userFeed(@Path("userId") String userId, @Query("max_id") String maxId, @Query("rank_token") String rankToken, @Query("ranked_content") Boolean rankedContent);

    /**
     * All query parameters, including the signature fields, come from the caller's map.
     */
    @GET("/api/v1/media/{mediaId}/likers/")
    Call<ResponseLikes> likers(@Path("mediaId") String mediaId, @QueryMap Map<String, String> params);

    /**
     * The body is the signed multipart form built by InstagramClient.
     */
    @POST("/api/v1/friendships/create/{userId}/")
    Call<ResponseFollow> follow(@Path("userId") String userId, @Body RequestBody body);

    @POST("/api/v1/friendships/destroy/{userId}/")
    Call<ResponseFollow> unfollow(@Path("userId") String userId, @Body RequestBody body);

    @POST("/api/v1/accounts/logout/")
    Call<ResponseLogout> logout(@Body RequestBody body);

    /**
     * Both login endpoints receive a signed multipart body holding the JSON credentials.
     */
    @POST("api/v1/accounts/login/")
    Call<ResponseLogin> login(@Body RequestBody body);

    @POST("api/v1/accounts/two_factor_login/")
    Call<ResponseTwoFactorLogin> twoFactorLogin(@Body RequestBody body);

    /**
     * Returns the same response type as followers.
     */
    @GET("/api/v1/friendships/{userId}/following/")
    Call<ResponseFollowers> following(@Path("userId") String userId, @Query("max_id") String maxId, @Query("rank_token") String rankToken);
}
