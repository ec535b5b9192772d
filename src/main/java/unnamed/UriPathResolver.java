/*
 * Maps a content Uri back to a File under a named root in rootsByName. The first path segment
 * names the root, and the rest is decoded and resolved against it. The result is canonicalised and
 * must stay within the root, or a SecurityException is thrown.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class UriPathResolver {
    public final String authority;
    public final HashMap rootsByName = new HashMap();

    public UriPathResolver(String authority) {
        this.authority = authority;
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // 47 is '/'; searching from index 1 skips the leading slash. Example: "/images/a%20b.png"
        // gives root "images" and path "a b.png".
        int firstSlash = encodedPath.indexOf(47, 1);
        String rootName = Uri.decode(encodedPath.substring(1, firstSlash));
        String path = Uri.decode(encodedPath.substring(firstSlash + 1));
        File root = (File) rootsByName.get(rootName);
        if (root != null) {
            File file;
            File tempFile = new File(root, path);
            try {
                // Canonicalising resolves ".." segments before the containment check below.
                tempFile = tempFile.getCanonicalFile();
                file = tempFile;
            } catch (IOException e) {
                DispatchHelper.throwIllegalArgumentWithPrefix(tempFile, "Failed to resolve canonical path for ");
                return null;
            }
            String empty = file.getPath();
            String rootPath = root.getPath();
            empty = FileProvider.removeTrailingSlash(empty);
            rootPath = FileProvider.removeTrailingSlash(rootPath);
            // Comparing with root plus "/" keeps a sibling such as /data/files2 from passing for
            // root /data/files.
            if (!empty.equals(rootPath) && !empty.startsWith(rootPath + "/")) {
                throw new SecurityException("Resolved path jumped beyond configured root");
            } else {
                return file;
            }

        } else {
            DispatchHelper.throwIllegalArgumentWithPrefix(uri, "Unable to find configured root for ");
            return null;
        }
    }
}
