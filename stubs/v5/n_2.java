// Compile-only stand-in for the consent SDK's form resources: a base URL, b HTML (never present here).
package v5;

public final class n_2 {
    public String a;
    public String b;
}
