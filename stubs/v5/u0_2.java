// Stand-in for the consent SDK's form error (not rebuilt): a() reports it to the log.
package v5;

import android.util.Log;

public final class u0_2 {
    private final int code;
    private final String message;

    public u0_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public void a() {
        Log.d("UserMessaging", "Consent form error " + code + ": " + message);
    }
}
