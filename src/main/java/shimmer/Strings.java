/*
 * Appends five strings in order to a new StringBuilder; a null argument appends "null".
 */
package shimmer;

public final class Strings {
    public static StringBuilder concat(String newSessionImpl, String second, String shouldMayLaunchUrlImpl, String fourth, String cleanupImpl) {
        return (new StringBuilder()).append(newSessionImpl).append(second).append(shouldMayLaunchUrlImpl).append(fourth).append(cleanupImpl);
    }
}
