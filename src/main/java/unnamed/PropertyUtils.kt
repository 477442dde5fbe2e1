package unnamed

/**
 * Returns true if this node has no getter.
 */
fun CodeNode.hasNoGetter(): Boolean {
    return getter == null
}
