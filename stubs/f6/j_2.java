// Stand-in for the Play services TaskCompletionSource (not rebuilt): a is its task; d sets a result, c an exception.
package f6;

public final class j_2<T> {
    public final y a = new y();

    public void d(Object result) {
        a.finish(result, null);
    }

    public void c(Exception exception) {
        a.finish(null, exception);
    }
}
