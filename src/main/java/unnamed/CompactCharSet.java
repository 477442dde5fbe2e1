package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;

import java.util.BitSet;

/**
 * 紧凑字符集
 */
@ElementTypesAreNonnullByDefault
@GwtIncompatible
public final class CompactCharSet extends Wrapper.NamedMatcher {

	private final char[] table;
	private final long bitMask;
	private final boolean containsNul;

	public static final int MAX_TABLE_SIZE = 1023;
	private static final double MAX_LOAD_FACTOR = 0.5;
	private static final int HASH_C1 = 0xcc9e2d51;
	private static final int HASH_C2 = 0x1b873593;

	private CompactCharSet(char[] table, long bitMask, boolean containsNul, String description) {
		super(description);
		this.table = table;
		this.bitMask = bitMask;
		this.containsNul = containsNul;
	}

	/**
	 * 混淆哈希值 - 使用 Murmur3 风格的哈希混淆算法
	 */
	public static int smearHash(int hashCode) {
		return HASH_C2 * Integer.rotateLeft(hashCode * HASH_C1, 15);
	}

	private boolean hasBit(int c) {
		return (1L == ((bitMask >> c) & 1L));
	}

	/**
	 * 选择表大小 - 根据期望大小计算合适的表容量
	 */
	@VisibleForTesting
	public static int chooseTableSize(int expectedSize) {
		if (expectedSize == 1) {
			return 2;
		}
		int tableSize = Integer.highestOneBit(expectedSize - 1) << 1;
		while (tableSize * MAX_LOAD_FACTOR < expectedSize) {
			tableSize <<= 1;
		}
		return tableSize;
	}

	/**
	 * 从 BitSet 创建紧凑字符集
	 */
	public static Wrapper fromBitSet(BitSet chars, String description) {
		int size = chars.cardinality();
		boolean containsNul = chars.get(0);
		int tableSize = chooseTableSize(size);
		char[] table = new char[tableSize];
		int mask = tableSize - 1;
		int index = chars.nextSetBit(0);
		long localBitMask = 0;
		while (index != -1) {
			localBitMask |= (1L << index);
			int slot = smearHash(index) & mask;
			while (table[slot] != 0) {
				slot = (slot + 1) & mask;
			}
			table[slot] = (char) index;
			index = chars.nextSetBit(index + 1);
		}
		return new CompactCharSet(table, localBitMask, containsNul, description);
	}

	@Override
	public boolean matches(char c) {
		if (c == 0) {
			return containsNul;
		}
		if (!hasBit(c)) {
			return false;
		}
		int mask = table.length - 1;
		int startingIndex = smearHash(c) & mask;
		int index = startingIndex;
		do {
			if (table[index] == 0) {
				return false;
			} else if (table[index] == c) {
				return true;
			} else {
				index = (index + 1) & mask;
			}
		} while (index != startingIndex);
		return false;
	}

	@Override
	public void collectBits(BitSet bitSet) {
		if (containsNul) {
			bitSet.set(0);
		}
		for (char c : table) {
			if (c != 0) {
				bitSet.set(c);
			}
		}
	}
}
