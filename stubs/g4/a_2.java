// Stand-in for the ad SDK's AdError (not rebuilt): carries the message the app logs.
package g4;

public class a_2 {
    public final String c;

    public a_2(String message) {
        this.c = message;
    }
}
