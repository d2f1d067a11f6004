/*
 * Copies the data buffer of a GifDrawable into a new byte-array resource, working on read-only
 * views so the drawable's own buffer contents and position stay untouched. The class has no
 * fields, so the shared INSTANCE can serve every call.
 */
package app.transcode;

import app.tabs.p2_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import w5.la_2;

public final class ByteBufferTranscoder implements ResourceTranscoder, p2_2 {
    public static final ByteBufferTranscoder INSTANCE = new ByteBufferTranscoder();

    @Override
    public Resource transcode(Resource resource, Options options) {
        ByteBuffer byteBuffer = ((GifDrawable) resource.get()).getBuffer().asReadOnlyBuffer();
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
            ByteBuffer copy = byteBuffer.asReadOnlyBuffer();
            // The copy is rewound to position 0 and then exactly limit() bytes are read, so a
            // buffer with limit 1024 yields a new 1024-byte array holding the data from its start,
            // whatever position the source view had.
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
        }
        return new BytesResource(bytes);
    }

    @Override
    public Object zza_2() {
        return la_2.s.zza().f();
    }
}
