/*
 * Holds one task in the employee detail list, filled from JSON by Gson, and exposes a done flag
 * and a display time taken from the replies.
 */
package com.velderen.soft.vlearn.ui.employee.employeedetail.adapter;

import com.google.gson.annotations.SerializedName;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.TimeViewUtil;
import com.velderen.soft.vlearn.ui.work.workcomment.WorkCommentItem;

import java.util.List;

public class EmployeeDetailItem {
	private int status;
	/**
	 * Gson reads this field from the JSON key taskContent.
	 */
	@SerializedName("taskContent") private String content;
	private String taskName;
	private List<WorkCommentItem> replyList;
	private int taskId;
	private Long userId;
	private int replyCount;

	public int getReplyCount() {
		return replyCount;
	}

	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	/**
	 * Returns true only when the raw status is 0; any other value, such as 1, yields false.
	 */
	public boolean getStatus() {
		return status == 0;
	}

	/**
	 * Treats the last element of replyList as the newest reply and formats its time with
	 * TimeViewUtil. An empty list, as judged by ListUtils.isEmpty, or a reply time of 0 gives an
	 * empty string.
	 */
	public String getTime() {
		if (!ListUtils.isEmpty(replyList)) {
			WorkCommentItem lastReplay = replyList.get(replyList.size() - 1);
			if (lastReplay.getReplayTime() != 0) {
				return TimeViewUtil.getUserCanViewTime(lastReplay.getReplayTime());

			}
		}
		return "";
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public List<WorkCommentItem> getReplyList() {
		return replyList;
	}

	public void setReplyList(List<WorkCommentItem> replyList) {
		this.replyList = replyList;
	}

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		// taskId, userId and replyCount are left out of this text.
		return "EmployeeDetailItem{" +
				"status=" + status +
				", content='" + content + '\'' +
				", taskName='" + taskName + '\'' +
				", replyList=" + replyList +
				'}';
	}
}
