// Stand-in for the ad wrapper's app-open show listener (not rebuilt): told when an app-open ad attempt has ended.
package app.adevents;

public interface AdEventListener {
    void onShowAdComplete();
}
