// Stand-in for the consent SDK's FormError (not rebuilt).
package b6;

public final class f_2 {
}
