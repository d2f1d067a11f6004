// Stand-in for the app's in-app update info listener (not rebuilt): the update check never succeeds here, so it is never called.
package inapp;

public final class UpdateAvailableListener implements com.google.android.gms.tasks.OnSuccessListener {
    public UpdateAvailableListener(InAppReviewManager manager) {
    }

    @Override
    public void onSuccess(Object updateInfo) {
    }
}
