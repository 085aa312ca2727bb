/*
 * Declares the Dagger component that injects dependencies into the app's fragments. A caller
 * builds it with an AppComponent instance and a FragmentModule, then passes a fragment to the
 * inject overload that matches its class. Dagger fills that fragment's @Inject fields and methods
 * from FragmentModule bindings and from whatever AppComponent exposes. Bindings marked
 * @FragmentScope are created once per component instance and shared by every fragment injected
 * through that same instance. Unscoped bindings are made anew on each injection.
 */
package com.velderen.soft.vlearn.di.component;

import android.app.Activity;

import com.velderen.soft.vlearn.di.module.FragmentModule;
import com.velderen.soft.vlearn.di.scope.FragmentScope;
import com.velderen.soft.vlearn.ui.announcement.AnnouncementListFragment;
import com.velderen.soft.vlearn.ui.charts.bytime.ChartsOfTimeFragment;
import com.velderen.soft.vlearn.ui.employee.dynamic.EmpDynamicFragment;
import com.velderen.soft.vlearn.ui.employee.manage.EmpManageFragment;
import com.velderen.soft.vlearn.ui.employee.newcreate.CreateEmployeeFragment;
import com.velderen.soft.vlearn.ui.employee.newleave.NewOrLeaveFragment;
import com.velderen.soft.vlearn.ui.evaluation.exam.ExamListFragment;
import com.velderen.soft.vlearn.ui.evaluation.manage.ExamManageListFragment;
import com.velderen.soft.vlearn.ui.evaluation.record.ExamRecordFragment;
import com.velderen.soft.vlearn.ui.evaluation.statistics.NotPassedFragment;
import com.velderen.soft.vlearn.ui.evaluation.statistics.PassedFragment;
import com.velderen.soft.vlearn.ui.evaluation.statistics.StatisticsFragment;
import com.velderen.soft.vlearn.ui.face.upload.RecordFaceFragment;
import com.velderen.soft.vlearn.ui.face.verify.VerifyFaceFragment;
import com.velderen.soft.vlearn.ui.filter.area_dept.AreaDeptFilterFragment;
import com.velderen.soft.vlearn.ui.filter.employee.EmpSelectFragment;
import com.velderen.soft.vlearn.ui.knowledge.KnowledgeFragment;
import com.velderen.soft.vlearn.ui.knowledge.KnowledgeSearchResultFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.KnowledgeBusinessFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.KnowledgeFrameworkFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.dragrams.KnowledgeDiagramsFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgeexecrise.KnowledgeExerciseFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.knowledgenewest.KnowledgeNewestFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.KnowledgeDetailFragment;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.KnowledgeDetailFragment2;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.filecomment.FileCommentFragment;
import com.velderen.soft.vlearn.ui.knowledge.mycollect.QuestionCollectFragment;
import com.velderen.soft.vlearn.ui.knowledge.myfollow.MyFollowFragment;
import com.velderen.soft.vlearn.ui.knowledge.search_by_label.SearchByLabelFragment;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.SkillEvaluateFragment;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail.SkillDetailFragment;
import com.velderen.soft.vlearn.ui.login.LoginFragment;
import com.velderen.soft.vlearn.ui.mainpage.MainPageFragment;
import com.velderen.soft.vlearn.ui.message.contacts.ContactsFragment;
import com.velderen.soft.vlearn.ui.message.group.GroupFragment;
import com.velderen.soft.vlearn.ui.message.group.create.CreateGroupFragment;
import com.velderen.soft.vlearn.ui.message.group.delete.DeleteMemberFragment;
import com.velderen.soft.vlearn.ui.message.group.detail.GroupDetailFragment;
import com.velderen.soft.vlearn.ui.message.group.detail.showall.AllMemberFragment;
import com.velderen.soft.vlearn.ui.message.group.member.MemberDetailFragment;
import com.velderen.soft.vlearn.ui.message.group.setting.ChangeGroupNameFragment;
import com.velderen.soft.vlearn.ui.message.personal.setting.PersonalSettingFragment;
import com.velderen.soft.vlearn.ui.mine.errornote.ErrorNoteFragment;
import com.velderen.soft.vlearn.ui.mine.share.MyShareFragment;
import com.velderen.soft.vlearn.ui.search.SearchFragment;
import com.velderen.soft.vlearn.ui.setting.SettingFragment;
import com.velderen.soft.vlearn.ui.setting.modifypass.ModifyPassFragment;
import com.velderen.soft.vlearn.ui.splash.SplashFragment;
import com.velderen.soft.vlearn.ui.stupath.studypath.StudyPathFragment;
import com.velderen.soft.vlearn.ui.test.evaluate.EvaluateFragment;
import com.velderen.soft.vlearn.ui.test.execrise.ExerciseDetailFragment;
import com.velderen.soft.vlearn.ui.test.result.fragment.EvaluateAnalysisFragment;
import com.velderen.soft.vlearn.ui.test.result.fragment.EvaluateResultFragment;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromcatalog.AddCatalogFragment;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.AddFileFragment;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.selectCatalog.SelectCatalogFragment;
import com.velderen.soft.vlearn.ui.train.addmodule.AddModuleFragment;
import com.velderen.soft.vlearn.ui.train.arrange.ArrangeTrainListFragment;
import com.velderen.soft.vlearn.ui.train.arrange.arrangeforselect.ArrangeTrainSelectFragment;
import com.velderen.soft.vlearn.ui.train.employeedetail.TrainEmployeeDetailFragment;
import com.velderen.soft.vlearn.ui.train.push.offline.TrainPushOfflineFragment;
import com.velderen.soft.vlearn.ui.train.push.online.TrainPushFragment;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.offline.PushTrainOfflineDetailFragment;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.online.PushTrainDetailFragment;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailFragment;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.offline.StationTrainOfflineFragment;
import com.velderen.soft.vlearn.ui.train.tain.PostTrainListFragment;
import com.velderen.soft.vlearn.ui.train.traindetail.TrainDetailFragment;
import com.velderen.soft.vlearn.ui.voice.registerVoice.RegisterVoiceFragment;
import com.velderen.soft.vlearn.ui.voice.verifyVoice.VerifyVoiceFragment;
import com.velderen.soft.vlearn.ui.work.arrange.ArrangeWorkListFragment;
import com.velderen.soft.vlearn.ui.work.mywork.MyWorkListFragment;
import com.velderen.soft.vlearn.ui.work.myworkdetail.MyWorkDetailFragment;
import com.velderen.soft.vlearn.ui.work.publish.WorkPublishFragment;
import com.velderen.soft.vlearn.ui.work.publish.addsummary.WorkSummaryFragment;
import com.velderen.soft.vlearn.ui.work.publish.publishdetail.WorkPublishDetailFragment;
import com.velderen.soft.vlearn.ui.work.workcomment.WorkCommentFragment;
import com.velderen.soft.vlearn.ui.work.workdetail.WorkDetailFragment;

