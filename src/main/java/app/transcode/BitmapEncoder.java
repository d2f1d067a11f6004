package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import m2.h_2;

import o2.w_2;

import w2.b_2;

public final class BitmapEncoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    /**
     * Always JPEG at quality 100, so any alpha channel is lost.
     */
    public BitmapEncoder() {
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        this.format = compressFormat;
        this.quality = 100;
    }

    @Override
    public final w_2<byte[]> transcode(w_2<Bitmap> resource, h_2 options) {
        // The whole encoded image is held in memory before it is copied out.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        resource.get().compress(this.format, this.quality, byteArrayOutputStream);
        resource.d();
        return new b_2(byteArrayOutputStream.toByteArray());
    }
}
