/*
 * Lists the classes a source class can be transcoded to, drawing on registered entries that pair a
 * source class and a target class with a transcoder.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class Entry<Z, R> {
        public final Class<Z> fromClass;
        public final Class<R> toClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(Class<Z> fromClass, Class<R> toClass, ResourceTranscoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }
    }

    public final synchronized ArrayList getTranscodeClasses(Class fromClass, Class toClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        // When no conversion is needed, as when Bitmap is asked for as Object, only toClass is
        // returned and the entries are not consulted.
        if (toClass.isAssignableFrom(fromClass)) {
            arrayList.add(toClass);
        } else {
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                Entry entry = (Entry) it.next();
                // An entry fits if its source is a supertype of fromClass and its target a subtype
                // of toClass; two Bitmap to byte[] entries add byte[] only once, keeping
                // registration order.
                if (entry.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(entry.toClass) && !arrayList.contains(entry.toClass)) {
                    arrayList.add(entry.toClass);
                }
            }
        }
        return arrayList;
    }
}
