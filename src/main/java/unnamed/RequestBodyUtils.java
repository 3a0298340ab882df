package unnamed;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds Retrofit request parts: text parts, JSON bodies and image file parts.
 */
public class RequestBodyUtils {

    public static RequestBody parseRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), value);
    }

    public static RequestBody parseRequestBodyContent(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /** A @PartMap key that makes Retrofit write a filename into the part's Content-Disposition. */
    public static String parseImageMapKey(String key, String fileName) {
        return key + "\"; filename=\"" + fileName;
    }

    public static RequestBody parseImageRequestBody(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return RequestBody.create(MediaType.parse(type != null ? type : "image/jpeg"), file);
    }
}
