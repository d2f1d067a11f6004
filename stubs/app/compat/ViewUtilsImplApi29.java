// Compile-only stand-in for the transition library's API-29 view utilities (app.compat.ViewUtils).
package app.compat;

public class ViewUtilsImplApi29 extends ViewUtilsImpl {
}
