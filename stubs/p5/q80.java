// Compile-only stand-in for an ad SDK internal session receiver (app.transcode.CallbackAdapter).
package p5;

public interface q80 {
    void a(sy session);
}
