// Stand-in for the Play services task Continuation (not rebuilt).
package f6;

public interface a_2 {
    Object g(i task);
}
