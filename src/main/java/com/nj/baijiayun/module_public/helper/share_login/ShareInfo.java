/*
 * Gson model of what a share shows: a title, a summary, an image and a link. The setters allow
 * changes before sharing.
 */
package com.nj.baijiayun.module_public.helper.share_login;

import com.google.gson.annotations.SerializedName;

public class ShareInfo implements Cloneable {
    @SerializedName("title")
    private String title;
    /**
     * Because abstract is a Java keyword, the JSON key is mapped to shareAbstract.
     */
    @SerializedName("abstract")
    private String shareAbstract;
    @SerializedName("image")
    private String image;
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAbstract() {
        return shareAbstract;
    }

    public void setAbstract(String shareAbstract) {
        this.shareAbstract = shareAbstract;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies the four references. String is immutable, so calling the setters on
        // the copy leaves the original unchanged.
        return super.clone();
    }
}
