// Stand-in for the consent SDK's form loader (not rebuilt): b holds no form resources, so no form is ever built.
package v5;

import java.util.concurrent.atomic.AtomicReference;

public final class m_2 {
    public o0_2<p5.na0> a;
    public final AtomicReference<n_2> b = new AtomicReference<>();
}
