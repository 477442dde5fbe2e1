// Stand-in for the ad SDK's named key-value stores: opens the MMKV store of that id.
package unnamed;

import com.tencent.mmkv.MMKV;

public class KeyValueStore {
    public static MMKV open(String name) {
        return MMKV.mmkvWithID(name);
    }
}
