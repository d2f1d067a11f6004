// Stand-in for the ad SDK's OnInitializationCompleteListener (not rebuilt).
package l4;

public interface c_2 {
    void a(b_2 initializationStatus);
}
