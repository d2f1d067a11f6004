/*
 * Logs one debug line under the AdNetwork tag for each adapter in an initialization status map,
 * giving the adapter's key and the two values read from its status entry.
 */
package app.ads;

import android.util.Log;

import java.util.Map;

public final class AdapterStatusLogger implements l4.c_2 {
    @Override
    public final void a(l4.b_2 initializationStatus) {
        Map<String, l4.a_2> adapterStatusMap = initializationStatus.a();
        for (String adapterClass : adapterStatusMap.keySet()) {
            l4.a_2 adapterStatus = adapterStatusMap.get(adapterClass);
            // The %d conversion needs the second value to be an integral type, or String.format
            // throws IllegalFormatConversionException.
            Log.d("AdNetwork", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, adapterStatus.a(), adapterStatus.b()));
        }
    }
}
