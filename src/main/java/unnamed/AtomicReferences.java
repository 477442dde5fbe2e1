package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;
import com.google.common.util.concurrent.ParametricNullness;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public final class AtomicReferences 
{
    private AtomicReferences()
    {
    }

    public static <V> AtomicReference<V> newAtomicReference()
    {
        return new AtomicReference<>();
    }

    public static <E> AtomicReferenceArray<E> newAtomicReferenceArrayOfLength(int size)
    {
        return new AtomicReferenceArray<>(size);
    }

    public static <V> AtomicReference<V> newAtomicReferenceWithValue(@ParametricNullness V value)
    {
        return new AtomicReference<>(value);
    }

    public static <E> AtomicReferenceArray<E> newAtomicReferenceArrayFromArray(E[] array)
    {
        return new AtomicReferenceArray<>(array);
    }
}
