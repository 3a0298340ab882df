package unnamed;

/**
 * Turns a Java value into something org.json can hold: a simple value, a List or a Map.
 */
public interface Serializer
{
    Object toList(Object obj);

    boolean supports(Class<?> cls);
}
