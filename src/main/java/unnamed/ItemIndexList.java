package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 条目索引列表实现
 */
public final class ItemIndexList extends IndexedList {

	private final int[] secondaryOffsets;
	private final int[] primaryOffsets;
	private final Segment[] entries;
	private final Object[] uids;
	private final HashMap<Object, Integer> indexByUid;
	private final int primaryLength;
	private final int secondaryLength;

	public ItemIndexList(Collection<? extends IndexedItem> collection, IndexConfig profile) {
		super(false, profile);

		// 初始化各数组
		secondaryOffsets = new int[collection.size()];
		primaryOffsets = new int[collection.size()];
		entries = new Segment[collection.size()];
		uids = new Object[collection.size()];
		indexByUid = new HashMap<>();

		// 填充数据并计算总长度
		int primaryOffset = 0;
		int secondaryOffset = 0;
		int i = 0;
		for (IndexedItem item : collection) {
			entries[i] = item.getSegment();
			primaryOffsets[i] = primaryOffset;
			secondaryOffsets[i] = secondaryOffset;
			primaryOffset += entries[i].getPrimaryLength();
			secondaryOffset += entries[i].getSecondaryLength();
			uids[i] = item.getUid();
			indexByUid.put(uids[i], i);
			i++;
		}

		primaryLength = primaryOffset;
		secondaryLength = secondaryOffset;
	}

	@Override
	public int getChildIndexBySecondaryPosition(int secondaryPos) {
		return BinarySearch.floor(secondaryOffsets, secondaryPos + 1, false, false);
	}

	@Override
	public int getChildIndexByPrimaryPosition(int primaryPos) {
		return BinarySearch.floor(primaryOffsets, primaryPos + 1, false, false);
	}

	@Override
	public int getPrimaryOffset(int index) {
		return primaryOffsets[index];
	}

	@Override
	public int getSecondaryLength() {
		return secondaryLength;
	}

	@Override
	public Object getChildUid(int index) {
		return uids[index];
	}

	public List<Segment> getSegments() {
		return Arrays.asList(entries);
	}

	@Override
	public int getPrimaryLength() {
		return primaryLength;
	}

	@Override
	public int getChildIndexByUid(Object uid) {
		Integer index = indexByUid.get(uid);
		return index == null ? -1 : index;
	}

	@Override
	public int getSecondaryOffset(int index) {
		return secondaryOffsets[index];
	}

	@Override
	public Segment getSegment(int index) {
		return entries[index];
	}
}
