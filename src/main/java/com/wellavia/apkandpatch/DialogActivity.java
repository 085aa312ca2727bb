/*
 * Builds the app-update dialog from the launching intent and either installs an already downloaded
 * package or hands the download to Download2Service. The intent supplies the force flag, a
 * serialized UpdateAppInfoVo whose description fills the text view, the download URL and a
 * directory relative to external storage. Pressing OK hides the button row, shows the progress
 * area and binds the service. Once connected, the service calls back through NotifyUpdate with
 * progress on the main thread and calls isComplete when the download ends, which closes the
 * dialog. In forced mode the cancel and close controls are hidden and the back key is consumed.
 */
package com.wellavia.apkandpatch;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellavia.apkandpatch.http.UpdateAppInfoVo;
import com.wellavia.apkandpatch.server.Download2Service;
import com.wellavia.apkandpatch.utils.ApkUtils;

import java.io.File;

public class DialogActivity extends Activity implements View.OnClickListener, Download2Service.NotifyUpdate {

    /**
     * Keys of the launching intent's extras: DOWNLOADURL holds the URL, SDCARD a directory
     * appended to the external storage root, UPDATEDEC a serialized UpdateAppInfoVo.
     */
    public static final String DOWNLOADURL = "DOWNLOAD_URL";
    public static final String SDCARD = "SDCARD_DOWNLOAD";
    public static final String UPDATEDEC = "UPDATE_DEC";
    private static final String TAG = DialogActivity.class.getSimpleName();

    private DownloadConnection connection;
    /**
     * 是否强制更新，1 为强制更新
     */
    private Integer isForce = 0;
    private static int DOWNLOADTIMER = 5;


    private TextView mTvContent;
    private Button mBtnCannel;
    private Button mBtnOk;
    private ImageView mIvClose;
    private TextView mTvSpeed;
    private TextView mTvProgress;
    ProgressBar mPbProgress;
    private Button mBtnClose;
    private UpdateAppInfoVo info;
    private LinearLayout mLayoutButton;
    private RelativeLayout mLayoutProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to 0, and only the value 1 turns on forced mode.
            isForce = intent.getIntExtra("isForce",0);
        }
        // init must run first because initGetDonwloadDetail writes into mTvContent, which init
        // looks up.
        init();
        initGetDonwloadDetail();
    }

    private void init() {
        mTvContent = (TextView) findViewById(R.id.tv_update_msg);
        // Lets a long update description scroll inside the fixed-size dialog instead of being cut
        // off.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBtnCannel = (Button) findViewById(R.id.btn_cannel);
        mBtnCannel.setOnClickListener(this);
        mBtnOk = (Button) findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
        mIvClose = (ImageView) findViewById(R.id.btn_update_close);
        mIvClose.setOnClickListener(this);
        mTvSpeed = (TextView) findViewById(R.id.tv_speed);
        mTvProgress = (TextView) findViewById(R.id.tv_progress);
        mPbProgress = (ProgressBar) findViewById(R.id.pg_progress);
        mBtnClose = (Button) findViewById(R.id.btn_cannel);
        mBtnClose.setOnClickListener(this);
        mLayoutButton = (LinearLayout) findViewById(R.id.layoutp_button);
        mLayoutProgress = (RelativeLayout) findViewById(R.id.layout_progress);
        // In forced mode both dismiss controls are hidden so OK is the only way forward; the back
        // key is handled to match in onKeyDown.
        if (isForce==1) {
            mIvClose.setVisibility(View.GONE);
            mBtnCannel.setVisibility(View.GONE);
        } else {
            mIvClose.setVisibility(View.VISIBLE);
            mBtnCannel.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initGetDonwloadDetail() {
        // Expects the UPDATEDEC extra; without it info stays null and reading the description here
        // would throw.
        info = (UpdateAppInfoVo) getIntent().getSerializableExtra(UPDATEDEC);
        mTvContent.setText(info.getVersionDesc());

    }

    @Override
    protected void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sizes the window as a square of 75% of the shorter screen side, e.g. 1080x1920 gives
        // 810x810 in either orientation.
        if (dm.widthPixels > dm.heightPixels) {
            getWindow().setLayout((int) (dm.heightPixels * 0.75), (int) (dm.heightPixels * 0.75));
        } else {
            getWindow().setLayout((int) (dm.widthPixels * 0.75), (int) (dm.widthPixels * 0.75));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cannel) {
            finish();
        } else if (id == R.id.btn_ok) {
            // Swaps the button row for the progress area before binding, so the first progress
            // callback has a visible place to land.
            mLayoutProgress.setVisibility(View.VISIBLE);
            mLayoutButton.setVisibility(View.GONE);
            startDownloadService();
        } else if (id == R.id.btn_update_close) {
            finish();
        }
    }

    private void startDownloadService() {
        // A null or blank directory aborts with a toast and closes the dialog, since the file path
        // below is built from it.
        if (getIntent().getStringExtra(SDCARD)==null||getIntent().getStringExtra(SDCARD).trim().equals("")) {
            Toast.makeText(this, "安装路径为空！",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
//        check the file is exist or not
        String appName;
        // Falls back to "app" when the name or version is missing; otherwise name "MyApp" with
        // version "12" gives "MyApp_12".
        if (info==null||TextUtils.isEmpty(info.getAppName())||TextUtils.isEmpty(info.getVersionCode())){
            appName = "app";
        }else {
            appName = info.getAppName()+"_"+info.getVersionCode();
        }
        // Plain concatenation, so the SDCARD extra must start and end with a separator:
        // "/Download/" yields <root>/Download/MyApp_12.apk.
        final String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                +getIntent().getStringExtra(SDCARD)+appName+".apk";
        final File file = new File(filePath);
        // The service saves its download under the same directory with appName plus ".apk", so a
        // package already on disk is installed directly instead of being downloaded again.
        if(file.exists()){
            Log.e(TAG,"startDownloadService: ==>"+filePath);
            ApkUtils.installAPK(this,filePath);
            finish();
        }else {

            // Download2Service starts the download inside onBind, so binding alone starts the
            // transfer; the connection only wires up progress callbacks.
            connection = new DownloadConnection();
            Intent intent = new Intent(this, Download2Service.class);
            intent.putExtra(Download2Service.DOWNLOAD_URL, getIntent().getStringExtra(DOWNLOADURL));
            intent.putExtra(Download2Service.SDCARD, getIntent().getStringExtra(SDCARD));
            intent.putExtra(Download2Service.APP_NAME,appName);
            bindService(intent, connection, BIND_AUTO_CREATE);
        }
    }

    private class DownloadConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ((Download2Service.DownloadBinder) iBinder).getService().setUpdate(DialogActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void update(float progress, String speed, String precent) {//progress 100%
        mTvSpeed.setText(speed);
        mTvProgress.setText(precent);
        mPbProgress.setProgress((int) progress);
    }

    @Override
    public void isComplete() {
        // Called as soon as DownloadManager reports completion, before the service checks whether
        // it succeeded, so the dialog closes on failure too.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // For the back key, true is returned in forced mode so the key is consumed; otherwise
        // false is returned without calling the superclass.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            if (isForce==1){
                handled = true;
            }else {
                handled = false;
            }
        }else {
            handled = super.onKeyDown(keyCode,event);
        }
        return handled;
    }
}
