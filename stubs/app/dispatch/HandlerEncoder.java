// Compile-only stand-in for a generated data-transport encoder registered by app.dispatch.HandlerRegistry.
package app.dispatch;

public final class HandlerEncoder {
    public static final HandlerEncoder INSTANCE = new HandlerEncoder();
}
