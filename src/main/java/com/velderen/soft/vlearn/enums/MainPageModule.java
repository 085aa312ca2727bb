/*
 * Lists the main-page modules, each with an image resource id and a title. Five titles are literal
 * strings; WORKING's title is looked up through ResourceUtils.
 */
package com.velderen.soft.vlearn.enums;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;

public enum MainPageModule {
    TRAINING(R.mipmap.ic_module_training, "培训"),
    STUPATH(R.mipmap.ic_module_path, "路径"),
    EVALUATION(R.mipmap.ic_module_evaluation, "考试"),
    RANKING(R.mipmap.ic_module_ranking, "排名"),
    /**
     * The string is looked up once, when the enum class is first initialised, and then kept in the
     * field.
     */
    WORKING(R.mipmap.ic_module_working, ResourceUtils.getString(R.string.work)),
    EMPLOYEE(R.mipmap.ic_module_employee, "员工");

    public int imageResId;
    public String title;
    MainPageModule(int imageResId, String title) {
        this.imageResId = imageResId;
        this.title = title;
    }
}
