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
}
