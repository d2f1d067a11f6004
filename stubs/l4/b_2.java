// Stand-in for the ad SDK's InitializationStatus (not rebuilt): no adapters, so the status map is empty.
package l4;

import java.util.Collections;
import java.util.Map;

public final class b_2 {
    public Map<String, a_2> a() {
        return Collections.emptyMap();
    }
}
