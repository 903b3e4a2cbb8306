/*
 * Stand-in for the share SDK's platform (not served by any registry here): it takes a share,
 * checks it as a platform would, opens no other app and answers through the listener.
 */
package cn.jiguang.share.android.api;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;

    public interface ShareListener {
        void onComplete(Platform platform, int action, HashMap<String, Object> data);

        void onError(Platform platform, int action, Throwable error);
    }

    private final String name;

    private Platform(String name) {
        this.name = name;
    }

    public static Platform get(String name) {
        return new Platform(name);
    }

    public String getName() {
        return name;
    }

    /**
     * A web page share needs a title and a URL; the answer carries what was shared.
     */
    public void share(String title, String text, String url, String imageUrl, ShareListener listener) {
        if (title == null || title.isEmpty() || url == null || url.isEmpty()) {
            listener.onError(this, ACTION_SHARE, new IllegalArgumentException(name + ": title and url are required"));
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("platform", name);
        data.put("title", title);
        data.put("text", text);
        data.put("url", url);
        data.put("image", imageUrl);
        listener.onComplete(this, ACTION_SHARE, data);
    }
}
