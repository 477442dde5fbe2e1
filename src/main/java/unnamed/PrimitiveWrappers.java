package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public final class PrimitiveWrappers 
{
    private PrimitiveWrappers()
    {
    }

    private static void putPair(Map<Class<?>, Class<?>> primitiveToWrapper, Map<Class<?>, Class<?>> wrapperToPrimitive, Class<?> primitive, Class<?> wrapper)
    {
        primitiveToWrapper.put(primitive, wrapper);
        wrapperToPrimitive.put(wrapper, primitive);
    }

    public static <T> Class<T> wrap(Class<T> type)
    {
        Class<T> wrapped;
        Preconditions.checkNotNull(type);
        wrapped = (Class<T>)primitiveToWrapper.get(type);
        return wrapped == null ? type : wrapped;
    }

    public static boolean isWrapperType(Class<?> type)
    {
        return wrapperToPrimitive.containsKey(Preconditions.checkNotNull(type));
    }

    public static Set<Class<?>> getWrapperTypes()
    {
        return wrapperToPrimitive.keySet();
    }

    public static Set<Class<?>> getPrimitiveTypes()
    {
        return primitiveToWrapper.keySet();
    }

    public static <T> Class<T> unwrap(Class<T> type)
    {
        Class<T> unwrapped;
        Preconditions.checkNotNull(type);
        unwrapped = (Class<T>)wrapperToPrimitive.get(type);
        return unwrapped == null ? type : unwrapped;
    }

    private static final Map<Class<?>, Class<?>> primitiveToWrapper;
    private static final Map<Class<?>, Class<?>> wrapperToPrimitive;

    static 
    {
        Map<Class<?>, Class<?>> primToWrap = new LinkedHashMap<>(16);
        Map<Class<?>, Class<?>> wrapToPrim = new LinkedHashMap<>(16);
        putPair(primToWrap, wrapToPrim, Boolean.TYPE, Boolean.class);
        putPair(primToWrap, wrapToPrim, Byte.TYPE, Byte.class);
        putPair(primToWrap, wrapToPrim, Character.TYPE, Character.class);
        putPair(primToWrap, wrapToPrim, Double.TYPE, Double.class);
        putPair(primToWrap, wrapToPrim, Float.TYPE, Float.class);
        putPair(primToWrap, wrapToPrim, Integer.TYPE, Integer.class);
        putPair(primToWrap, wrapToPrim, Long.TYPE, Long.class);
        putPair(primToWrap, wrapToPrim, Short.TYPE, Short.class);
        putPair(primToWrap, wrapToPrim, Void.TYPE, Void.class);
        primitiveToWrapper = Collections.unmodifiableMap(primToWrap);
        wrapperToPrimitive = Collections.unmodifiableMap(wrapToPrim);
    }
}
