// Compile-only stand-in for an ad SDK flag holder (app.transcode.ByteBufferTranscoder, PassthroughTranscoder): flags read false.
package w5;

public final class la_2 {
    public static final la_2 s = new la_2();

    public Flags zza() {
        return new Flags();
    }

    public static final class Flags {
        public Object f() {
            return Boolean.FALSE;
        }

        public Object i() {
            return Boolean.FALSE;
        }
    }
}
