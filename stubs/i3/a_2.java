// Compile-only stand-in for the image library's ByteBuffer helper; b_2 is its array view (a offset, b limit, c data).
package i3;

public final class a_2 {
    public static final class b_2 {
        public final int a;
        public final int b;
        public final byte[] c;

        public b_2(byte[] data, int offset, int limit) {
            this.c = data;
            this.a = offset;
            this.b = limit;
        }
    }
}
