/*
 * Builds one Retrofit instance for the base URL in AppConstants and turns it into the app's API
 * service interfaces. Retrofit is singleton-scoped, so every API provider receives the same
 * instance. The API providers are unscoped, so each injection calls retrofit.create again and gets
 * a new proxy backed by that shared client.
 */
package com.velderen.soft.vlearn.di.module;

import com.velderen.soft.httplibrary.http.RetrofitHelper;
import com.velderen.soft.vlearn.api.employee.EmployeeApi;
import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;
import com.velderen.soft.vlearn.api.face.FaceApi;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.api.login.LoginApi;
import com.velderen.soft.vlearn.api.message.MessageApi;
import com.velderen.soft.vlearn.api.notic.NoticeApi;
import com.velderen.soft.vlearn.api.path.PathApi;
import com.velderen.soft.vlearn.api.rank.RankApi;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.api.upload.UploadApi;
import com.velderen.soft.vlearn.api.work.WorkApi;
import com.velderen.soft.vlearn.common.base.BaseApplication;
import com.velderen.soft.vlearn.common.base.config.AppConstants;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class HttpModule {

    /**
     * The URL is read once, when the first dependent asks for Retrofit, and the application is
     * passed on to RetrofitHelper for building the client.
     */
    @Singleton
    @Provides
    Retrofit provideRetrofit(BaseApplication application) {
        String baseUrl = AppConstants.APP_URL;
        return RetrofitHelper.getRetrofit(application,baseUrl);
    }

    /**
     * Retrofit.create returns a dynamic proxy whose calls follow the annotations on EmployeeApi.
     * It throws IllegalArgumentException if the class given is not an interface.
     */
    @Provides
    EmployeeApi provideEmployeeApi(Retrofit retrofit){
        return retrofit.create(EmployeeApi.class);
    }

    @Provides
    FaceApi provideFaceApi(Retrofit retrofit){
        return retrofit.create(FaceApi.class);
    }

    @Provides
    LoginApi provideLoginApi(Retrofit retrofit){
        return retrofit.create(LoginApi.class);
    }

    @Provides
    EvaluationApi provideEvaluation(Retrofit retrofit){
        return retrofit.create(EvaluationApi.class);
    }
    @Provides
    KnowledgeApi provideKnowledge(Retrofit retrofit){
        return retrofit.create(KnowledgeApi.class);
    }
    @Provides
    WorkApi provideWorkApi(Retrofit retrofit){
        return retrofit.create(WorkApi.class);
    }
    @Provides
    TrainApi provideTrainApi(Retrofit retrofit){
        return retrofit.create(TrainApi.class);
    }

    @Provides
    UploadApi provideUploadApi(Retrofit retrofit){
        return retrofit.create(UploadApi.class);
    }

    @Provides
    NoticeApi provideNoticeApi(Retrofit retrofit){
        return retrofit.create(NoticeApi.class);
    }

    @Provides
    RankApi provideRankApi(Retrofit retrofit){
        return retrofit.create(RankApi.class);
    }

    @Provides
    MessageApi provideMessageApi(Retrofit retrofit){
        return retrofit.create(MessageApi.class);
    }
    /**
     * Any added API interface follows the same pattern: one unscoped provider that passes the
     * interface class to retrofit.create.
     */
    @Provides
    PathApi providePathApi(Retrofit retrofit){
        return retrofit.create(PathApi.class);
    }

}
