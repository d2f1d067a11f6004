// Compile-only stand-in for an ad SDK internal script engine (app.transcode.CallbackAdapter).
package p5;

public interface wx {
    sy i();
}
