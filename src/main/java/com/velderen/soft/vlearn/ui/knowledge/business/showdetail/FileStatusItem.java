/*
 * Holds a material's collect and like status as read by Gson. The getters turn the 0/1 flags into
 * booleans, with only 1 counted as true, and return the like count unchanged.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.showdetail;

import com.google.gson.annotations.SerializedName;

/**
 * 学习资料的收藏、赞同状态
 */
public class FileStatusItem {

    @SerializedName("is_collect")
    private int isCollect;  //是否收藏(0:否,1:是)
    @SerializedName("is_like")
    private int isLike;     //是否赞同(0:否,1:是)
    @SerializedName("like_num")
    private int likeNum;    //赞同数

    public boolean getIsCollect() {
        return isCollect == 1;
    }

    public boolean getIsLike() {
        return isLike == 1;
    }

    public int getLikeNum() {
        return likeNum;
    }
}
