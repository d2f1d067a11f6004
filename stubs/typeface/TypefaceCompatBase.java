// Compile-only stand-in for the compat library's typeface-builder base class (typeface.TypefaceCompatApi29).
package typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.io.InputStream;

/**
 * Every method here is abstract, unlike the compat library's base class, which implements them.
 */
public abstract class TypefaceCompatBase {
    public abstract Typeface createFromFontFamily(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry entry, Resources resources, int style);

    public abstract Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style);

    public abstract Typeface createFromInputStream(Context context, InputStream is);

    public abstract Typeface createFromResourcesFontFile(Context context, Resources res, int id, String path, int style);

    public abstract FontInfo findBestFont(int style, FontInfo[] fonts);
}
