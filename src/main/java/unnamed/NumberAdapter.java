/*
 * Converts values to and from any Number subclass through the target class's public String
 * constructor. Serializing passes the number through unchanged.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * Other numbers (BigDecimal, BigInteger, ...), rebuilt through their String constructor.
 */
public final class NumberAdapter implements Deserializer, Serializer
{
    @Override
    public Object toList(Object obj)
    {
        return obj;
    }

    @Override
    public Object deserialize(Object obj, Type type)
    {
        if (obj == null)
        {
            return null;
        }
        try
        {
            // For example, 12.5 read as BigDecimal becomes new BigDecimal("12.5"). A class with no
            // public String constructor, or text it rejects, lands in the catch and yields null.
            return TypeUtils.getRawType(type).getConstructor(String.class).newInstance(obj.toString());
        }
        catch (Exception e)
        {
            return null;
        }
    }

    @Override
    public boolean supports(Class<?> cls)
    {
        return Number.class.isAssignableFrom(cls);
    }
}
