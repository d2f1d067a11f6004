// Compile-only stand-in for the data-transport dropped-event record (obfuscated): a_2 is the drop reason.
package x3;

public final class c_2 {
    public enum a_2 {
        MAX_RETRIES_REACHED
    }
}
