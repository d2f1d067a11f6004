// Compile-only stand-in for an SDK's value-supplier interface (app.transcode.ByteBufferTranscoder, PassthroughTranscoder).
package app.tabs;

public interface p2_2 {
    Object zza_2();
}
