/*
 * Loads a whole text asset, reading it line by line as UTF-8, and closes the reader in every case.
 * A read error is printed and returns whatever text was read before it.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Reads a JSON file from the app's assets.
 */
public class JsonDataUtil {

    private JsonDataUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** The whole asset as text (UTF-8), or "" when it cannot be read. */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName),
                    Charset.forName("UTF-8")));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line ends, so each line gets a '\n' back. A two-line asset "{"
                // and "}" therefore becomes "{\n}\n", and every non-empty result ends with a
                // newline.
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                    // nothing left to do
                }
            }
        }
        return sb.toString();
    }
}
