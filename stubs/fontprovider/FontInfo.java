// Compile-only stand-in for the font-provider library's FontInfo (typeface.TypefaceCompatApi29).
package fontprovider;

import android.net.Uri;

public final class FontInfo {
    public Uri uri;
    public int weight;
    public boolean italic;
    public int ttcIndex;
}
