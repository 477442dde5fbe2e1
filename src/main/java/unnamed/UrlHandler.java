package unnamed;

import android.content.Context;

/** One kind of launch route: handleUrl opens the page when the route is of its kind. */
public abstract class UrlHandler {
    public abstract boolean handleUrl(Context context, String url);
}
