// Compile-only stand-in for the font-resource parser's family and file entries (typeface.TypefaceCompatApi29).
package fontres;

public final class FontResources {
    public static final class FamilyEntry {
        public FileEntry[] entries;
    }

    public static final class FileEntry {
        public int resourceId;
        public int weight;
        public boolean italic;
        public int ttcIndex;
        public String variationSettings;
    }
}
