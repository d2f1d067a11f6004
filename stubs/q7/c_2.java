// Stand-in for the consent SDK's info-update failure listener (not rebuilt): never called here.
package q7;

public interface c_2 {
}
