// Stand-in for the consent form's dismiss listener (not rebuilt): no form is ever shown here, so nothing follows.
package com.app.materialwallpaper.activities;

public final class ConsentDismissListener {
    public ConsentDismissListener(q7.g_2 onLoaded) {
    }

    public void a() {
    }
}
