package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * MMKV 存储提供者
 */
public class MmkvProvider {

    /**
     * 获取指定 ID 的 MMKV 实例。
     *
     * @param id 自定义 MMKV 实例ID
     * @return 对应的 MMKV 实例
     */
    public static MMKV open(String id) {
        return MMKV.mmkvWithID(id);
    }

}
