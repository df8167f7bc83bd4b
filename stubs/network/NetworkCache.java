// Stands in for lottie's NetworkCache, whose temp-file members are package-private there: a cache of downloaded animations in one folder.
package network;

import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NetworkCache {
    private final File dir;

    public NetworkCache(File dir) {
        this.dir = dir;
    }

    public File parentDir() {
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String filenameForUrl(String url, FileExtension extension, boolean isTemp) {
        String suffix = isTemp ? extension.tempExtension() : extension.extension;
        return "lottie_cache_" + url.replaceAll("\\W+", "") + suffix;
    }

    // Writes the stream to the url's temp file and returns it.
    public File writeTempCacheFile(String url, InputStream stream, FileExtension extension) throws IOException {
        File file = new File(parentDir(), filenameForUrl(url, extension, true));
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            stream.close();
        }
        return file;
    }
}
