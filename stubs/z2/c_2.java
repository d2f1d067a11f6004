// Compile-only stand-in for the image library's animated-image drawable: r (state) .a (frame loader) .a (decoder) .g() (data).
package z2;

import java.nio.ByteBuffer;

public final class c_2 {
    public State r;

    public static final class State {
        public FrameLoader a;
    }

    public static final class FrameLoader {
        public Decoder a;
    }

    public interface Decoder {
        ByteBuffer g();
    }
}
