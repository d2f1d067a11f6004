// Compile-only stand-in for an ad SDK internal future callback (app.transcode.CallbackAdapter).
package p5;

public interface aq0 {
    void f(Object result);

    void h(Throwable throwable);
}
