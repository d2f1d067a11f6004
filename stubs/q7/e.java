// Stand-in for the consent SDK's ConsentRequestParameters and builder (not rebuilt): a is the under-age tag.
package q7;

public final class e {
    public e(a_2 builder) {
    }

    public static final class a_2 {
        public boolean a;
    }
}
