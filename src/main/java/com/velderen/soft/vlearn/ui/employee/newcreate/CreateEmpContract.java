package com.velderen.soft.vlearn.ui.employee.newcreate;

import com.velderen.soft.vlearn.api.employee.EmployeeBean;
import com.velderen.soft.vlearn.api.employee.JobNature;
import com.velderen.soft.vlearn.api.employee.PostBean;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

import java.util.List;

/**
 * Contract between the employee create/edit screen and its presenter; each presenter request
 * reports back through one of the View callbacks below.
 */
public interface CreateEmpContract {

    interface View extends BaseView {
        /**
         * 在获取岗位列表之前
         */
        void beforeGetPostList();

        /**
         * 获取岗位列表之后
         *
         * @param postList 岗位列表
         */
        void onGetPostListResult(List<PostBean> postList);

        /**
         * 创建人员之后
         *
         * @param success 创建结果
         * @param msg     结果消息
         */
        void onCreateResult(boolean success, String msg);

        /**
         * 修改人员信息之后
         *
         * @param success 修改结果
         * @param msg     结果消息
         */
        void onModifyResult(boolean success, String msg);

        void autoFillEmpData(EmployeeBean bean);

        /**
         * Both paths come from the same avatar upload result; the presenter never calls this when
         * the upload fails.
         */
        void showAvatar(String netWorkPath, String imagePath);

        void showNature(List<JobNature> natures);

        /**
         * The presenter passes status 1 after a successful bind and 0 after an unbind; a failed
         * request only shows a toast and leaves the state alone.
         */
        void changeBindState(int status, String msg);
    }

    /**
     * For createEmp and modifyEmp, a station_nature_id of -1 means no job nature is sent, and an
     * empty birthday or headPicUrl is left out.
     */
    interface Presenter extends BasePresenter<CreateEmpContract.View> {
        /**
         * 获取部门下的岗位列表
         *
         * @param deptId 部门id
         */
        void getPostList(Long deptId);

        /**
         * 创建人员
         *
         * @param headPicUrl 头像Url
         * @param name       中文名
         * @param sex        性别
         * @param birthday   生日
         * @param account    登录账号
         * @param mobile     电话号码
         * @param email      邮箱
         * @param deptId     部门id
         * @param postId     岗位id
         */
        void createEmp(String headPicUrl, String name, int sex, String birthday, String account, String mobile, String email, Long deptId, Long postId, int status, int station_nature_id);

        /**
         * Argument order differs from createEmp (birthday comes before sex here), so calls cannot
         * be copied between the two.
         */
        void modifyEmp(Long id, String headPicUrl, String name, String birthday, int sex, String account, String mobile, String email, Long deptId, Long postId, int status, int station_nature_id);

        void getEmpById(Long userId);

        void uploadAvatar(String path);

        void getAllJobNature();

        void bindWechat(String code);

        void unbindWechat();
    }
}
