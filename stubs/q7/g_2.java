// Stand-in for the consent SDK's form-loaded listener (not rebuilt): no form is ever loaded here.
package q7;

public interface g_2 {
    void a(v5.j_2 consentForm);
}
