// Stand-in for the Play services OnCompleteListener (not rebuilt).
package f6;

public interface d_2 {
    void e(i task);
}
