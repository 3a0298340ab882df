/*
 * Builds a Map from a JSON object. It picks a concrete map class for the requested type, reads the
 * key and value types from the type arguments, and decodes every key and value through
 * JsonDecoder.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * JSON object to Map; keys and values are decoded with the map's type arguments.
 */
public final class MapAdapter implements Deserializer
{
    @SuppressWarnings("unchecked")
    @Override
    public Object deserialize(Object obj, Type type)
    {
        if (!(obj instanceof JSONObject))
        {
            return null;
        }
        Class<?> rawType = TypeUtils.getRawType(type);
        Map<Object, Object> map;
        // Map, AbstractMap, HashMap or Object get a HashMap; SortedMap, NavigableMap or TreeMap
        // get a TreeMap. Any other class, such as LinkedHashMap, needs an accessible no-argument
        // constructor, or an IllegalArgumentException follows.
        if (rawType.isAssignableFrom(HashMap.class))
        {
            map = new HashMap<Object, Object>();
        }
        else if (rawType.isAssignableFrom(TreeMap.class) || rawType == SortedMap.class)
        {
            map = new TreeMap<Object, Object>();
        }
        else
        {
            try
            {
                map = (Map<Object, Object>)rawType.newInstance();
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException("create instance error, class " + rawType.getName());
            }
        }
        Type keyType = Object.class;
        Type valueType = Object.class;
        // A raw Map leaves both the key and value types as Object.
        if (type instanceof ParameterizedType)
        {
            keyType = ((ParameterizedType)type).getActualTypeArguments()[0];
            valueType = ((ParameterizedType)type).getActualTypeArguments()[1];
        }
        JSONObject json = (JSONObject)obj;
        for (Iterator<String> keys = json.keys(); keys.hasNext();)
        {
            String key = keys.next();
            Object value = JsonDecoder.valueOf(json.opt(key));
            // Keys arrive as strings and are decoded to the key type; a value that valueOf turns
            // into null stays null without being decoded.
            map.put(JsonDecoder.decode(key, keyType), value == null ? null : JsonDecoder.decode(value, valueType));
        }
        return map;
    }

    @Override
    public boolean supports(Class<?> cls)
    {
        return Map.class.isAssignableFrom(cls);
    }
}
