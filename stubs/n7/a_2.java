// Stand-in for Play in-app review's ReviewException (not rebuilt).
package n7;

public final class a_2 extends Exception {
    public a_2() {
        super("In-app review service is not available.");
    }
}
