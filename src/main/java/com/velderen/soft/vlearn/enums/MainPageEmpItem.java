/*
 * Gives each employee summary item an icon, a title and a subtitle. All three are held as Android
 * resource ids, which callers resolve themselves.
 */
package com.velderen.soft.vlearn.enums;

import com.velderen.soft.vlearn.R;

public enum MainPageEmpItem {
    EMP_SUM(R.mipmap.ic_emp_sum, R.string.emp_sum, R.string.emp_sum_change),
    EMP_NEW(R.mipmap.ic_emp_new, R.string.emp_new, R.string.emp_new_change),
    EMP_LEAVE(R.mipmap.ic_emp_leave, R.string.emp_leave, R.string.emp_leave_change);

    /**
     * These fields are public and are read directly.
     */
    public int iconResId;
    public int titleResId;
    public int subTitleResId;

    MainPageEmpItem(int iconResId, int titleResId, int subTitleResId) {
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.subTitleResId = subTitleResId;
    }
}
