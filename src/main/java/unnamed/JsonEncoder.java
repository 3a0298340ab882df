package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns Java objects into JSON text. toSerializable offers the object to each serializer in the
 * static list in order; the first that supports its class and returns non-null decides the result,
 * which is a simple value, a list or a map. toJson then writes that result as a quoted string, a
 * JSON array or a JSON object.
 */
public final class JsonEncoder
{

    private static List<Serializer> serializers = new ArrayList<Serializer>();
    static
    {
        // Order sets priority: BeanAdapter is last, so it only handles classes the earlier
        // adapters leave.
        serializers.add(new PrimitiveAdapter());
        serializers.add(new NumberAdapter());
        serializers.add(new StringAdapter());
        serializers.add(new EnumAdapter());
        serializers.add(new CollectionAdapter());
        serializers.add(new ArrayAdapter());
        serializers.add(new BeanAdapter());
    }

    /**
     * Java Object to JSON
     */
    public static String toJson(Object obj)
    {
        if (obj == null)
        {
            return null;
        }
        Object val = toSerializable(obj);
        // Simple types are returned from JSONObject.quote applied to their toString form.
        if (TypeUtils.isSimpleType(val.getClass()))
        {
            return JSONObject.quote(val.toString());
        }
        else if (Collection.class.isAssignableFrom(val.getClass()))
        {
            // Collection results are cast to List; CollectionAdapter.toList always produces an
            // ArrayList.
            List<?> array = (List<?>)val;
            return new JSONArray(array).toString();
        }
        else if (Map.class.isAssignableFrom(val.getClass()))
        {
            Map<?, ?> object = (Map<?, ?>)val;
            return new JSONObject(object).toString();
        }
        else
        {
            // Any other result type has no JSON form here, so it is rejected.
            throw new IllegalArgumentException("Unsupported Class : " + val.getClass());
        }
    }

    /**
     * 将复杂类型的Object对象转换为可序列化为JSON的对象
     *
     * @return Object
     */
    public static Object toSerializable(Object obj)
    {
        if (obj == null)
        {
            return null;
        }
        for (Serializer adapter : serializers)
        {
            if (adapter.supports(obj.getClass()))
            {
                Object val = adapter.toList(obj);
                if (val != null)
                {
                    return val;
                }
            }
        }
        // Also reached when every supporting adapter returned null.
        throw new IllegalArgumentException("Unsupported Class : " + obj.getClass());
    }
}
