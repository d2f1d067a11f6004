// Compile-only stand-in for an ad SDK internal callback (app.transcode.CallbackAdapter).
package p5;

public interface t80 {
    void d(Object value);
}
