/*
 * Exercises the generated greenDAO tables on a Robolectric SQLite database named "user_1". setUp
 * inserts two departments, one the parent of the other, and three employees, then clears the
 * session cache so each test reads rows back from the database. The tests cover the
 * department-to-employees relation, a join on dept_id filtered by name, IN and LIKE conditions,
 * updates that persist, queries and deletes of group members, and the rx wrappers blocked on for
 * their result.
 */
package com.velderen.soft.vlearn.model;

import android.app.Application;

import com.velderen.soft.vlearn.model.db.DeptEntity;
import com.velderen.soft.vlearn.model.db.DeptEntityDao;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;
import com.velderen.soft.vlearn.model.message.DaoMaster;
import com.velderen.soft.vlearn.model.message.DaoSession;
import com.velderen.soft.vlearn.model.message.GroupItem;
import com.velderen.soft.vlearn.model.message.GroupMember;
import com.velderen.soft.vlearn.model.message.GroupMemberDao;

import org.greenrobot.greendao.query.QueryBuilder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 本地表: 部门与员工(部门的 emps), 群组与群成员, 按代码里用到的查询
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalTablesTest {

    /**
     * A new session for each test, made in setUp.
     */
    private DaoSession mSession;

    @Before
    public void setUp() {
        mSession = new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "user_1")
                .getWritableDb()).newSession();
        // insertOrReplace lets setUp run again over rows with the same ids without a conflict.
        mSession.getDeptEntityDao().insertOrReplaceInTx(new DeptEntity(1L, 0L, "总部"), new DeptEntity(2L, 1L, "销售部"));
        mSession.getEmployeeEntityDao().insertOrReplaceInTx(emp(10L, 1L, "张三"), emp(11L, 2L, "李四"), emp(12L, 2L, "张五"));
        // Empties the identity scope so later loads build new entities from the stored rows
        // instead of returning the objects just inserted.
        mSession.clear();
    }

    private static EmployeeEntity emp(Long id, Long deptId, String name) {
        EmployeeEntity emp = new EmployeeEntity();
        emp.setId(id);
        emp.setDept_id(deptId);
        emp.setName(name);
        return emp;
    }

    private static List<String> names(List<EmployeeEntity> emps) {
        List<String> names = new ArrayList<>();
        for (EmployeeEntity emp : emps) {
            names.add(emp.getName());
        }
        return names;
    }

    @Test
    public void deptsHoldTheirEmployeesAndJoinByName() {
        DeptEntityDao deptDao = mSession.getDeptEntityDao();
        DeptEntity sales = deptDao.load(2L);
        assertEquals(Long.valueOf(1L), sales.getPId());
        // Only the two employees with dept_id 2 appear; the one in department 1 is not in the
        // relation.
        assertEquals(Arrays.asList("李四", "张五"), names(sales.getEmps()));

        // 按员工姓名找部门 (通讯录搜索)
        QueryBuilder<DeptEntity> qb = deptDao.queryBuilder().distinct();
        // Departments are joined to employees whose dept_id equals the department's key. The name
        // filter matches employees 10 (department 1) and 12 (department 2), so both departments
        // come back; distinct keeps a department with several matches from repeating.
        qb.join(EmployeeEntity.class, EmployeeEntityDao.Properties.Dept_id)
                .where(EmployeeEntityDao.Properties.Name.like("%张%"));
        // rx().list() emits the result list once; toBlocking().first() waits for that emission.
        List<DeptEntity> depts = qb.rx().list().toBlocking().first();
        assertEquals(2, depts.size());

        // The IN condition keeps both departments and the LIKE narrows them to one, which unique
        // returns.
        assertEquals("销售部", deptDao.queryBuilder()
                .where(DeptEntityDao.Properties.Id.in(Arrays.asList(1L, 2L)), DeptEntityDao.Properties.Text.like("%销售%"))
                .unique().getText());

        EmployeeEntityDao empDao = mSession.getEmployeeEntityDao();
        EmployeeEntity checked = empDao.queryBuilder().where(EmployeeEntityDao.Properties.Id.in(Arrays.asList(12L))).unique();
        checked.setIsChecked(true);
        empDao.update(checked);
        // Without this clear, load would hand back the cached object and the check would not prove
        // the flag was stored.
        mSession.clear();
        assertTrue(empDao.load(12L).getIsChecked());
    }

    @Test
    public void groupMembersByGroupUserAndName() {
        mSession.getGroupItemDao().insertOrReplace(new GroupItem(5L, "项目群", null, 10L, "张三"));
        GroupMemberDao memberDao = mSession.getGroupMemberDao();
        // Two members in group 5 (user 10 with manager flag 1, user 11) and one in group 6 who
        // shares user 11's name.
        memberDao.insertOrReplaceInTx(new GroupMember(1L, 5L, 10L, "张三", null, 1),
                new GroupMember(2L, 5L, 11L, "李四", null, 0), new GroupMember(3L, 6L, 11L, "李四", null, 0));

        List<GroupMember> mine = memberDao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(5L),
                GroupMemberDao.Properties.UserId.eq(10L)).rx().list().toBlocking().first();
        assertEquals(1, mine.get(0).getIsManager());
        // The group-6 member also matches the name, but the group condition leaves one row.
        assertEquals(1, memberDao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(5L),
                GroupMemberDao.Properties.Name.like("%李%")).list().size());

        // Removes every group-5 member except user 10, i.e. member 2, leaving member 1 and the
        // group-6 member: a count of 2.
        memberDao.deleteInTx(memberDao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(5L),
                GroupMemberDao.Properties.UserId.notEq(10L)).list());
        assertEquals(2, memberDao.count());

        // rx load blocked on for its single emission, then updated and reread after a cache clear.
        GroupItem group = mSession.getGroupItemDao().rx().load(5L).toBlocking().first();
        group.setName("新群名");
        mSession.getGroupItemDao().update(group);
        mSession.clear();
        assertEquals("新群名", mSession.getGroupItemDao().load(5L).getName());
    }
}
