/*
 * Hosts a two-step fragment flow in one of two modes, chosen by the TYPE_OPERATE extra: importing
 * knowledge-base files (IMPORT_DOC) or choosing a file catalog (SELECT_CATALOG). initView reads
 * the mode, titles the toolbar and adds AddCatalogFragment. replace swaps that fragment for
 * AddFileFragment or SelectCatalogFragment, depending on the mode, and pushes the change onto the
 * back stack. back and onBackPressed pop that stack before the activity itself is allowed to
 * close.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.activity.BaseActivity;
import com.velderen.soft.vlearn.enums.ActivityTransition;
import com.velderen.soft.vlearn.ui.file.model.FileData;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromcatalog.AddCatalogFragment;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromcatalog.CatalogItem;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.AddFileFragment;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.CatalogFileItem;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.selectCatalog.SelectCatalogFragment;

import java.io.Serializable;
import java.util.List;

public class AddCatalogActivity extends BaseActivity {

    public static final String FILE_DATA = "file_path";
    public static final String TYPE_OPERATE = "type_operate";//1.导入文件；2.选择文件分类
    public static final String LIB_FILE_LIST = "FILE_LISE";//从知识库选择的选中文件列表
    public static final String CATALOG_RESULT = "select_catalog_result";
    public static final String LIB_RESULT = "select_lib_result";
    /**
     * initView and replace compare the mode against the literal 1, not these constants, so these
     * values must stay 1 and 2.
     */
    public static final int IMPORT_DOC = 1;//导入文件
    public static final int SELECT_CATALOG = 2;//选择文件分类


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    Unbinder unbinder;


    /**
     * Set once in initView. replace reads it to choose the second fragment.
     */
    int mOperateType;
    public FileData mFileData;

    /**
     * The cast throws ClassCastException if the runtime list class does not implement
     * Serializable.
     */
    public static Intent getIntent(Context context, List<CatalogFileItem.FileDetailItem> items) {
        Intent intent = new Intent(context, AddCatalogActivity.class);
        intent.putExtra(LIB_FILE_LIST, (Serializable) items);
        intent.putExtra(TYPE_OPERATE, IMPORT_DOC);//导入文档
        return intent;
    }

    public static Intent getIntent2SelectCatalog(Context context, FileData filePath) {
        Intent intent = new Intent();
        intent.putExtra(TYPE_OPERATE, SELECT_CATALOG);
        intent.putExtra(FILE_DATA, (Parcelable) filePath);
        intent.setClass(context, AddCatalogActivity.class);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_catalog_common);
        unbinder = ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // The default is 1, so an intent without TYPE_OPERATE opens in import mode, and any value
        // other than 1 takes the catalog branch.
        mOperateType = getIntent().getIntExtra(TYPE_OPERATE, 1);
        if (mOperateType == 1) {
            setToolBar(mToolbar, "从知识库导入");
        } else {
            setToolBar(mToolbar, "选择文件分类");
            mFileData = (FileData) getIntent().getSerializableExtra(FILE_DATA);
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragmentContainer, AddCatalogFragment.newInstance(), AddCatalogFragment.TAG);
        transaction.commit();
        // Running the transaction immediately means AddCatalogFragment is attached by the time
        // onCreate returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    public void replace(CatalogItem item) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The four animations are enter and exit for the push, then popEnter and popExit for when
        // the user goes back.
        transaction.setCustomAnimations(ActivityTransition.RIGHT_TO_LEFT.inAnimId, ActivityTransition.RIGHT_TO_LEFT.outAnimId,
                ActivityTransition.LEFT_TO_RIGHT.inAnimId, ActivityTransition.LEFT_TO_RIGHT.outAnimId);
        if (mOperateType == 1) {
            transaction.replace(R.id.fragmentContainer, AddFileFragment.newInstance(item.getId()), AddFileFragment.TAG);
        } else {
            transaction.replace(R.id.fragmentContainer, SelectCatalogFragment.newInstance(item), SelectCatalogFragment.TAG);
        }
        // This back-stack entry is what lets back restore AddCatalogFragment; without it, back
        // would find a count of zero and the activity would close.
        transaction.addToBackStack(AddCatalogFragment.TAG);
        transaction.commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    //判断是否还有fragment处于栈中
    //有：弹出相应的fragment并返回true
    //没有：返回false
    public boolean back() {
        boolean flag = true;
        // For example, after one replace the count is 1, so the entry is popped and true is
        // returned. At 0, false is returned.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            flag = false;
        }
        return flag;
    }

    //系统返回键返回
    @Override
    public void onBackPressed() {
        // Only when nothing is left to pop does the default handling run, which closes the
        // activity.
        if (!back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding made in onCreate.
        unbinder.unbind();
    }
}
