/*
 * Connects EmpSelectFragment's annotated fields and handlers to its views. The constructor finds
 * each required view, assigns it to the fragment, attaches click, editor-action and text-change
 * listeners that call the fragment's methods, and loads two string resources. unbind undoes this
 * once, clearing the view fields and detaching the listeners. The retained view and watcher fields
 * let it remove exactly what was attached.
 */
package com.velderen.soft.vlearn.ui.filter.employee;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderen.soft.vlearn.R;

public class EmpSelectFragment_ViewBinding implements Unbinder {
	private EmpSelectFragment target;

	/**
	 * The search box and its watcher are kept because removing a TextWatcher needs the same
	 * instance that was added.
	 */
	private View view2131755362;
	private TextWatcher view2131755362TextWatcher;
	private View view2131755361;

	@UiThread
	public EmpSelectFragment_ViewBinding(final EmpSelectFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws, naming the field, when the layout lacks the id, so a missing
		// view fails at bind time.
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
		view = Utils.findRequiredView(source, R.id.tv_condition, "field 'mTvCondition' and method 'onChangeCondition'");
		target.mTvCondition = Utils.castView(view, R.id.tv_condition, "field 'mTvCondition'", TextView.class);
		view2131755361 = view;
		// A debouncing listener is used, so rapid repeat clicks are filtered before
		// onChangeCondition is called.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onChangeCondition();
			}
		});
		// This one view feeds two handlers: editor actions go to onSearchEmp, and each text change
		// goes to onSearchContentChange.
		view = Utils.findRequiredView(source, R.id.edit_search_name, "field 'mEtSearchName', method 'onSearchEmp', and method 'onSearchContentChange'");
		target.mEtSearchName = Utils.castView(view, R.id.edit_search_name, "field 'mEtSearchName'", EditText.class);
		view2131755362 = view;
		((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
				return target.onSearchEmp(p0, p1, p2);
			}
		});
		view2131755362TextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
				// Only onTextChanged forwards to the fragment. The before and after callbacks do
				// nothing.
				target.onSearchContentChange(p0);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
		((TextView) view).addTextChangedListener(view2131755362TextWatcher);
		target.mExpandEmpSelect = Utils.findRequiredViewAsType(source, R.id.expand_emp_select, "field 'mExpandEmpSelect'", ExpandableListView.class);
		Context context = source.getContext();
		Resources res = context.getResources();
		// The strings are read from the view's context resources, filling the fragment's
		// BindString fields.
		target.DEPT = res.getString(R.string.dept);
		target.EMP = res.getString(R.string.employee);
	}

	@Override
	@CallSuper
	public void unbind() {
		EmpSelectFragment target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbar = null;
		target.mToolbarDivider = null;
		target.mTvCondition = null;
		target.mEtSearchName = null;
		target.mExpandEmpSelect = null;

		// Detaches each listener added in the constructor, so the views no longer call into the
		// fragment once it is unbound.
		view2131755361.setOnClickListener(null);
		view2131755361 = null;
		((TextView) view2131755362).setOnEditorActionListener(null);
		((TextView) view2131755362).removeTextChangedListener(view2131755362TextWatcher);
		view2131755362TextWatcher = null;
		view2131755362 = null;
	}
}
