// Compile-only stand-in for the image library's byte-array Resource (app.transcode.BitmapEncoder, ByteBufferTranscoder).
package w2;

import o2.w_2;

public final class b_2 implements w_2<byte[]> {
    public b_2(byte[] bytes) {
    }

    @Override
    public byte[] get() {
        throw new UnsupportedOperationException("compile-only stand-in");
    }

    @Override
    public void d() {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
