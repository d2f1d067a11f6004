/*
 * Compresses a bitmap resource into a byte-array resource as JPEG at quality 100, the highest
 * value compress accepts.
 */
package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

public final class BitmapEncoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    /**
     * This no-argument constructor is the only one, so every instance encodes as JPEG at 100.
     */
    public BitmapEncoder() {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        this.format = compressFormat;
        this.quality = 100;
    }

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        resource.get().compress(this.format, this.quality, byteArrayOutputStream);
        // Recycling comes only after compress has written all pixels to the stream; releasing the
        // bitmap first would compress a bitmap that may already be reused.
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }
}
