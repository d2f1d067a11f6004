// Compile-only stand-in for a crypto library's key-pair-generator factory interface (shimmer.ShimmerHelper).
package components;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface KeyProvider {
    Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
