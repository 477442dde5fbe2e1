package unnamed

import kotlin.PublishedApi
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
open class PriorityHeap<T> where T : HeapNode, T : Comparable<T> {
    private var heap: Array<T?>? = null // null | Array<T?>
    @Volatile private var _size = 0

    val size: Int get() = _size
    private fun swap(i: Int, j: Int) {
        val mfs = heap!!
        val node1 = mfs[j]!!
        val node2 = mfs[i]!!
        mfs[i] = node1
        mfs[j] = node2
        node1.index = i
        node2.index = j
    }

    private fun siftUp(startIndex: Int) {
        var i = startIndex
        while (i > 0) {
            val mfs = heap!!
            val parent = (i - 1) / 2
            val parentNode = mfs[parent]!!
            val node = mfs[i]!!
            if (parentNode <= node) break
            swap(i, parent)
            i = parent
        }
    }

    private fun siftDown(startIndex: Int) {
        var i = startIndex
        while (true) {
            // Find the least of 3 elements
            var j = 2 * i + 1
            if (j >= size) break // done, no children
            val mfs = heap!!
            if (j + 1 < size && mfs[j + 1]!! < mfs[j]!!) j++
            val node = mfs[i]!!
            val childNode = mfs[j]!!
            if (node <= childNode) break // done, heap is consistent
            swap(i, j)
            i = j
        }
    }

    private fun grow(): Array<T?> {
        val mfs = heap
        if (mfs == null) {
            val freshHeap = arrayOfNulls<HeapNode>(4) as Array<T?>
            heap = freshHeap
            return freshHeap
        }

        val size = size
        if (size < mfs.size) return mfs
        val newHeap = mfs.copyOf(size * 2)
        heap = newHeap
        return newHeap
    }

    private fun setSize(size: Int) {
        _size = size
    }

    @PublishedApi
    internal fun addItem(node: T) {
        if (DebugFlags.assertionsEnabled() && node.heap != null)
            throw AssertionError()

        node.heap = this
        val mfs = grow()
        val size = size
        setSize(size + 1)
        mfs[size] = node
        node.index = size
        siftUp(size)
    }

    @PublishedApi
    internal fun peek(): T? = heap?.get(0)

    fun clear() {
        synchronized(this) {
            heap?.fill(null)
            _size = 0
        }
    }

    val isEmpty: Boolean get() = size == 0

    inline fun removeFirstIf(predicate: (T) -> Boolean): T? {
        synchronized(this) {
            val first = peek() ?: return null
            return if (predicate(first)) {
                removeAtIndex(0)
            } else {
                null
            }
        }
    }

    @PublishedApi
    internal fun removeAtIndex(i: Int): T {
        if (DebugFlags.assertionsEnabled() && size <= 0)
            throw AssertionError()

        val mfs = heap!!
        setSize(size - 1)
        if (i < size) {
            swap(i, size)
            val parentIndex = (i - 1) / 2
            if (i > 0 && mfs[i]!! < mfs[parentIndex]!!) {
                swap(i, parentIndex)
                siftUp(parentIndex)
            } else {
                siftDown(i)
            }
        }

        val removed = mfs[size]!!
        if (DebugFlags.assertionsEnabled() && removed.heap !== this)
            throw AssertionError()

        removed.heap = null
        removed.index = -1
        mfs[size] = null

        return removed
    }

    inline fun addIfFirstMatches(node: T, condition: (T?) -> Boolean): Boolean = synchronized(this) {
        if (condition(peek())) {
            addItem(node); true
        } else false
    }

    fun addLocked(node: T) = synchronized(this) {
        addItem(node)
    }

    fun peekLocked(): T? = synchronized(this) { peek() }

    fun pollFirst(): T? = synchronized(this) { if (size > 0) removeAtIndex(0) else null }

    fun findFirst(predicate: (T) -> Boolean): T? {
        synchronized(this) {
            for (i in 0 until size) {
                val singleList = heap?.get(i)!!
                if (predicate(singleList)) return singleList
            }
            return null
        }
    }

    fun remove(node: T): Boolean = synchronized(this) {
        if (node.heap == null) return false

        val i = node.index
        if (DebugFlags.assertionsEnabled() && i < 0)
            throw AssertionError()

        removeAtIndex(i)
        return true
    }
}
