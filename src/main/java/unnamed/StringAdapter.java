/*
 * Reads any value back as its toString text, so the number 5 becomes "5", and null stays null.
 * Supports only String itself and writes strings unchanged.
 */
package unnamed;

import java.lang.reflect.Type;

public final class StringAdapter implements Deserializer, Serializer
{
    @Override
    public Object toList(Object obj)
    {
        return obj;
    }

    @Override
    public Object deserialize(Object obj, Type type)
    {
        return obj == null ? null : obj.toString();
    }

    @Override
    public boolean supports(Class<?> cls)
    {
        return cls == String.class;
    }
}
