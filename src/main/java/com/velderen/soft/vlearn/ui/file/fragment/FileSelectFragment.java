/*
 * Entry page of file selection, offering two routes: picking images or browsing device storage.
 * Clicks are handed to the host activity, which must implement NavigateToFragmentListener. The
 * has_return flag from newInstance is read at init and passed on only to the storage browser.
 */
package com.velderen.soft.vlearn.ui.file.fragment;

import android.os.Bundle;
import android.view.View;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.fragment.SimpleFragment;
import com.velderen.soft.vlearn.ui.file.inter.NavigateToFragmentListener;
import com.velderen.soft.vlearn.ui.image.fragment.ImageSelectFragment;

/**
 * 文件选择首页: 选择图片或浏览手机存储
 */
public class FileSelectFragment extends SimpleFragment implements View.OnClickListener {

    public static final String TAG = FileSelectFragment.class.getSimpleName();
    private static final String HAS_RETURN = "has_return";

    private boolean mIsHasReturn;

    public static FileSelectFragment newInstance(boolean isHasReturn) {
        Bundle args = new Bundle();
        args.putBoolean(HAS_RETURN, isHasReturn);
        FileSelectFragment fragment = new FileSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_file_select;
    }

    @Override
    protected void initEventAndData() {
        mIsHasReturn = getArguments().getBoolean(HAS_RETURN);
        mView.findViewById(R.id.tv_file_image).setOnClickListener(this);
        mView.findViewById(R.id.tv_file_sdcard).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException if the host activity does not implement the
        // interface.
        NavigateToFragmentListener listener = (NavigateToFragmentListener) mActivity;
        switch (v.getId()) {
            case R.id.tv_file_image:
                // The image route gets a new fragment with no arguments, so the has_return flag
                // does not reach it.
                listener.navigateToFragment(new ImageSelectFragment(), ImageSelectFragment.TAG);
                break;
            case R.id.tv_file_sdcard:
                listener.navigateToFragment(SDCardFilesFragment.newInstance(mIsHasReturn), SDCardFilesFragment.TAG);
                break;
            default:
                break;
        }
    }
}
