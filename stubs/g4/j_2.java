// Stand-in for the ad SDK's LoadAdError (not rebuilt): the error every load reports here.
package g4;

public class j_2 extends a_2 {
    public j_2(String message) {
        super(message);
    }
}
