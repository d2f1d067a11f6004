// Stand-in for Play in-app review's ReviewManager (not rebuilt): a is its service client.
package n7;

public final class f_2 {
    public final i a;

    public f_2(i service) {
        this.a = service;
    }
}
