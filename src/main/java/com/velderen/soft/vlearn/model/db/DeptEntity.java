package com.velderen.soft.vlearn.model.db;

import com.velderen.soft.vlearn.model.message.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "DEPT_ENTITY".
 * 部门, emps 为部门下的员工(EmployeeEntity.dept_id)
 */
public class DeptEntity {

    private Long id;
    private Long pId;
    private String text;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private List<EmployeeEntity> emps;

    public DeptEntity() {
    }

    public DeptEntity(Long id, Long pId, String text) {
        this.id = id;
        this.pId = pId;
        this.text = text;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPId() {
        return pId;
    }

    public void setPId(Long pId) {
        this.pId = pId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EmployeeEntity> getEmps() {
        if (emps == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EmployeeEntityDao targetDao = daoSession.getEmployeeEntityDao();
            List<EmployeeEntity> empsNew = targetDao._queryDeptEntity_Emps(id);
            synchronized (this) {
                if(emps == null) {
                    emps = empsNew;
                }
            }
        }
        return emps;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetEmps() {
        emps = null;
    }

}
