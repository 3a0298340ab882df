/*
 * Maps enums to their constant names and back.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * Enums travel as their constant name.
 */
public final class EnumAdapter implements Deserializer, Serializer
{
    @Override
    public Object toList(Object obj)
    {
        return ((Enum<?>)obj).name();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public Object deserialize(Object obj, Type type)
    {
        // Any object is turned into a string first; a name with no matching constant, such as
        // "red" for RED, throws IllegalArgumentException.
        return obj == null ? null : Enum.valueOf((Class)TypeUtils.getRawType(type), obj.toString());
    }

    @Override
    public boolean supports(Class<?> cls)
    {
        return Enum.class.isAssignableFrom(cls);
    }
}
