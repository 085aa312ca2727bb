/*
 * Resolves a chat user id into display info for the RongIM kit: the id is parsed as a numeric row
 * id, the employee row is loaded through the injected DAO, and a UserInfo is built from its name
 * and an IMContactSetting portrait.
 */
package com.velderen.soft.vlearn.ui.message.provider;

import com.velderen.soft.vlearn.common.base.message.IMContactSetting;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class ContractInfoProvider implements RongIM.UserInfoProvider {


    EmployeeEntityDao mDao;

    public ContractInfoProvider(EmployeeEntityDao dao) {
        mDao = dao;
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        try {
            Long did = Long.parseLong(userId);
            // An id of 0 returns null, and any exception, such as a non-numeric id, is printed and
            // also yields null.
            if (did != 0) {
                EmployeeEntity employeeEntity = mDao.loadByRowId(did);

                return new UserInfo(userId, employeeEntity.getName(), IMContactSetting.getPortraits(employeeEntity.getId(), employeeEntity.getName(), employeeEntity.getHead_pic_url()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
