// Stand-in for the ad SDK's AdRequest and its builder (not rebuilt): carries nothing.
package g4;

public class AdRequest {
    public final n4.f2_2 a = new n4.f2_2();

    public static final class Builder {
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
