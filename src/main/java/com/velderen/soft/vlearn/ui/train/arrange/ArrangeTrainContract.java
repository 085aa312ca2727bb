/*
 * Declares the presenter and view contracts for the arranged-training list: the presenter loads
 * pages by training-type code, and the view replaces or appends rows.
 */
package com.velderen.soft.vlearn.ui.train.arrange;

import com.velderen.soft.vlearn.api.train.ArrangeTrainBean;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;

import java.util.List;

public class ArrangeTrainContract {
	interface Presenter extends BasePresenter<View> {
		void getArrangeList(boolean isRefresh, int code);
	}

	interface View extends RefreshView {
		void setListContent(List<ArrangeTrainBean> itemBeanList, boolean isRefresh);
	}
}
