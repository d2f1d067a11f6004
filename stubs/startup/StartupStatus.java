// Compile-only stand-in for the SDK start-up status handed to startup.StartupListener.
package startup;

public class StartupStatus {
}
