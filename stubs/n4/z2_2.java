// Stand-in for the ad SDK's empty AdLoader (not rebuilt).
package n4;

public final class z2_2 {
}
