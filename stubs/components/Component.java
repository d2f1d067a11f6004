// Compile-only stand-in for the startup library's initializer result type (startup.Initializer, AppInitializer).
package components;

public interface Component {
}
