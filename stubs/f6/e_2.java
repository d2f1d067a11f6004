// Stand-in for the Play services OnFailureListener (not rebuilt).
package f6;

public interface e_2 {
    void c(Exception exception);
}
