// Compile-only stand-in for the consent SDK's ConsentForm (MainActivity.loadConsentForm; no form is ever built here).
package v5;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class j_2 {
    public Application a;
    public r_2 b;
    public n_2 d;
    public Object e;
    public Dialog f;
    public p_2 g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<i> i = new AtomicReference<>();
    public final AtomicReference<Object> j = new AtomicReference<>();
    public final AtomicReference<h_2> k = new AtomicReference<>();
}
