// Compile-only stand-in for a language runtime's null-check helper (app.random.ThreadLocalRandomSource).
package checks;

public final class ObjectChecks {
    public static void checkNotNullExpression(Object value, String expression) {
        throw new UnsupportedOperationException("compile-only stand-in");
    }
}
