package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns parsed JSON values back into Java objects for a requested Type. fromJson parses the text
 * into a JSONArray, a JSONObject or a plain string, then decode offers it to each deserializer in
 * the static list in order. The first adapter that supports the raw type and returns non-null
 * wins, so the list order sets priority; adapters such as CollectionAdapter call back into decode
 * for nested values.
 */
public final class JsonDecoder
{

    static List<Deserializer> adapters;
    static
    {
        // Order matters: BeanAdapter is last, so the more specific adapters get a chance first.
        adapters = new ArrayList<Deserializer>();
        adapters.add(new PrimitiveAdapter());
        adapters.add(new NumberAdapter());
        adapters.add(new StringAdapter());
        adapters.add(new EnumAdapter());
        adapters.add(new MapAdapter());
        adapters.add(new CollectionAdapter());
        adapters.add(new ArrayAdapter());
        adapters.add(new BeanAdapter());
    }

    /**
     * 解码JSON数据，还原成bean类模式
     */
    public static final <T> T decode(Object obj, Type types)
    {
        for (final Deserializer deserializer : adapters)
        {
            if (deserializer.supports(TypeUtils.getRawType(types)))
            {
                T o = (T)deserializer.deserialize(obj, types);
                // A null result means the adapter declined this value, so the next matching
                // adapter is tried; if none produce a value, decode returns null.
                if (o != null)
                {
                    return o;
                }
            }
        }
        return null;
    }

    /**
     * A value read from a JSONArray or JSONObject as the adapters take it: JSON null becomes null.
     */
    static Object valueOf(Object json)
    {
        return json == JSONObject.NULL ? null : json;
    }

    /**
     * JSON to Java Object
     */
    public static final Object fromJson(String json, Type type)
    {
        if (json == null || json.length() == 0)
        {
            return null;
        }
        Object obj = null;
        String str = json.trim();
        try
        {
            // Only the first and last characters decide the shape; other text, such as a bare
            // number, is passed on as a string for the adapters to convert.
            if (str.startsWith("[") && str.endsWith("]"))
            {
                obj = new JSONArray(str);
            }
            else if (str.startsWith("{") && str.endsWith("}"))
            {
                obj = new JSONObject(str);
            }
            else
            {
                obj = str;
            }
        }
        catch (JSONException e)
        {
            // JSON syntax errors are rethrown as IllegalArgumentException, keeping the cause.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        return decode(obj, type);
    }

}
