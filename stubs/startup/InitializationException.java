// Compile-only stand-in for the startup library's StartupException (startup.AppInitializer).
package startup;

/**
 * Only a cause can be passed here, unlike the startup library's exception, which also takes a
 * message alone or a message with a cause.
 */
public final class InitializationException extends RuntimeException {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
