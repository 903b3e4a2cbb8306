/*
 * Gson model of a teacher, read from the server's JSON and exposed through read-only getters.
 */
package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

public class PublicTeacherBean {
    @SerializedName("id")
    private int teacherId;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("introduction")
    private String introduction;
    @SerializedName("level_name")
    private String levelName;
    /**
     * Kept as the server's int, and isCanAppoint turns it into a flag.
     */
    @SerializedName("can_appoint")
    private int canAppoint;

    public int getTeacherId() {
        return teacherId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLevelName() {
        return levelName;
    }

    /**
     * Only the value 1 gives true; 0, a missing key or any other number gives false.
     */
    public boolean isCanAppoint() {
        return canAppoint == 1;
    }
}
