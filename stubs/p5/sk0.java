// Compile-only stand-in for an ad SDK internal value (app.transcode.CallbackAdapter).
package p5;

public class sk0 {
}
