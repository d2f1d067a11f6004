// Compile-only stand-in for the image library's load Options (named by the library copies in app/transcode).
package m2;

public final class h_2 {
}
