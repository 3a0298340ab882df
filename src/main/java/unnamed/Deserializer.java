package unnamed;

import java.lang.reflect.Type;

/**
 * Turns a decoded JSON value (simple value, JSONArray or JSONObject) into the given type,
 * or returns null when it cannot.
 */
public interface Deserializer
{
    Object deserialize(Object obj, Type type);

    boolean supports(Class<?> cls);
}
