/*
 * Builds one greenDAO session over a database by setting up four entity DAOs the same way. For
 * each DAO the constructor clones the shared config from the map, sets up that copy's identity
 * scope with the given type, builds the DAO on the copy and this session, and registers it under
 * its entity class. clear() empties those four identity scopes so cached entities are dropped, and
 * the getters return the DAOs built once in the constructor.
 */
package com.velderen.soft.vlearn.model.message;

import com.velderen.soft.vlearn.model.db.DeptEntity;
import com.velderen.soft.vlearn.model.db.DeptEntityDao;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig groupItemDaoConfig;
    private final DaoConfig groupMemberDaoConfig;
    private final DaoConfig employeeEntityDaoConfig;
    private final DaoConfig deptEntityDaoConfig;

    private final GroupItemDao groupItemDao;
    private final GroupMemberDao groupMemberDao;
    private final EmployeeEntityDao employeeEntityDao;
    private final DeptEntityDao deptEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope instead of sharing the one held by the
        // map's config; the map must hold an entry for each of the four DAO classes, or get
        // returns null and clone throws NullPointerException.
        groupItemDaoConfig = daoConfigMap.get(GroupItemDao.class).clone();
        groupItemDaoConfig.initIdentityScope(type);

        groupMemberDaoConfig = daoConfigMap.get(GroupMemberDao.class).clone();
        groupMemberDaoConfig.initIdentityScope(type);

        employeeEntityDaoConfig = daoConfigMap.get(EmployeeEntityDao.class).clone();
        employeeEntityDaoConfig.initIdentityScope(type);

        deptEntityDaoConfig = daoConfigMap.get(DeptEntityDao.class).clone();
        deptEntityDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config's identity scope is set up, because each DAO
        // is constructed on its config.
        groupItemDao = new GroupItemDao(groupItemDaoConfig, this);
        groupMemberDao = new GroupMemberDao(groupMemberDaoConfig, this);
        employeeEntityDao = new EmployeeEntityDao(employeeEntityDaoConfig, this);
        deptEntityDao = new DeptEntityDao(deptEntityDaoConfig, this);

        // Registering maps each entity class to its DAO, so the base session's entity-typed
        // operations can find the right DAO.
        registerDao(GroupItem.class, groupItemDao);
        registerDao(GroupMember.class, groupMemberDao);
        registerDao(EmployeeEntity.class, employeeEntityDao);
        registerDao(DeptEntity.class, deptEntityDao);
    }

    /**
     * Only the identity-scope caches are emptied; stored rows are untouched.
     */
    public void clear() {
        groupItemDaoConfig.clearIdentityScope();
        groupMemberDaoConfig.clearIdentityScope();
        employeeEntityDaoConfig.clearIdentityScope();
        deptEntityDaoConfig.clearIdentityScope();
    }

    public GroupItemDao getGroupItemDao() {
        return groupItemDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
    }

    public EmployeeEntityDao getEmployeeEntityDao() {
        return employeeEntityDao;
    }

    public DeptEntityDao getDeptEntityDao() {
        return deptEntityDao;
    }
}
