package app.transcode;

import app.tabs.p2_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import m2.h_2;

import o2.w_2;

import w2.b_2;

import w5.la_2;

/**
 * Produces a byte array holding the buffer's contents from position 0 up to its limit.
 */
public final class ByteBufferTranscoder implements ResourceTranscoder, p2_2 {
    /**
     * Stateless, so one shared instance serves all callers.
     */
    public static final ByteBufferTranscoder INSTANCE = new ByteBufferTranscoder();

    @Override
    public w_2 transcode(w_2 resource, h_2 options) {
        ByteBuffer byteBuffer = ((z2.c_2) resource.get()).r.a.a.g().asReadOnlyBuffer();
        i3.a_2.b_2 backing;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            backing = new i3.a_2.b_2(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        } else {
            backing = null;
        }
        byte[] bytes;
        // the backing array is reused only when it covers the whole buffer
        if (backing != null && backing.a == 0 && backing.b == backing.c.length) {
            bytes = byteBuffer.array();
        } else {
            // Reads from position 0 into a fresh array of limit bytes, independent of the source
            // buffer's current position.
            ByteBuffer copy = byteBuffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
        }
        return new b_2(bytes);
    }

    @Override
    public Object zza_2() {
        return la_2.s.zza().f();
    }
}
