/*
 * Drives the employee screens through the phone helper and checks both what they show and the rows
 * of the backend Store. Some rows are changed before login to seed avatars or a WeChat binding,
 * and rows are read after each action to see what was saved. openManage logs in as the manager and
 * opens the management list; fillNew leaves the create screen with every field chosen. A delete is
 * checked as job_status turning 0 while the row stays.
 */
package com.velderen.soft.vlearn.ui.employee;

import com.velderen.soft.vlearn.common.widget.input.InputItem;
import com.velderen.soft.vlearn.host.AppTest;
import com.velderen.soft.vlearn.ui.employee.newcreate.CreateEmployeeActivity;

import org.junit.Test;

import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Employee management: the list, search, create, edit, delete; and the refusals on the way. */
public class EmployeeManageTest extends AppTest {

    /**
     * The row of the company's employees table whose name matches.
     */
    private static Map<String, Object> employee(String name) {
        return Store.find(Store.table("company", "employees"), "name", name);
    }

    private void openManage() {
        loginAs(MANAGER);
        phone.tap("员工");
        phone.tap("员工管理");
    }

    /**
     * Focus is taken before setting the text, and the looper is idled afterwards, so whatever the
     * screen runs on that change has finished before the next step.
     */
    private void typeInto(String inputItem, String text) {
        android.widget.EditText field = ((InputItem) phone.find(inputItem)).getEditText();
        field.requestFocus();
        field.setText(text);
        phone.idle();
    }

    /** A new employee's form filled in: 市场部, 市场专员, 女, 在岗. */
    private void fillNew(String name, String account) {
        phone.tap("fab_emp_manage_add");
        assertEquals(CreateEmployeeActivity.class, phone.top().getClass());
        typeInto("inp_name", name);
        phone.tap("inp_sex");
        phone.tap("女");
        // The sex picker applies its choice only on confirm.
        phone.tap("确定");
        typeInto("inp_account", account);
        phone.tap("inp_department");
        phone.tap("维德科技");
        phone.tap("市场部");
        // The department list is opened at its top entry, the department is picked, and the menu
        // action confirms it.
        phone.menu("完成");
        phone.tap("inp_job");
        phone.tap("市场专员");
        phone.tap("inp_job_status");
        phone.tap("在岗");
        phone.tap("确定");
    }

    @Test
    public void listSearchAndCreate() {
        openManage();
        assertTrue(phone.shows("杨洋"));
        assertFalse(phone.shows("郑强"));
        phone.tap("fly_emp_search");
        phone.type("et_search_real", "张");
        phone.enter("et_search_real");
        assertTrue(phone.shows("张伟"));
        assertFalse(phone.shows("杨洋"));
        // Clearing the search brings back the full list.
        phone.type("et_search_real", "");
        assertTrue(phone.shows("杨洋"));

        phone.tap("fab_emp_manage_add");
        phone.menu("创建");
        assertEquals("姓名不能为空", phone.lastToast());
        // Leaves the empty form without creating anything.
        phone.back();
        fillNew("钱多多", "13800000099");
        phone.menu("创建");
        assertEquals("创建成功", phone.lastToast());
        assertEquals(EmployeeActivity.class, phone.top().getClass());
        assertTrue(phone.shows("钱多多"));
        Map<String, Object> made = employee("钱多多");
        assertEquals("13800000099", made.get("login_name"));
        // The saved codes for fillNew's choices: department 3, sex 1, station status 1.
        assertEquals(3L, ((Number) made.get("dept_id")).longValue());
        assertEquals(1, ((Number) made.get("sex")).intValue());
        assertEquals(1, ((Number) made.get("station_status")).intValue());

        // one department and those under it; a search stays within it
        phone.menu("筛选");
        phone.tap("维德科技");
        // its box, not its row (a row opens the departments under it)
        phone.tap("ckbx_area#1");
        phone.menu("完成");
        assertTrue(phone.shows("李明"));
        assertTrue(phone.shows("陈静"));
        assertFalse(phone.shows("杨洋"));
        assertFalse(phone.shows("钱多多"));
        // A search inside the filter finds nobody outside the chosen departments, even a name that
        // exists elsewhere.
        phone.type("et_search_real", "杨");
        phone.enter("et_search_real");
        assertFalse(phone.shows("杨洋"));
        assertFalse(phone.shows("李明"));
    }

    @Test
    public void editAndDelete() {
        // Avatars are seeded before login so the test can show that an edit keeps them.
        employee("王经理").put("head_pic_url", "avatar/wang.png");
        employee("杨洋").put("head_pic_url", "avatar/yang.png");
        openManage();
        phone.tap("杨洋");
        assertTrue(phone.shows("员工详情"));
        assertTrue(phone.shows("市场专员"));
        phone.menu("编辑");
        assertTrue(phone.shows("修改员工"));
        typeInto("inp_email", "yang@velderen.example");
        phone.tap("inp_job");
        phone.tap("销售经理");
        phone.menu("完成");
        assertEquals("修改成功", phone.lastToast());
        assertEquals("yang@velderen.example", employee("杨洋").get("email"));
        assertEquals("avatar/yang.png", employee("杨洋").get("head_pic_url"));
        assertEquals(EmployeeActivity.class, phone.top().getClass());
        // The post label is read from the same list row as the name.
        android.view.View row = (android.view.View) phone.find("杨洋").getParent();
        assertEquals("销售经理", ((android.widget.TextView) row.findViewById(com.velderen.soft.vlearn.R.id.tv_emp_post)).getText().toString());

        phone.menu("编辑");
        phone.tap("赵磊");
        phone.tap("tv_del_account");
        assertEquals("删除成功", phone.lastToast());
        assertFalse(phone.shows("赵磊"));
        // Deleted employees stay in the table with job_status 0, while the edited one remains 1.
        assertEquals(0, ((Number) employee("赵磊").get("job_status")).intValue());
        assertEquals(1, ((Number) employee("杨洋").get("job_status")).intValue());
    }

    /** The WeChat binding shown in the details goes with them into the edit form. */
    @Test
    public void editFormKeepsTheWechatBinding() {
        employee("杨洋").put("weixin_open_id", "wx-yang");
        openManage();
        phone.tap("杨洋");
        assertTrue(phone.shows("已绑定"));
        phone.menu("编辑");
        assertTrue(phone.shows("修改员工"));
        assertTrue(phone.shows("已绑定"));
    }

    /** The form's checks, the backend's refusal of a taken account, and of a batch that holds oneself. */
    @Test
    public void refusals() {
        openManage();
        // An eleven-character name is over the limit of 10.
        fillNew("钱多多多多多多多多多多", "13800000002");
        phone.menu("创建");
        assertEquals("姓名长度超过10位", phone.lastToast());
        typeInto("inp_name", "钱多多");
        typeInto("inp_contact", "12345");
        phone.menu("创建");
        assertEquals("请输入正确的手机号码", phone.lastToast());
        // With an empty contact the form passes its checks, and the backend refuses the account
        // because it already holds it.
        typeInto("inp_contact", "");
        phone.menu("创建");
        assertEquals("账号已存在", phone.lastToast());
        assertEquals(CreateEmployeeActivity.class, phone.top().getClass());
        phone.back();

        phone.menu("编辑");
        // Select all includes the logged-in manager, so the backend refuses the whole batch and
        // nobody's status changes.
        phone.tap("lly_sel_all");
        phone.tap("tv_del_account");
        assertEquals("删除失败", phone.lastToast());
        assertTrue(phone.shows("赵磊"));
        assertEquals(1, ((Number) employee("赵磊").get("job_status")).intValue());
    }
}
