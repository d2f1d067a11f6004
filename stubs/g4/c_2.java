// Stand-in for the ad SDK's AdListener (not rebuilt): no-op events; only c (failed to load) is ever called.
package g4;

public abstract class c_2 {
    public void M() {
    }

    public void b() {
    }

    public void c(j_2 error) {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }
}
