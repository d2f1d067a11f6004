// Compile-only stand-in for the data-transport encoder type (app.dispatch.HandlerRegistry).
package app.encoding;

public interface ObjectEncoder {
}
