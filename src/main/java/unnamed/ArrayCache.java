package unnamed;

import java.util.HashMap;

public class ArrayCache {
    private final HashMap<Integer, CacheSlots.CacheSlot[]> cache = new HashMap<>();

    public CacheSlots.CacheSlot[] get(int size) {
        if (!cache.containsKey(size)) {
            cache.put(size, createArray(size));
        }
        return cache.get(size);
    }

    /**
     * 创建数组容器
     */
    public CacheSlots.CacheSlot[] createArray(int size) {
        CacheSlots.CacheSlot[] arrays = new CacheSlots.CacheSlot[size];

        //为每个位置创建新的元素
        for (int i = 0; i < size; i++) {
            arrays[i] = new CacheSlots.CacheSlot();
        }

        return arrays;
    }
}
