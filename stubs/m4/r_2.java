// Compile-only stand-in for the ad SDK's internal error reporter (app.transcode.CallbackAdapter): reports nothing.
package m4;

public final class r_2 {
    public static final r_2 z = new r_2();
    public final Reporter g = new Reporter();

    public static final class Reporter {
        public void e(String message, Throwable throwable) {
        }
    }
}
