// Compile-only stand-in for the image library's Resource interface: get() the value, d() recycle.
package o2;

public interface w_2<Z> {
    Z get();

    void d();
}
