// Stand-in for the ad SDK's mediation adapter creator (not rebuilt).
package p5;

public final class qz {
}
