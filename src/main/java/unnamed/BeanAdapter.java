/*
 * Converts beans and maps to and from JSON objects by reflection. toList builds an ordered map
 * from a Map's entries or a bean's fields, passing each value through JsonEncoder. deserialize
 * creates the bean with its no-argument constructor and fills each field from the JSON key of the
 * same name, using JsonDecoder with the field's generic type. Both get their field list from
 * fields().
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Beans travel as JSON objects of their instance fields (own and inherited, static, transient and synthetic
 * ones left out). A Map is written the same way, its keys as strings.
 */
public final class BeanAdapter implements Deserializer, Serializer
{
    @Override
    public Object toList(Object obj)
    {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        if (obj instanceof Map)
        {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>)obj).entrySet())
            {
                // Keys become strings through String.valueOf, so an Integer key 7 is written as
                // "7".
                map.put(String.valueOf(entry.getKey()), JsonEncoder.toSerializable(entry.getValue()));
            }
            return map;
        }
        try
        {
            for (Field field : fields(obj.getClass()))
            {
                Object value = field.get(obj);
                // Null bean fields are left out of the map, so the JSON has no key for them.
                if (value != null)
                {
                    map.put(field.getName(), JsonEncoder.toSerializable(value));
                }
            }
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalArgumentException(e);
        }
        return map;
    }

    @Override
    public Object deserialize(Object obj, Type type)
    {
        if (!(obj instanceof JSONObject))
        {
            return null;
        }
        Class<?> rawType = TypeUtils.getRawType(type);
        JSONObject json = (JSONObject)obj;
        try
        {
            // Needs a no-argument constructor, and private ones are accepted. A class without one,
            // or any failure while setting a field, ends in an IllegalArgumentException that names
            // the class.
            Constructor<?> constructor = rawType.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Field field : fields(rawType))
            {
                Object value = JsonDecoder.valueOf(json.opt(field.getName()));
                // When the decoded value is null, the field keeps whatever the constructor set.
                if (value != null)
                {
                    field.set(bean, JsonDecoder.decode(value, field.getGenericType()));
                }
            }
            return bean;
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("create instance error, class " + rawType.getName(), e);
        }
    }

    private static List<Field> fields(Class<?> cls)
    {
        List<Field> fields = new ArrayList<Field>();
        // Walks from the class up to, but not including, Object, listing subclass fields first;
        // setAccessible lets private fields be read and written.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass())
        {
            for (Field field : c.getDeclaredFields())
            {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic())
                {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Maps, and classes outside java.* (whose fields are not the app's to read).
     */
    @Override
    public boolean supports(Class<?> cls)
    {
        return Map.class.isAssignableFrom(cls) || !cls.getName().startsWith("java.");
    }
}
