// Stand-in for the Play services Tasks helpers (not rebuilt): d gives a task already failed with the exception.
package f6;

public final class l_2 {
    public static y d(Exception exception) {
        j_2<Object> source = new j_2<>();
        source.c(exception);
        return source.a;
    }
}
