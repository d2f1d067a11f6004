// Compile-only stand-in for the transition library's base view-utility class (app.compat.ViewTransitionHelper).
package app.tabs;

public class ViewHelperBase {
}
