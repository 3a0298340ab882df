/*
 * Converts a value to the boolean, char or numeric primitive or wrapper that the target type
 * names. Booleans and chars go through the value's string form, and every other type goes through
 * a Number. Serializing returns values unchanged.
 */
package unnamed;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Primitives and their wrappers.
 */
public final class PrimitiveAdapter implements Deserializer, Serializer
{
    private static final List<Class<?>> WRAPPERS = Arrays.<Class<?>>asList(Boolean.class, Character.class, Byte.class,
            Short.class, Integer.class, Long.class, Float.class, Double.class);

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
        Class<?> cls = TypeUtils.getRawType(type);
        String s = obj.toString();
        if (cls == boolean.class || cls == Boolean.class)
        {
            // Only "true", in any letter case, gives true; any other text, "1" included, gives
            // false.
            return Boolean.valueOf(s);
        }
        if (cls == char.class || cls == Character.class)
        {
            return s.length() == 0 ? null : Character.valueOf(s.charAt(0));
        }
        // A Number input is used as it is. Any other input is parsed as BigDecimal, which throws
        // NumberFormatException on non-numeric text, and nothing here catches it.
        Number n = obj instanceof Number ? (Number)obj : new BigDecimal(s);
        if (cls == byte.class || cls == Byte.class)
        {
            // Narrowing keeps only the low bits, so 300 becomes byte 44.
            return n.byteValue();
        }
        if (cls == short.class || cls == Short.class)
        {
            return n.shortValue();
        }
        if (cls == int.class || cls == Integer.class)
        {
            // Text such as "3.9" parsed through BigDecimal gives 3, because the fraction is
            // dropped.
            return n.intValue();
        }
        if (cls == long.class || cls == Long.class)
        {
            return n.longValue();
        }
        if (cls == float.class || cls == Float.class)
        {
            return n.floatValue();
        }
        return n.doubleValue();
    }

    @Override
    public boolean supports(Class<?> cls)
    {
        // && binds tighter than ||, so this accepts any primitive except void, or one of the eight
        // wrappers.
        return cls.isPrimitive() && cls != void.class || WRAPPERS.contains(cls);
    }
}