import dagger.Component;

/**
 * The component can use only the bindings that AppComponent exposes through provision methods, not
 * everything bound inside it. If a fragment needs a dependency that is neither there nor in
 * FragmentModule, the build fails. Dagger also rejects a dependent component that has the same
 * scope as its dependency, so FragmentScope must stay distinct from any scope on AppComponent.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    /**
     * Exposes the Activity binding to code holding this component and to any component that
     * depends on it. Dagger must find that binding in FragmentModule or among AppComponent's
     * provision methods, since nothing declared here creates it.
     */
    Activity getActivity();
    void inject(AnnouncementListFragment fragment);
    void inject(ChartsOfTimeFragment fragment);
    void inject(EmpDynamicFragment fragment);
    void inject(EmpManageFragment fragment);
    void inject(CreateEmployeeFragment fragment);
    void inject(NewOrLeaveFragment fragment);
    void inject(ExamListFragment fragment);
    void inject(ExamManageListFragment fragment);
    void inject(ExamRecordFragment fragment);
    void inject(NotPassedFragment fragment);
    void inject(PassedFragment fragment);
    void inject(StatisticsFragment fragment);

    void inject(RecordFaceFragment fragment);
    void inject(VerifyFaceFragment fragment);

    void inject(AreaDeptFilterFragment fragment);

    void inject(EmpSelectFragment fragment);

    void inject(KnowledgeFragment fragment);
    void inject(KnowledgeSearchResultFragment fragment);
    void inject(KnowledgeBusinessFragment fragment);
    void inject(KnowledgeFrameworkFragment fragment);
     void inject(KnowledgeDiagramsFragment fragment);
    void inject(KnowledgeExerciseFragment fragment);
    void inject(KnowledgeNewestFragment fragment);
    /**
     * Overloads are matched on the most specific static type, so each of these two detail classes
     * has its own members injected only through its own overload.
     */
    void inject(KnowledgeDetailFragment2 fragment);
    void inject(KnowledgeDetailFragment fragment);
    void inject(FileCommentFragment  fragment);

    void inject(QuestionCollectFragment  fragment);
    void inject(MyFollowFragment  fragment);
    void inject(SearchByLabelFragment  fragment);

    void inject(SkillEvaluateFragment  fragment);
    void inject(SkillDetailFragment  fragment);

    /**
     * Injected members stay null until this call runs, so a fragment must make the call before it
     * first reads them. A second call repeats the injection and replaces each field, and unscoped
     * bindings then yield new instances.
     */
    void inject(LoginFragment  fragment);

    void inject(MainPageFragment  fragment);

    void inject(ContactsFragment  fragment);
    //组群
    void inject(GroupFragment  fragment);
    //创建组群
    void inject(CreateGroupFragment  fragment);
    //删除群成员
    void inject(DeleteMemberFragment  fragment);
    //组群详情
    void inject(GroupDetailFragment  fragment);
    //更多群成员
    void inject(AllMemberFragment  fragment);
    //群成员详情
    void inject(MemberDetailFragment  fragment);
    //修改群名称
    void inject(ChangeGroupNameFragment  fragment);
    //会话设置
    void inject(PersonalSettingFragment  fragment);
    //错题
    void inject(ErrorNoteFragment  fragment);
    //我的分享
    void inject(MyShareFragment  fragment);

    void inject(SearchFragment  fragment);

    void inject(SettingFragment  fragment);
    void inject(ModifyPassFragment  fragment);
    void inject(SplashFragment  fragment);

    void inject(StudyPathFragment  fragment);

    void inject(EvaluateFragment  fragment);
    void inject(ExerciseDetailFragment  fragment);
    void inject(EvaluateAnalysisFragment  fragment);
    void inject(EvaluateResultFragment  fragment);

    void inject(AddCatalogFragment  fragment);
    void inject(AddFileFragment  fragment);
    void inject(SelectCatalogFragment  fragment);

    /**
     * A new fragment class needs a new overload here. Without one, a call with the new type either
     * fails to compile or binds to a supertype's overload and skips the new class's own fields.
     */
    void inject(AddModuleFragment  fragment);
    void inject(ArrangeTrainListFragment  fragment);
    void inject(ArrangeTrainSelectFragment  fragment);
    void inject(TrainEmployeeDetailFragment  fragment);
    void inject(TrainPushOfflineFragment  fragment);
    void inject(TrainPushFragment  fragment);
    void inject(PushTrainOfflineDetailFragment  fragment);
    void inject(PushTrainDetailFragment  fragment);
    void inject(StationTrainDetailFragment  fragment);
    void inject(StationTrainOfflineFragment  fragment);
    void inject(PostTrainListFragment  fragment);
    void inject(TrainDetailFragment  fragment);

    void inject(RegisterVoiceFragment  fragment);
    void inject(VerifyVoiceFragment  fragment);
    //作业
    void inject(ArrangeWorkListFragment  fragment);
    void inject(MyWorkListFragment  fragment);
    void inject(MyWorkDetailFragment  fragment);
    void inject(WorkPublishFragment  fragment);
    void inject(WorkSummaryFragment  fragment);
    void inject(WorkPublishDetailFragment  fragment);
    void inject(WorkCommentFragment  fragment);
    /**
     * Dagger also accepts an overload that returns the fragment type so the call can be chained;
     * every overload here returns void instead.
     */
    void inject(WorkDetailFragment  fragment);

}
