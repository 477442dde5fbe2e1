// Stand-in for the ad SDK's ad network id config from the SDK server: none received here.
package unnamed;

import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdConfigHolder {
    private static final AdConfigHolder instance = new AdConfigHolder();
    private final Map<String, AdSourceIDConfig> sourceConfigs = new HashMap<>();

    public static AdConfigHolder getInstance() {
        return instance;
    }

    public Map<String, AdSourceIDConfig> getSourceConfigs() {
        return sourceConfigs;
    }
}
