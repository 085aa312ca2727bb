/*
 * Gives an AreaDeptFilterFragment its presenter. It holds a presenter provider, and injectMembers
 * passes the fragment and that provider to the shared MVPFragment injection helper, which sets the
 * fragment's presenter field.
 */
package com.velderen.soft.vlearn.ui.filter.area_dept;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaDeptFilterFragment_MembersInjector implements MembersInjector<AreaDeptFilterFragment> {
	private final Provider<AreaDeptFilterPresenter> mPresenterProvider;

	public AreaDeptFilterFragment_MembersInjector(Provider<AreaDeptFilterPresenter> mPresenterProvider) {
		// The provider must be non-null. The assert checks this only when assertions are enabled.
		assert mPresenterProvider != null;
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<AreaDeptFilterFragment> create(Provider<AreaDeptFilterPresenter> mPresenterProvider) {
		return new AreaDeptFilterFragment_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(AreaDeptFilterFragment instance) {
		// A null fragment fails at once with NullPointerException and never reaches the helper.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			MVPFragment_MembersInjector.<AreaDeptFilterPresenter>injectMPresenter(instance, this.mPresenterProvider);
		}
	}
}
