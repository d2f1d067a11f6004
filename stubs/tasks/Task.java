// Compile-only stand-in for the Firebase task type (crash-report, messaging and transport listeners).
package tasks;

public abstract class Task {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();
}
