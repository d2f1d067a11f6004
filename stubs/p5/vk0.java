// Compile-only stand-in for an ad SDK internal callback type (app.transcode.CallbackAdapter).
package p5;

public interface vk0 {
}
