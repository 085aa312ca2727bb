/*
 * Declares the Dagger component that joins AppModule, HttpModule, UserModule and DBModule into one
 * application-wide object graph. It hands out the application, the login manager and current user,
 * the database session and DAOs, a Retrofit client and the Retrofit-backed service interfaces.
 * Because it is marked @Singleton, scoped bindings from those modules exist once per built
 * component, so callers should build one component and keep reusing it.
 */
package com.velderen.soft.vlearn.di.component;

import com.velderen.soft.vlearn.api.employee.EmployeeApi;
import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;
import com.velderen.soft.vlearn.api.face.FaceApi;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.api.login.LoginApi;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.api.message.MessageApi;
import com.velderen.soft.vlearn.api.notic.NoticeApi;
import com.velderen.soft.vlearn.api.path.PathApi;
import com.velderen.soft.vlearn.api.rank.RankApi;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.api.upload.UploadApi;
import com.velderen.soft.vlearn.api.work.WorkApi;
import com.velderen.soft.vlearn.common.base.BaseApplication;
import com.velderen.soft.vlearn.di.module.AppModule;
import com.velderen.soft.vlearn.di.module.DBModule;
import com.velderen.soft.vlearn.di.module.HttpModule;
import com.velderen.soft.vlearn.di.module.UserModule;
import com.velderen.soft.vlearn.model.db.DeptEntityDao;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;
import com.velderen.soft.vlearn.model.message.DaoSession;
import com.velderen.soft.vlearn.model.message.GroupItemDao;
import com.velderen.soft.vlearn.model.message.GroupMemberDao;
import com.velderen.soft.vlearn.model.user.UserLoginManager;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * App的主要的Module的提供
 */
@Singleton
@Component(modules = {AppModule.class, HttpModule.class, UserModule.class, DBModule.class})
public interface AppComponent {

    BaseApplication getApplication();

    // Fills the injectable members of an application object the caller already has; it does not
    // create that object, so it is called with the caller's own instance after the component is
    // built.
    void inject(BaseApplication application);

    UserLoginManager getLoginManager();

    UserLoginInfo getCurrentLoginUser();

    // The four DAO getters below are all built from this session binding, so they share one
    // database session per component.
    DaoSession getDaoSession();

    EmployeeEntityDao getEmpDao();

    DeptEntityDao getDeptDao();

    GroupItemDao getGroupItemDao();

    GroupMemberDao getGroupMemberDao();

    // Every service interface getter after this one is created from this Retrofit binding.
    Retrofit getRetrofit();

    EmployeeApi getEmployeeApi();

    LoginApi getLoginApi();

    EvaluationApi getEvaluationApi();

    KnowledgeApi getKnowledgeApi();

    WorkApi getWorkApi();

    TrainApi getTrainApi();

    UploadApi getUploadApi();

    NoticeApi getNoticeApi();

    RankApi getRankApi();

    MessageApi getMessageApi();

    PathApi getPathApi();

    FaceApi getFaceApi();
}
