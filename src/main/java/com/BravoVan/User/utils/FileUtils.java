/*
 * Copies the content behind a Uri into a named file in the app's cache directory and returns that
 * file.
 */
package com.BravoVan.User.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Any cache file with the same name is overwritten. If opening the input throws, null is
     * returned. If a later read or write fails, the error is only logged and the partly written
     * file is still returned.
     */
    public static File saveTempFile(String fileName, Context context, Uri uri) {
        File mFile = null;
        ContentResolver resolver = context.getContentResolver();
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            // Kept in the app's cache folder, where the app may write.
            mFile = new File(context.getCacheDir(), fileName);
            out = new FileOutputStream(mFile, false);

            byte[] buf = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1, which marks the end of the stream.
            // A 2500-byte source takes three reads: 1024, 1024 and 452.
            while((len=in.read(buf)) != -1){
                out.write(buf, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e(TAG, "", e);
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e(TAG, "", e);
                }
            }
        }
        return mFile;
    }
}
