// Stand-in for the app's backend (the server behind BuildConfig.IP), written from the app's API
// (base.ApiService, the models and the entity classes) for the tests and the start.
package com.galtebex.luzhou.server;

import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * File upload of the stand-in backend: uploadFile keeps the bytes in the store and answers a
 * FileResult {result: {fileRealPath}} whose URL (…/jcxf/upload/NAME; the app cuts the avatar
 * path at "/upload") serves them back.
 */
final class FileHandlers {

    private FileHandlers() {
    }

    /** uploadFile (POST app/upload, one multipart part). */
    static Object upload(Request req) {
        String type = req.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw Request.fail("上传文件失败");
        String boundary = type.substring(at + "boundary=".length()).split(";")[0].trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        Part part = firstPart(req.body(), boundary);
        if (part == null) throw Request.fail("上传文件失败");
        String name = req.store().addFile(suffix(part.fileName), part.bytes);
        JsonObject result = new JsonObject();
        result.addProperty("fileRealPath", req.baseUrl() + "upload/" + name);
        JsonObject fileResult = new JsonObject();
        fileResult.add("result", result);
        return fileResult;
    }

    /** GET upload/{name}: the bytes of an uploaded file (HTTP 404 when there is none). */
    static Object download(Request req) {
        String name = req.path("name");
        byte[] bytes = req.store().file(name);
        if (bytes == null) {
            return new StubServer.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        String type = URLConnection.guessContentTypeFromName(name);
        return new StubServer.Raw(200, type == null ? "application/octet-stream" : type, bytes);
    }

    /**
     * The full URL (…/jcxf/upload/NAME) of a file kept on this server, given as that URL or as the
     * path from "/upload" on; null when the text names no kept file.
     */
    static String keptFileUrl(Request req, String urlOrPath) {
        if (urlOrPath == null) return null;
        String text = urlOrPath.trim();
        String base = req.baseUrl(); // …/jcxf/
        String name = null;
        if (text.startsWith(base + "upload/")) {
            name = text.substring((base + "upload/").length());
        } else if (text.startsWith("/upload/")) {
            name = text.substring("/upload/".length());
        }
        return name == null || name.isEmpty() || req.store().file(name) == null ? null : base + "upload/" + name;
    }

    /** One part of a multipart body: its file name (or null) and bytes. */
    private static final class Part {
        String fileName;
        byte[] bytes;
    }

    /** The first part with a file name, else the first part; null when the body has none. */
    private static Part firstPart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Part first = null;
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headFrom = start + delimiter.length;
            if (headFrom + 2 > body.length || body[headFrom] == '-' && body[headFrom + 1] == '-') break;
            int headTo = indexOf(body, headEnd, headFrom);
            if (headTo < 0) break;
            int next = indexOf(body, delimiter, headTo + headEnd.length);
            if (next < 0) break;
            Part part = new Part();
            String head = new String(body, headFrom, headTo - headFrom, StandardCharsets.UTF_8);
            int f = head.indexOf("filename=\"");
            if (f >= 0) {
                int from = f + "filename=\"".length();
                part.fileName = head.substring(from, Math.max(from, head.indexOf('"', from)));
            }
            // The part's bytes end before the CRLF that precedes the next delimiter.
            part.bytes = Arrays.copyOfRange(body, headTo + headEnd.length, Math.max(headTo + headEnd.length, next - 2));
            if (part.fileName != null) return part;
            if (first == null) first = part;
            start = next;
        }
        return first;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** ".jpg" of "x.jpg" (letters and digits only), "" when there is none. */
    private static String suffix(String fileName) {
        if (fileName == null) return "";
        int dot = fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot + 1);
        return ext.matches("[A-Za-z0-9]{1,8}") ? "." + ext : "";
    }
}
