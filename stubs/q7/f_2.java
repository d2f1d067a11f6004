// Stand-in for the consent SDK's form-load failure listener (not rebuilt).
package q7;

public interface f_2 {
    void b(b6.f_2 formError);
}
