// Stand-in for the app's in-app update info listener (not rebuilt): the update check never succeeds here, so it is never called.
package inapp;

public final class UpdateAvailableListener implements f6.f_2 {
    public UpdateAvailableListener(InAppReviewManager manager) {
    }

    @Override
    public void a(Object updateInfo) {
    }
}
