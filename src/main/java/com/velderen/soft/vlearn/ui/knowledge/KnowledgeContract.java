/*
 * Pairs the knowledge list screen's view and presenter. The presenter loads pages by type and
 * keyword and toggles follow state by id. The view, which also handles refresh, receives each
 * page, the follow result for a list position, and summary statistics.
 */
package com.velderen.soft.vlearn.ui.knowledge;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;
import com.velderen.soft.vlearn.ui.knowledge.adapter.KnowledgeItem;

import java.util.List;

public interface KnowledgeContract {

  interface View extends RefreshView {

    void setList(List<KnowledgeItem> list,boolean isRefresh);

    void getIsFollow(int position,boolean isFollow);

    void showInformation(KnowledgeSkillItem skillItem);

  }

  interface Presenter extends BasePresenter<View> {

    void getKnowledgeList(String type, String keyword,boolean isRefresh);

    void setFollow(int id,int position);
  }

}
