// Compile-only stand-in for an ad SDK internal receiver (app.transcode.CallbackAdapter).
package p5;

public interface h50 {
    void q(n4.n2_2 data);
}
