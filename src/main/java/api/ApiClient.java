/*
 * Builds a Retrofit ApiInterface for one server. Gson maps JSON bodies onto the Callback models,
 * and the Handler's post method serves as the callback executor.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import com.app.materialwallpaper.rests.ApiInterface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API client for the server address stored in the settings (without a trailing slash).
 * Results are handed to the main thread, as the callbacks update views.
 */
public final class ApiClient {

    public static ApiInterface createApi(String baseUrl) {
        // Retrofit needs a trailing slash on the base URL so that relative paths resolve beneath
        // it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiInterface.class);
    }
}
