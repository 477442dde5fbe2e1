package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.yao.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardGate {

    private static volatile StandardGate instance;

    private long lastCheckTime = -1L;
    private boolean verified = false;
    private List<StandardItem> items = new ArrayList<>();

    private StandardGate() {
        items.add(new StandardItem(1, 0,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                false/* 是否接受 */));

        items.add(new StandardItem(2, 1,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                false/* 是否接受 */));

        items.add(new StandardItem(3, 2,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                false/* 是否接受 */));
    }

    /**
     * 检查公约是否已经同意
     * <p>
     * 此方法会尝试显示公约弹窗。
     */
    public static void checkStandard(Activity activity) {

        if (!AppCore.isDebugBuild()) {
            return;
        }

        StandardGate instance = getInstance();
        if (instance.verified) {
            return;
        }
        if (instance.lastCheckTime <= 0) {

            instance.lastCheckTime = SystemClock.elapsedRealtime();
        } else if (SystemClock.elapsedRealtime() - instance.lastCheckTime
                > 20 * 1000L) {

            PrefStore prefStore = new PrefStore(activity.getApplicationContext(),
                    StringDecoder.decode(""));
            instance.verified = prefStore.getBoolean(StringDecoder.decode(""));
            if (!instance.verified) {

                instance.verified = true;
                if (!instance.allAccepted()) {

                    new CheckStandardDialog(activity).showContent(describeItems());
                }
                prefStore.putBoolean(StringDecoder.decode(""), true);
            }
        }
    }

    /**
     * 查询指定公约是否已接受
     */
    public static boolean isItemAccepted(int kind) {

        StandardGate instance = getInstance();

        for (StandardItem item : instance.items) {
            if (StandardItem.getKind(item) == kind) {
                return StandardItem.isAccepted(item);
            }
        }

        return true;
    }

    /**
     * 接受指定公约
     */
    public static void acceptItem(int kind) {

        StandardGate instance = getInstance();

        for (StandardItem item : instance.items) {
            if (StandardItem.getKind(item) == kind) {
                item.accept();
                break;
            }
        }
    }

    public static StandardGate getInstance() {

        if (instance == null) {

            synchronized (StandardGate.class) {

                if (instance == null) {
                    instance = new StandardGate();
                }
            }
        }

        return instance;
    }

    public static String describeItems() {

        StandardGate instance = getInstance();

        StringBuffer sb = new StringBuffer();
        int index = 0;
        for (StandardItem item : instance.items) {
            if (index != 0) {
                sb.append("\n");
            }
            index++;
            sb.append(item.toString());
        }

        return sb.toString();
    }

    public boolean allAccepted() {

        for (StandardItem item : instance.items) {
            if (!StandardItem.isAccepted(item)) {
                return false;
            }
        }

        return true;
    }

    public class StandardItem {

        private int id;
        private int kind;

        private String title;
        private String description;

        private boolean accepted;

        public StandardItem(int id, int kind, String title, String description, boolean accepted) {
            this.id = id;
            this.kind = kind;

            this.title = title;
            this.description = description;

            this.accepted = accepted;
        }

        public static int getKind(StandardItem standardItem) {
            return standardItem.kind;
        }

        public static boolean isAccepted(StandardItem standardItem) {
            return standardItem.accepted;
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append(id);
            sb.append(StringDecoder.decode(""));
            sb.append(title);
            sb.append(StringDecoder.decode(""));
            sb.append(StringDecoder.decode(accepted ? "" : ""));
            if (!accepted) {
                sb.append("\n ");
                sb.append(description);
            }
            return sb.toString();
        }

        public void accept() {
            accepted = true;
        }
    }

    public interface StandardState {

        int STATE_IDLE = 0;
        int STATE_SHOWN = STATE_IDLE + 1;
        int STATE_ACCEPTED = STATE_SHOWN + 1;
    }
}
