/*
 * Gives an EmpSelectFragment its presenter. It keeps a presenter provider, and injectMembers
 * passes the fragment and that provider to the shared MVPFragment helper, which sets the
 * fragment's presenter field.
 */
package com.velderen.soft.vlearn.ui.filter.employee;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmpSelectFragment_MembersInjector implements MembersInjector<EmpSelectFragment> {
	private final Provider<EmpSelectPresenter> mPresenterProvider;

	public EmpSelectFragment_MembersInjector(Provider<EmpSelectPresenter> mPresenterProvider) {
		// The provider must be non-null. The assert enforces that only when assertions are
		// enabled.
		assert mPresenterProvider != null;
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<EmpSelectFragment> create(Provider<EmpSelectPresenter> mPresenterProvider) {
		return new EmpSelectFragment_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(EmpSelectFragment instance) {
		// A null fragment throws NullPointerException before the helper is reached.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			MVPFragment_MembersInjector.<EmpSelectPresenter>injectMPresenter(instance, this.mPresenterProvider);
		}
	}
}
