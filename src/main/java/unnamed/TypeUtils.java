package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public final class TypeUtils
{
    /**
     * The class behind a type: List for List&lt;String&gt;, String[] for T[] with T = String, the bound of a
     * type variable or wildcard.
     */
    public static Class<?> getRawType(Type type)
    {
        if (type instanceof Class)
        {
            return (Class<?>)type;
        }
        if (type instanceof ParameterizedType)
        {
            return getRawType(((ParameterizedType)type).getRawType());
        }
        if (type instanceof GenericArrayType)
        {
            return Array.newInstance(getRawType(((GenericArrayType)type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof WildcardType)
        {
            return getRawType(((WildcardType)type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable)
        {
            return getRawType(((TypeVariable<?>)type).getBounds()[0]);
        }
        throw new IllegalArgumentException("Unsupported type : " + type);
    }

    /**
     * Values JSON writes as a single literal: primitives and their wrappers, numbers and strings.
     */
    public static boolean isSimpleType(Class<?> cls)
    {
        return cls.isPrimitive() || cls == String.class || cls == Boolean.class || cls == Character.class
                || Number.class.isAssignableFrom(cls);
    }
}
