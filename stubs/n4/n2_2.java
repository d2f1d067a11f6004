// Compile-only stand-in for an ad SDK internal value (app.transcode.CallbackAdapter).
package n4;

public final class n2_2 {
}
