// Stand-in for the consent SDK's consent store (not rebuilt): b holds the stored consent values (none are written).
package v5;

import android.content.Context;
import android.content.SharedPreferences;

public final class d_2 {
    public final SharedPreferences b;

    public d_2(Context context) {
        this.b = context.getSharedPreferences("consent_info", Context.MODE_PRIVATE);
    }
}
