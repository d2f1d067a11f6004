// Stand-in for an ad SDK flag (not rebuilt): reads false, so app-open loads take the direct path.
package p5;

public final class ir {
    public static final ir d = new ir();

    public Object d() {
        return Boolean.FALSE;
    }
}
