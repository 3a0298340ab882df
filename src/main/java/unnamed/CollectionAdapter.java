/*
 * Converts between Java collections and JSON arrays for the JSON encoder and decoder. On encoding,
 * toList walks any Iterable and converts each element through JsonEncoder.toSerializable, so
 * nested values pass through the whole serializer chain. On decoding, deserialize picks a concrete
 * collection for the requested type in createCollection, then decodes each array element against
 * the first generic type argument by calling back into JsonDecoder.decode.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;

public final class CollectionAdapter implements Deserializer, Serializer
{
    @Override
    public final Object toList(Object obj)
    {
        final List list = new ArrayList();
        @SuppressWarnings("rawtypes")
        final Iterable iterable = (Iterable)obj;
        // Elements are converted in iteration order; null elements stay null because
        // toSerializable returns null for them.
        for (final Object object : iterable)
        {
            list.add(JsonEncoder.toSerializable(object));
        }
        return list;
    }

    /**
     * 实例化集合对象
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Collection<Object> createCollection(Class<?> rawType, Type type)
    {
        //接口
        Collection<Object> collection = null;
        // Checked before the isAssignableFrom tests: AbstractCollection is assignable from
        // HashSet, so without this branch it would get a HashSet instead of a list.
        if (rawType == AbstractCollection.class)
        {
            collection = new ArrayList();
        }
        else if (rawType.isAssignableFrom(HashSet.class))
        {
            collection = new HashSet();
        }
        else if (rawType.isAssignableFrom(LinkedHashSet.class))
        {
            collection = new LinkedHashSet();
        }
        else if (rawType.isAssignableFrom(TreeSet.class))
        {
            collection = new TreeSet();
        }
        else if (rawType.isAssignableFrom(ArrayList.class))
        {
            collection = new ArrayList();
        }
        else if (rawType.isAssignableFrom(EnumSet.class))
        {
            // A raw EnumSet has no element type, so Object.class is passed to EnumSet.noneOf.
            Type elementType = (type instanceof ParameterizedType) ? ((ParameterizedType)type).getActualTypeArguments()[0]
                    : Object.class;
            collection = EnumSet.noneOf((Class)elementType);
        }
        else
        {
            try
            {
                // Other concrete types need an accessible no-argument constructor; any failure is
                // rethrown as IllegalArgumentException.
                collection = (Collection<Object>)rawType.newInstance();
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException("create instane error, class " + rawType.getName());
            }
        }
        return collection;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Object deserialize(Object obj, Type types)
    {
        // Returning null rather than throwing lets JsonDecoder.decode move on to the next adapter
        // in its list.
        if (!obj.getClass().equals(JSONArray.class))
        {
            return null;
        }
        final Class<?> rawType = TypeUtils.getRawType(types);
        //解析成JsonArray
        final JSONArray jsonArray = (JSONArray)obj;
        // The collection is created before the generic check, so a type with no usable constructor
        // fails here first.
        final Collection<Object> collection = createCollection(rawType, types);
        if (types instanceof ParameterizedType)
        {
            final Type type = ((ParameterizedType)types).getActualTypeArguments()[0];
            for (int i = 0; i < jsonArray.length(); i++)
            {
                // Each element passes through valueOf, so JSON null is decoded as Java null, then
                // through the full adapter chain with the element type; a List<Integer> decodes
                // each entry as an Integer.
                collection.add(JsonDecoder.decode(JsonDecoder.valueOf(jsonArray.opt(i)), type));
            }
        }
        else
        {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }
        return collection;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean supports(Class<?> cls)
    {
        // Matches every Collection subtype, including interfaces such as List and Set.
        return Collection.class.isAssignableFrom(cls);
    }

}
