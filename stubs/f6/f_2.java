// Stand-in for the Play services OnSuccessListener (not rebuilt).
package f6;

public interface f_2 {
    void a(Object result);
}
