/*
 * A Retrofit callback that drops both outcomes, so neither a response of any HTTP status nor a
 * network failure has any effect.
 */
package common;

import com.app.materialwallpaper.callbacks.CallbackDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * For calls whose answer is not used (view and download counts).
 */
public final class EmptyCallback implements Callback<CallbackDetail> {

    @Override
    public void onResponse(Call<CallbackDetail> call, Response<CallbackDetail> response) {
    }

    @Override
    public void onFailure(Call<CallbackDetail> call, Throwable t) {
    }
}
