/*
 * Pairs a list item with two UI flags: whether its checkbox is shown and whether it is checked.
 */
package com.velderen.soft.vlearn.ui.employee.manage;

public class CheckBoxItemWrapper<T> {

	public CheckBoxItemWrapper() {
	}

	private boolean isCheckBoxShow;

	private boolean isChecked;

	private T content;

	public CheckBoxItemWrapper(T content, boolean isCheckBoxShow, boolean isChecked) {
		this.isCheckBoxShow = isCheckBoxShow;
		this.isChecked = isChecked;
		this.content = content;
	}

	public boolean isCheckBoxShow() {
		return isCheckBoxShow;
	}

	public void setCheckBoxShow(boolean checkBoxShow) {
		isCheckBoxShow = checkBoxShow;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public T getContent() {
		return content;
	}

	/**
	 * Despite its name, this overload replaces the wrapped content rather than returning it.
	 */
	public void getContent(T content) {
		this.content = content;
	}
}
