// Stand-in for the ad SDK's client API factory (not rebuilt).
package n4;

public final class l_2 {
}
