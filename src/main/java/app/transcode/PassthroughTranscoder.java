/*
 * Returns each resource as given, for conversions where no change of type is needed; it keeps no
 * instance state, so both shared instances behave the same.
 */
package app.transcode;

import app.tabs.p2_2;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import w5.c9_2;
import w5.d9_2;
import w5.la_2;

public final class PassthroughTranscoder implements ResourceTranscoder, p2_2 {

    public static final PassthroughTranscoder FIRST_INSTANCE = new PassthroughTranscoder();
    public static final PassthroughTranscoder SECOND_INSTANCE = new PassthroughTranscoder();
    public static final c9_2 byteCodec = new c9_2();
    public static final d9_2 streamCodec = new d9_2();

    @Override
    public Object zza_2() {
        return la_2.s.zza().i();
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // No copy is made, so the caller keeps ownership and recycling of the very same resource.
        return resource;
    }
}
