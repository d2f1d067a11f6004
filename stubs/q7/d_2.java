// Stand-in for the consent SDK's info-update success listener (not rebuilt): never called here.
package q7;

public interface d_2 {
}
