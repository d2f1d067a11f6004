// Stand-in for the ad wrapper's empty app-open listener used on return to the foreground: nothing follows the ad.
package app.callbacks;

import app.adevents.AdEventListener;

public final class AdShowCallback implements AdEventListener {
    @Override
    public void onShowAdComplete() {
    }
}
