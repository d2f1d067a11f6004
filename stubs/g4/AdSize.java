// Stand-in for the ad SDK's AdSize (not rebuilt).
package g4;

public final class AdSize {
}
