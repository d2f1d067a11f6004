// Compile-only stand-in for an ad SDK internal session holder (app.transcode.CallbackAdapter).
package p5;

public class u80 {
    public Object s;
}
