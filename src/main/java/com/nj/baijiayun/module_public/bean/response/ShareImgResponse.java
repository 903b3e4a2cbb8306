/*
 * Response of getShareImg, whose data holds the share image's address under the JSON key
 * share_img.
 */
package com.nj.baijiayun.module_public.bean.response;

import com.google.gson.annotations.SerializedName;
import com.nj.baijiayun.module_common.base.BaseResponse;

public class ShareImgResponse extends BaseResponse<ShareImgResponse.ShareImg> {
    public static class ShareImg {
        @SerializedName("share_img")
        private String shareImg;

        public String getShareImg() {
            return shareImg;
        }
    }
}
