// Stand-in for the ad SDK's feature flags (not rebuilt): every flag reads false.
package n4;

public final class o {
    public static final o d = new o();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
