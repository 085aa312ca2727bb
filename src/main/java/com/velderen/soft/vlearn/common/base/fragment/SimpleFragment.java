package com.velderen.soft.vlearn.common.base.fragment;

/**
 * 没有 Presenter 的 Fragment
 */
public abstract class SimpleFragment extends BaseFragment {
}
