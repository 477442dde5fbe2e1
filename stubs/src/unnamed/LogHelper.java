// Stand-in for the ad SDK's web page opener: opens the url in a browser.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class LogHelper {
    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // the other names the app's pages open a url by
    public static void log(Context context, String url) { openUrl(context, url); }
    public static void launch(Context context, String url) { openUrl(context, url); }
    public static void show(Context context, String url) { openUrl(context, url); }
    public static void navigate(Context context, String url) { openUrl(context, url); }
}
