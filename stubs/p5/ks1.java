// Compile-only stand-in for an ad SDK internal splitter strategy (app.transcode.CallbackAdapter).
package p5;

import java.util.Iterator;

public interface ks1 {
    Iterator c(sk0 splitter, CharSequence text);
}
