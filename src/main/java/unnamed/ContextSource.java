package unnamed;

import android.app.Application;
import android.content.Context;

public interface ContextSource {

    /**
     * 获取上下文
     */
    Context getContext();

    Application getApplication();

    void setApplication(Application context);
}
