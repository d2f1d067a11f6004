// Compile-only stand-in for a data-transport record type (app.dispatch.HandlerRegistry).
package app.handler;

public abstract class Handler {
}
