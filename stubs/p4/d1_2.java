// Compile-only stand-in for the ad SDK's internal debug log (app.transcode.CallbackAdapter).
package p4;

public final class d1_2 {
    public static void k(String message) {
    }
}
