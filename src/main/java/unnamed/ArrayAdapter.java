/*
 * Converts between Java arrays and JSON arrays one element at a time. toList turns an array of any
 * component type into a List of JsonEncoder's serializable values; deserialize builds a typed
 * array and hands each element to JsonDecoder with the array's component type.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Arrays travel as JSON arrays; each element is converted on its own.
 */
public final class ArrayAdapter implements Deserializer, Serializer
{
    @Override
    public Object toList(Object obj)
    {
        // Array.getLength and Array.get also handle primitive arrays, so an int[] of 3 becomes a
        // List of three boxed values.
        int length = Array.getLength(obj);
        List<Object> list = new ArrayList<Object>(length);
        for (int i = 0; i < length; i++)
        {
            list.add(JsonEncoder.toSerializable(Array.get(obj, i)));
        }
        return list;
    }

    @Override
    public Object deserialize(Object obj, Type type)
    {
        if (!(obj instanceof JSONArray))
        {
            return null;
        }
        // A generic array type such as List<String>[] gives List<String> as the component type; a
        // plain class such as String[] gives String.
        Type componentType = type instanceof GenericArrayType ? ((GenericArrayType)type).getGenericComponentType()
                : TypeUtils.getRawType(type).getComponentType();
        JSONArray jsonArray = (JSONArray)obj;
        Object array = Array.newInstance(TypeUtils.getRawType(componentType), jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++)
        {
            Object element = JsonDecoder.valueOf(jsonArray.opt(i));
            Array.set(array, i, element == null ? null : JsonDecoder.decode(element, componentType));
        }
        return array;
    }

    @Override
    public boolean supports(Class<?> cls)
    {
        return cls.isArray();
    }
}
