// Compile-only stand-in for the consent SDK's form bridge (MainActivity.loadConsentForm, never reached): a is the showing activity.
package v5;

import android.app.Activity;

public final class r_2 {
    public Activity a;
}
