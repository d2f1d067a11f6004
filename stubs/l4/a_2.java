// Stand-in for the ad SDK's AdapterStatus (not rebuilt): description and latency of one adapter.
package l4;

public interface a_2 {
    String a();

    int b();
}
