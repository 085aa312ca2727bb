/*
 * Screen kinds, each carrying a numeric type: 1 selects the title layout in WorkCommonFragment,
 * and 2 and 3 select the icon layout.
 */
package com.velderen.soft.vlearn.ui.work.common;

/**
 *描述:数据类型
 */

public enum WorkShowType {
    MY_WORK_DETAIL(1),PUSH_WORK_DETAIL(3),PUSH_WORK_DETAIL_LINES(3),PUSH_EMPLOYEE_DETAIL(2),TRAIN_TRAIN(1),TRAIN_DETAIL(1),PUSH_TRAIN_DETAIL(3),PUSH_TRAIN_EMOPLOYEE_DETAIL(2);
    int type;

    WorkShowType(int type) {
        this.type = type;
    }

    public int getType(){
        return type;
    }
}
