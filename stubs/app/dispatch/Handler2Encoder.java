// Compile-only stand-in for a generated data-transport encoder registered by app.dispatch.HandlerRegistry.
package app.dispatch;

public final class Handler2Encoder {
    public static final Handler2Encoder INSTANCE = new Handler2Encoder();
}
