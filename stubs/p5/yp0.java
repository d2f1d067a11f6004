// Compile-only stand-in for an ad SDK internal receiver (app.transcode.CallbackAdapter).
package p5;

public interface yp0 {
    void H0(cn value);
}
