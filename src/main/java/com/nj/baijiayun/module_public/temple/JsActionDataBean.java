/*
 * Gson-bound model of a named action message: an action name, an optional URL and a parameter
 * object covering payment, sharing, media, file and navigation fields. Getters normalize a few
 * values so callers need no null or range checks: params is never null, the count is at least one,
 * and integer flags read as true only when equal to 1. The nested params can also be turned into
 * share info, with the share URL expanded to a full URL.
 */
package com.nj.baijiayun.module_public.temple;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.nj.baijiayun.module_public.config.RoutePaths;
import com.nj.baijiayun.module_public.helper.share_login.ShareInfo;

@Keep
public class JsActionDataBean {
    @SerializedName("name")
    private String name;
    @SerializedName("params")
    private JsActionParams params;
    @SerializedName("url")
    private String url;

    public String getName() {
        return name;
    }

    /**
     * A missing params field yields a new empty instance on each call, and that instance is not
     * stored. Two calls therefore return different objects, and their fields read as null or 0.
     */
    public JsActionParams getParams() {
        return params == null ? new JsActionParams() : params;
    }



    public String getUrl() {
        return url;
    }

    /**
     * This is an exact, case-sensitive match, and a null name gives false.
     */
    public boolean isPay() {
        return "pay".equals(name);
    }



    public void setName(String name) {
        this.name = name;
    }

    public void setParams(JsActionParams params) {
        this.params = params;
    }


    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Flat holder for every parameter any action may carry. Gson fills only the keys present,
     * leaving the other strings null and the other ints 0.
     */
    public static class JsActionParams {
        @SerializedName("course_id")
        private String courseId;
        @SerializedName("id")
        private int id;
        @SerializedName("index")
        private int index;
        @SerializedName("name")
        private String name;
        @SerializedName("num")
        private int num;
        @SerializedName("orderNumber")
        private String orderNumber;
        @SerializedName("payType")
        private String payType;
        @SerializedName("shop_id")
        private int shopId;
        @SerializedName("share_url")
        private String shareUrl;
        @SerializedName("share_title")
        private String shareTitle;
        @SerializedName("share_abstract")
        private String shareAbstract;
        @SerializedName("share_img")
        private String shareImage;

        @SerializedName("visible")
        private int visible;
        @SerializedName("photoType")
        private int photoType;

        @SerializedName("file_url")
        private String fileUrl;

        @SerializedName("color")
        private String color;

        @SerializedName("show_app_title")
        private int showAppTitle;
        @SerializedName("redirct_path")
        private String redirectPath;

        @SerializedName("api_url")
        private String apiUrl;

        @SerializedName("video_url")
        private String videoUrl;

        public String getApiUrl() {
            return apiUrl;
        }
        public String getColor() {
            return color;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getName() {
            return name;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public int getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public int getNum() {
            // A value of 0, a negative value or an absent field all read as 1. For example, num =
            // -3 gives 1 and num = 4 gives 4.
            return num < 1 ? 1 : num;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getPayType() {
            return payType;
        }

        public String getRedirectPath() {
            return redirectPath;
        }

        public String getShareAbstract() {
            return shareAbstract;
        }

        public String getShareImage() {
            return shareImage;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getShopId() {
            return shopId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        /**
         * Only 1 counts as true; 0, 2 or an absent field all read as false.
         */
        public boolean isVisible() {
            return visible == 1;
        }

        public boolean isPhotoType() {
            return 1 == photoType;
        }

        public boolean isShowAppTitle() {
            return showAppTitle == 1;
        }

        public ShareInfo toShareInfo() {
            ShareInfo shareInfo = new ShareInfo();
            // Only the URL passes through RoutePaths.getFullUrl; the title, abstract and image are
            // copied as given.
            shareInfo.setUrl(RoutePaths.getFullUrl(getShareUrl()));
            shareInfo.setAbstract(getShareAbstract());
            shareInfo.setTitle(getShareTitle());
            shareInfo.setImage(getShareImage());
            return shareInfo;
        }
    }

}
