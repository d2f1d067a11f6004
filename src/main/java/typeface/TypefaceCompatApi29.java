/*
 * Builds Typeface objects with the platform Font and FontFamily builders, from either font
 * resource entries or font provider results. Both family methods skip fonts that fail to load and
 * map the requested style bits to a weight and a slant. They return null when no font loads or
 * when any other exception occurs. The stream and best-font lookups are not supported at this API
 * level and always throw.
 */
package typeface;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.core.content.res.FontResourcesParserCompat;

import java.io.IOException;
import java.io.InputStream;

public final class TypefaceCompatApi29 extends TypefaceCompatBase {
    @Override
    public final Typeface createFromFontFamily(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry entry, Resources resources, int style) {
        FontFamily.Builder builder = null;
        try {
            // The first font that loads starts the family and each later one is added to it, so
            // the order of the entries is kept.
            for (FontResourcesParserCompat.FontFileResourceEntry file : entry.getEntries()) {
                try {
                    final Font font =
                            new Font.Builder(resources, file.getResourceId())
                                    .setWeight(file.getWeight())
                                    .setSlant(file.isItalic() ? FontStyle.FONT_SLANT_ITALIC
                                            : FontStyle.FONT_SLANT_UPRIGHT)
                                    .setTtcIndex(file.getTtcIndex())
                                    .setFontVariationSettings(file.getVariationSettings())
                                    .build();

                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException e) {
                    // Skip the font that could not be loaded.
                    continue;
                }
            }

            if (builder == null) {
                // None of given font files are available.
                return null;
            }

            // Style bits map to a font style: Typeface.BOLD_ITALIC (3) gives weight 700 with an
            // italic slant, and 0 gives weight 400 upright.
            final FontStyle normal = new FontStyle(((style & Typeface.BOLD) != 0)
                    ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                    ((style & Typeface.ITALIC) != 0)
                            ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);

            // The family becomes the typeface's custom fallback, and the requested style is used
            // to choose among its fonts.
            return new Typeface.CustomFallbackBuilder(builder.build())
                    .setStyle(normal)
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        ContentResolver resolver = context.getContentResolver();
        FontFamily.Builder builder = null;

        try {
            for (FontInfo font : fonts) {
                // Each descriptor is closed when its iteration ends; a null descriptor skips the
                // entry, and a FileNotFoundException is an IOException, so it falls into the catch
                // below.
                try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(font.getUri(), "r", null)) {
                    if (pfd == null) {
                        continue;
                    }

                    final Font platformFont =
                            new Font.Builder(pfd)
                                    .setWeight(font.getWeight())
                                    .setSlant(font.isItalic() ? FontStyle.FONT_SLANT_ITALIC
                                            : FontStyle.FONT_SLANT_UPRIGHT)
                                    .setTtcIndex(font.getTtcIndex())
                                    .build();

                    if (builder == null) {
                        builder = new FontFamily.Builder(platformFont);
                    } else {
                        builder.addFont(platformFont);
                    }
                } catch (IOException e) {
                    // Do not add the font failed to load.
                }
            }

            if (builder == null) {
                // None of given font files are available.
                return null;
            }

            final FontStyle normal = new FontStyle(((style & Typeface.BOLD) != 0)
                    ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                    ((style & Typeface.ITALIC) != 0)
                            ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);

            return new Typeface.CustomFallbackBuilder(builder.build())
                    .setStyle(normal)
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromInputStream(Context context, InputStream is) {
        // Always throws, so callers at this API level must use the family or resource-file entry
        // points.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromResourcesFontFile(Context context, Resources res, int id, String path, int style) {
        try {
            // Only the resource id is used: path and style are ignored, and the typeface takes the
            // font's own style.
            Font font = new Font.Builder(res, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family)
                    .setStyle(font.getStyle())
                    .build();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    @Override
    public final FontInfo findBestFont(int style, FontInfo[] fonts) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }
}
