/*
 * Backend replacement for the app's server (which can't be had here): a small reader of
 * multipart/form-data bodies, enough for the app's @Multipart uploads. Text parts become request
 * parameters; parts with a file name become uploads (name, file name, type, bytes).
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class Multipart {

    private Multipart() {
    }

    static void parse(String path, String contentType, byte[] body, Map<String, String> params, List<Request.Upload> uploads) {
        String boundary = attribute(contentType, "boundary");
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // "--" after the delimiter closes the body
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            // the CRLF before the delimiter belongs to the delimiter
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(path, Arrays.copyOfRange(body, start, Math.max(start, end)), params, uploads);
            pos = next;
        }
    }

    private static void readPart(String path, byte[] part, Map<String, String> params, List<Request.Upload> uploads) {
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headerEnd = indexOf(part, crlf2, 0);
        int dataStart;
        if (headerEnd < 0) {
            headerEnd = indexOf(part, "\n\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (headerEnd < 0) {
                return;
            }
            dataStart = headerEnd + 2;
        } else {
            dataStart = headerEnd + 4;
        }
        String headerText = new String(part, 0, headerEnd, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        String type = null;
        for (String line : headerText.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String key = line.substring(0, colon).trim().toLowerCase();
            String value = line.substring(colon + 1).trim();
            if (key.equals("content-disposition")) {
                name = attribute(value, "name");
                fileName = attribute(value, "filename");
            } else if (key.equals("content-type")) {
                type = value;
            }
        }
        if (name == null) {
            return;
        }
        byte[] data = Arrays.copyOfRange(part, dataStart, part.length);
        if (fileName != null) {
            uploads.add(new Request.Upload(path, name, fileName, type, data));
        } else {
            params.put(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    /** Reads attr=value or attr="value" out of a header value such as a Content-Disposition. */
    static String attribute(String header, String attr) {
        if (header == null) {
            return null;
        }
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq < 0) {
                continue;
            }
            if (p.substring(0, eq).trim().equalsIgnoreCase(attr)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
