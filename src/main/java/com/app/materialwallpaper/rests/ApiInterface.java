/*
 * Retrofit declarations for the wallpaper server. Each method builds a call whose path is resolved
 * against ApiClient's base URL and whose body Gson reads into a Callback model; callers enqueue or
 * execute it.
 */
package com.app.materialwallpaper.rests;

import com.app.materialwallpaper.callbacks.CallbackCategory;
import com.app.materialwallpaper.callbacks.CallbackDetail;
import com.app.materialwallpaper.callbacks.CallbackWallpaper;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The wallpaper server's API. filter and order are the SQL fragments that the app picks for a
 * list (e.g. "g.image_extension != 'all'" and "ORDER BY g.view_count DESC").
 */
public interface ApiInterface {

    /**
     * Example: getWallpapers(2, 20, f, o) requests
     * api/v1/wallpapers?page=2&count=20&filter=f&order=o, with Retrofit URL-encoding each value.
     */
    @GET("api/v1/wallpapers")
    Call<CallbackWallpaper> getWallpapers(@Query("page") int page, @Query("count") int count,
                                          @Query("filter") String filter, @Query("order") String order);

    @GET("api/v1/category/wallpapers")
    Call<CallbackWallpaper> getCategoryDetails(@Query("page") int page, @Query("count") int count,
                                               @Query("id") String categoryId,
                                               @Query("filter") String filter, @Query("order") String order);

    @GET("api/v1/categories")
    Call<CallbackCategory> getCategories();

    /**
     * Search takes no filter; query and order are its only string parameters.
     */
    @GET("api/v1/search")
    Call<CallbackWallpaper> getSearch(@Query("page") int page, @Query("count") int count,
                                      @Query("search") String query, @Query("order") String order);

    @GET("api/v1/search/categories")
    Call<CallbackCategory> getSearchCategory(@Query("search") String query);

    @GET("api/v1/wallpaper")
    Call<CallbackDetail> getOneWallpaper(@Query("id") String id);

    /**
     * Sends image_id as a form-encoded POST body field rather than a query parameter. The answer
     * is read as a CallbackDetail.
     */
    @FormUrlEncoded
    @POST("api/v1/view")
    Call<CallbackDetail> updateView(@Field("image_id") String id);

    @FormUrlEncoded
    @POST("api/v1/download")
    Call<CallbackDetail> updateDownload(@Field("image_id") String id);
}
