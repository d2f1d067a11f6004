// Compile-only stand-in for the data-transport payload encoding (app.ui.fragments.CategoryClickHandler).
package transport;

public final class Encoding {
}
