package unnamed

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

import kotlin.jvm.JvmField

/**
 * Weak reference that keeps the hash code of its referent.
 */
internal class HashedWeakRef<T>(
    ref: T, queue: ReferenceQueue<T>?
) : WeakReference<T>(ref, queue) {
    @JvmField
    public val refHash = ref?.hashCode() ?: 0
}
