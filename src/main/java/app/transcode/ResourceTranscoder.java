package app.transcode;

import m2.h_2;

import o2.w_2;

/**
 * Converts a resource of type Z into type R; implementations here may return null or the input
 * itself.
 */
public interface ResourceTranscoder<Z, R> {
    w_2<R> transcode(w_2<Z> resource, h_2 options);
}
