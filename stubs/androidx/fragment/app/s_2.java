// Stand-in for the ad SDK's FullScreenContentCallback under its obfuscated name (not a fragment class): no-op events.
package androidx.fragment.app;

public abstract class s_2 {
    public void e() {
    }

    public void f() {
    }

    public void g(g4.a_2 error) {
    }

    public void h() {
    }

    public void k() {
    }
}
