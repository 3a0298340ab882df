package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Arrays travel as JSON arrays; each element is converted on its own.
 */
public final class ArrayAdapter implements Deserializer, Serializer
{
    @Override
    public Object toList(Object obj)
    {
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
        if (!(obj instanceof org.json.alipay.a))
        {
            return null;
        }
        Type componentType = type instanceof GenericArrayType ? ((GenericArrayType)type).getGenericComponentType()
                : TypeUtils.getRawType(type).getComponentType();
        org.json.alipay.a jsonArray = (org.json.alipay.a)obj;
        Object array = Array.newInstance(TypeUtils.getRawType(componentType), jsonArray.a());
        for (int i = 0; i < jsonArray.a(); i++)
        {
            Object element = jsonArray.a(i);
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
