/*
 * Static file helpers used for loading fonts. They create a unique temporary file in the cache
 * directory, copy a raw resource or a stream into a file, and memory-map a font reached through a
 * content URI. Most failures come back as null or false rather than as an exception.
 */
package typeface;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class TypefaceCompatUtil {
    public static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Names look like ".font<pid>-<tid>-<n>": process 1200 on thread 1200 first tries
        // ".font1200-1200-0", and the thread id keeps threads of one process from colliding.
        String prefix = new StringBuilder(".font").append(android.os.Process.myPid()).append("-")
                .append(android.os.Process.myTid()).append("-").toString();
        // createNewFile succeeds only for a name that does not yet exist, so up to 100 suffixes
        // are tried before the method gives up with null.
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // Continue trying the next filename.
            }
        }
        return null;
    }

    public static void closeQuietly(Closeable stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // ignore
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        InputStream is = null;
        try {
            is = resources.openRawResource(id);
            // The resource stream is closed here even when copying fails, because copyStreamToFile
            // leaves its input open.
            return copyStreamToFile(file, is);
        } finally {
            TypefaceCompatUtil.closeQuietly(is);
        }
    }

    public static boolean copyStreamToFile(File file, InputStream is) {
        FileOutputStream os = null;
        // Disk writes are allowed for this thread only while copying, and the finally block
        // restores the previous policy.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        try {
            // Passing false truncates an existing file instead of appending to it.
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen;
            // Copies up to 1024 bytes at a time until read returns -1 at the end of the stream.
            while ((readLen = is.read(buffer)) != -1) {
                os.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: "
                    + e.getMessage());
            return false;
        } finally {
            closeQuietly(os);
            StrictMode.setThreadPolicy(old);
        }
    }

    public static MappedByteBuffer mapFontFile(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = fis.getChannel();
                long size = channel.size();
                // The whole file is mapped read-only, and the mapping stays valid after the stream
                // and descriptor are closed.
                MappedByteBuffer mmap = channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                return mmap;
            }
        } catch (IOException e) {
            // A URI that cannot be opened (FileNotFoundException is an IOException) or a failed
            // mapping returns null.
            return null;
        }
    }
}
