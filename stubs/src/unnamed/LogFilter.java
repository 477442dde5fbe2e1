// Stand-in for the ad SDK's log tag filter.
package unnamed;

import com.yao.guang.base.log.LogConfigE;

public class LogFilter {
    private static final LogFilter instance = new LogFilter();

    public static LogFilter getInstance() {
        return instance;
    }

    public void excludeTags(LogConfigE[] configs) {
    }
}
