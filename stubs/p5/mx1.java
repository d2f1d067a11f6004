// Compile-only stand-in for an ad SDK internal supplier (app.transcode.CallbackAdapter).
package p5;

public interface mx1 {
    n4.y1_2 zza_3();
}
