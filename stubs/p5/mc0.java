// Compile-only stand-in for an ad SDK internal source (app.transcode.CallbackAdapter).
package p5;

public interface mc0 {
    n4.y1_2 p();
}
