package unnamed;

/**
 * 不可变（持久化）的有序映射，每个节点的键以相对父节点的偏移量保存，
 * 子树大小失衡时通过旋转重新平衡。
 */
public final class PersistentSortedMap<V> {

    public static final PersistentSortedMap<Object> EMPTY = new PersistentSortedMap<>();

    private final int size;
    private final long offset;
    private final V value;
    private final PersistentSortedMap<V> left;
    private final PersistentSortedMap<V> right;

    private PersistentSortedMap() {
        this.size = 0;
        this.offset = 0;
        this.value = null;
        this.left = null;
        this.right = null;
    }

    private PersistentSortedMap<V> withChildren(PersistentSortedMap<V> leftPointer, PersistentSortedMap<V> rightPointer) {
        if (leftPointer == this.left && rightPointer == this.right) {
            // 子树未变化时直接返回自己
            return this;
        }
        return balance(this.offset, this.value, leftPointer, rightPointer);
    }


    /**
     * 返回偏移量换成 newOffset 的节点，左右子树保持不变
     */
    private PersistentSortedMap<V> withOffset(long newOffset) {
        if (this.size == 0 || newOffset == this.offset) {
            // 空 map 或者偏移量未变化
            return this;
        }
        return new PersistentSortedMap<>(newOffset, this.value, this.left, this.right);
    }

    private long leftmostKey() {
        if (this.left.size == 0) {
            return this.offset;
        } else {
            return left.leftmostKey() + this.offset;
        }
    }


    /**
     * 构建节点；当一侧子树大小达到另一侧的 5 倍时，进行单旋或双旋以恢复平衡，
     * 并相应调整各节点的相对偏移量
     *
     * @param offset 需要指定的偏移量
     * @param value 需要指定的值
     * @param left 需要指定的 left
     * @param right 需要指定的 right
     * @param <V> 需要指定的泛型
     * @return 每次都返回新构建的
     */
    private static <V> PersistentSortedMap<V> balance(long offset, V value, PersistentSortedMap<V> left, PersistentSortedMap<V> right) {
        if (left.size + right.size <= 1) {
            // 子树总节点数不超过 1 时无需平衡
            return new PersistentSortedMap<>(offset, value, left, right);
        }
        if (left.size >= right.size * 5) {
            // 左侧过重
            PersistentSortedMap<V> leftLeft = left.left;
            PersistentSortedMap<V> leftRight = left.right;
            if (leftRight.size < leftLeft.size * 2) {
                // 单旋：left 成为新的根
                long oldOffset = left.offset;
                return new PersistentSortedMap<>(
                        oldOffset + offset,
                        left.value,
                        leftLeft,
                        new PersistentSortedMap<>(-oldOffset, value, leftRight.withOffset(oldOffset + leftRight.offset), right)
                );
            } else {
                // 双旋：leftRight 成为新的根
                // lrlr is leftRight left ,lrrr is leftRight right
                PersistentSortedMap<V> lrlr = leftRight.left;
                PersistentSortedMap<V> lrrr = leftRight.right;
                // lr is leftRight
                long lrOffset = leftRight.offset;
                return new PersistentSortedMap<V>(
                        lrOffset + left.offset + offset,
                        leftRight.value,
                        new PersistentSortedMap<V>(-lrOffset, left.value, leftLeft, lrlr.withOffset(lrOffset + lrlr.offset)),
                        new PersistentSortedMap<V>(-left.offset - leftRight.offset, value, lrrr.withOffset(lrrr.offset + leftRight.offset + left.offset), right));
            }
        }
        if (right.size >= left.size * 5) {
            // 右侧过重
            PersistentSortedMap<V> rightLeft = right.left;
            PersistentSortedMap<V> rightRight = right.right;
            if (rightLeft.size < rightRight.size * 2) {
                // 单旋：right 成为新的根
                long oldOffset = right.offset;
                return new PersistentSortedMap<>(
                        oldOffset + offset,
                        right.value,
                        new PersistentSortedMap<>(-oldOffset, value, left, rightLeft.withOffset(rightLeft.offset + oldOffset)),
                        rightRight
                );
            } else {
                // 双旋：rightLeft 成为新的根
                // rlll is rightLeft left ,rlrr is rightLeft right
                PersistentSortedMap<V> rlll = rightLeft.left;
                PersistentSortedMap<V> rlrr = rightLeft.right;
                // rl is rightLeft
                long rlOffset = rightLeft.offset;
                long rOffset = right.offset;
                return new PersistentSortedMap<V>(
                        rlOffset + rOffset + offset,
                        rightLeft.value,
                        new PersistentSortedMap<V>(-rOffset - rlOffset, value, left, rlll.withOffset(rlll.offset + rlOffset + rOffset)),
                        new PersistentSortedMap<V>(-rlOffset, right.value, rlrr.withOffset(rlrr.offset + rlOffset), rightRight));
            }
        }
        return new PersistentSortedMap<>(offset, value, left, right);
    }

    /**
     * 这个方法是递归操作的
     * @param query 偏移量
     * @return 返回需要查询的值
     */
    public V get(long query) {
        if (this.size == 0) {
            return null;
        }

        if (query < this.offset) {
            return left.get(query - this.offset);
        }
        if (query > this.offset) {
            return right.get(query - this.offset);
        }
        return this.value;
    }

    /**
     * 根据确定的 offset (查询的 key),添加对应的值在这个当前的树中
     */
    public PersistentSortedMap<V> put(long offset, V value) {
        if (this.size == 0) {
            return new PersistentSortedMap<>(offset, value, this, this);
        }

        if (offset < this.offset) {
            return withChildren(this.left.put(offset - this.offset, value), this.right);
        }

        if (offset > this.offset) {
            return withChildren(this.left, this.right.put(offset - this.offset, value));
        }

        if (value != this.value) {
            return new PersistentSortedMap<>(offset, value, this.left, this.right);
        }

        return this;
    }


    public PersistentSortedMap<V> remove(long offset) {
        if (this.size == 0) {
            return this;
        }
        if (offset < this.offset) {
            // 向左边递归移除对应的节点
            return withChildren(this.left.remove(offset - this.offset), this.right);
        }
        if (offset > this.offset) {
            // 向右边递归移除对应的节点
            return withChildren(this.left, this.right.remove(offset - this.offset));
        }
        // 左子树为空
        if (this.left.size == 0) {
            return this.right.withOffset(this.offset + this.right.offset);
        }
        // 右子树为空
        if (this.right.size == 0) {
            return this.left.withOffset(this.offset + this.left.offset);
        }
        // 从右子树里面找到最小的键，作为后继节点
        long nextOffset = this.right.leftmostKey() + this.offset;
        // 找到节点取出对应的值
        V nextValue = this.right.get(nextOffset - this.offset);
        // 移除等于 nextOffset-this.offset 的偏移值
        PersistentSortedMap<V> nextRight = this.right.remove(nextOffset - this.offset);
        // 以后继节点作为新根，调整子树偏移量后重新平衡
        return balance(nextOffset, nextValue,
                this.left.withOffset(this.left.offset + this.offset - nextOffset),
                nextRight.withOffset(nextRight.offset + this.offset - nextOffset));
    }

    private PersistentSortedMap(long offset, V value, PersistentSortedMap<V> left, PersistentSortedMap<V> right) {
        this.offset = offset;
        this.value = value;
        this.left = left;
        this.right = right;
        this.size = left.size + 1 + right.size;
    }
}
