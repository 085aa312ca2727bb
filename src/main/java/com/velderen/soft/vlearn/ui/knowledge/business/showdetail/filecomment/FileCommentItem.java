package com.velderen.soft.vlearn.ui.knowledge.business.showdetail.filecomment;

/**
 * 资料评论
 */
public class FileCommentItem {
}
