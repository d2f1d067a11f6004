// Stand-in for the ad SDK's request-parcel factory (not rebuilt): hands the parcel back.
package n4;

import android.content.Context;

public final class w3_2 {
    public static f2_2 a(Context context, f2_2 request) {
        return request;
    }
}
