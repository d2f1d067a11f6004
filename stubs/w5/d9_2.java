// Compile-only stand-in for an ad SDK internal codec (app.transcode.PassthroughTranscoder).
package w5;

public final class d9_2 {
}
