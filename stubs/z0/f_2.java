// Compile-only stand-in for Play Core's request-finished listener (never reached).
package z0;

public final class f_2 implements f6.d_2 {
    public f_2(o7.p_2 connection, f6.j_2 source) {
    }

    @Override
    public void e(f6.i task) {
    }
}
