/*
 * Runs a voiceprint session against an IdentityVerifier in one of two modes, read from the
 * fragment arguments. After the engine reports init, verify mode shows a newly generated number
 * password, while register mode downloads a set of passwords and guides the user through five
 * recording rounds. The first press of the record button opens a session; every press starts a
 * PcmRecorder, whose buffers onRecordBuffer streams to the verifier, and releasing the button
 * stops writing. Result callbacks parse JSON, then either update the round display or finish the
 * activity with RESULT_OK, and they clear the two start flags so the next press opens a new
 * session.
 */
package com.velderen.soft.vlearn.ui.voice.verifyVoice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTouch;

import com.iflytek.cloud.IdentityListener;
import com.iflytek.cloud.IdentityResult;
import com.iflytek.cloud.IdentityVerifier;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.record.PcmRecorder;
import com.iflytek.cloud.util.VerifierUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.base.BaseApplication;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerifyVoiceFragment extends MVPFragment<VerifyVoicePresenter> implements VerifyVoiceContract.View,
        PcmRecorder.PcmRecordListener {
    /**
     * Sample rate passed to each new PcmRecorder.
     */
    private static final int SAMPLE_RATE=16000;
    /**
     * Created in initVoiceEngine and released in onDestroy. Every session, audio write and
     * password download goes through it.
     */
    private IdentityVerifier mIdVerifier;
    private int type;
    /**
     * Holds the downloaded passwords joined with dashes and is sent as ptxt during registration.
     * It is null while a download is pending.
     */
    private String mNumPwd; // 训练密码
    /**
     * Set only in verify mode after a successful init, and sent as ptxt with each verify buffer.
     */
    private String mVerifyNumPwd; // 验证密码
    /**
     * Replaced on each press. It is stopped on release, on completed registration and in
     * onDestroy.
     */
    private PcmRecorder mPcmRecorder;
    /**
     * Sent as pwdt both in the password download and with each audio write.
     */
    private static final int mPwdType=3;
    /**
     * Controls whether a press creates a recorder. It is cleared together with isStartWork when a
     * session ends or fails.
     */
    private boolean mCanStartWork;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.iv_main_title)
    ImageView ivMainTitle;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_pwd_text)
    TextView tvPwdText;
    @BindView(R.id.tv_training)
    TextView tvTraining;
    @BindView(R.id.ic_voice_state)
    ImageView icVoiceState;
    @BindView(R.id.bt_record)
    Button btRecord;
    /**
     * Round counters shown in tvTraining. Wherever the code sets them, leftTimes is 5 minus
     * nowTimes.
     */
    private int leftTimes;
    private int nowTimes;
    /**
     * One password per round. It is replaced by the split download result, so its length follows
     * the downloaded list.
     */
    private String[] pwdArray = new String[5];
    /**
     * True while a verifier session is open. The first press of a session sets it and calls
     * registerVoice or verifyVoice.
     */
    private boolean isStartWork;
    private String mobile;

    /**
     * Stores type and mobile in the fragment arguments under the activity's keys, where
     * getIntentData reads them back.
     */
    public static VerifyVoiceFragment newInstance(int type,String mobile){
        Bundle bundle=new Bundle();
        bundle.putInt(VerifyVoiceActivity.VERIFY_TYPE,type);
        bundle.putString(VerifyVoiceActivity.MOBILE,mobile);
        VerifyVoiceFragment fragment=new VerifyVoiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify_voice;
    }

    @Override
    protected void initEventAndData() {
        // onInit dismisses this dialog whether or not init succeeds.
        showLoadingDialog("初始化中");
        // Must run before the title and initVoiceEngine, because both branch on type.
        getIntentData();
        String title=type==VerifyVoiceActivity.TYPE_REGISTER?"声纹注册":"声纹识别";
        setToolBar(toolbar,title);
        initVoiceEngine();
    }

    @SuppressLint("SetTextI18n")
    private void initVoiceEngine() {
        mIdVerifier= IdentityVerifier.createVerifier(getActivity(), new InitListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onInit(int errorCode) {
                dismissLoadingDialog();
                // The container is made visible and the password set up only when onInit reports
                // code 0. On any other code the user only sees a toast.
                if(errorCode== 0){
                    Logger.e("info","引擎初始化成功");
                    llContainer.setVisibility(View.VISIBLE);
                    // Any type other than TYPE_VERIFY takes the download branch.
                    if(type==VerifyVoiceActivity.TYPE_VERIFY){
                        // Generated with length argument 8. The same string is later sent as ptxt
                        // in onRecordBuffer.
                        mVerifyNumPwd= VerifierUtil.generateNumberPassword(8);
                        tvPwdText.setText(mVerifyNumPwd);
                    }else{
                       downloadPwd();
                       tvTraining.setVisibility(View.VISIBLE);
                    }
                }else{
                    ToastUtil.showLongToast("初始化失败");
                    Logger.e("info","引擎初始化失败，错误码："+errorCode);
                }
            }
        });
    }

    private void getIntentData() {
        Bundle bundle=getArguments();
        // getInt returns 0 when the key is absent.
        type=bundle.getInt(VerifyVoiceActivity.VERIFY_TYPE);
        mobile=bundle.getString(VerifyVoiceActivity.MOBILE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @OnTouch(R.id.bt_record)
    public boolean record(View view, MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ((Vibrator) BaseApplication.getApp().getSystemService(
                        BaseApplication.getApp().VIBRATOR_SERVICE)).vibrate(50);

                // Only the first press opens a session. During multi-round registration,
                // isStartWork stays true after a round succeeds, so pressing again for round 3
                // records into the same enroll session.
                if (!isStartWork) {
                    isStartWork = true;
                    mCanStartWork = true;
                    if(type==VerifyVoiceActivity.TYPE_REGISTER){
                        registerVoice();
                    }else{
                        verifyVoice();
                    }
                }

                // A new recorder is built on every press, because releasing the button stopped the
                // previous one.
                if (mCanStartWork) {
                    // 启动录音机录音
                    mPcmRecorder = new PcmRecorder(SAMPLE_RATE,40);
                    mPcmRecorder.startRecording(this);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Writing is closed before the recorder stops, which ends this round's audio for
                // the verifier.
                mIdVerifier.stopWrite("ivp");
                if (mPcmRecorder != null)
                    mPcmRecorder.stopRecord(true);
            }
        } catch (SpeechError speechError) {
            speechError.printStackTrace();
            // On a recording failure the session is cancelled and both flags are cleared, so the
            // next press opens a new session.
            mIdVerifier.cancel();
            isStartWork = false;
            mCanStartWork = false;
            ToastUtil.showLongToast(speechError.getPlainDescription(true));
        }
        // Returning false leaves the touch event to the button's own handling.
        return false;
    }

    // 注册声纹
    private void registerVoice() {
        // Clears earlier params, then configures an enroll session keyed by mobile.
        mIdVerifier.setParameter("params", null);
        mIdVerifier.setParameter("scenes", "ivp");
        mIdVerifier.setParameter("sst", "enroll");
        mIdVerifier.setParameter("auth_id", mobile);
        // Results go to handleRegisterResult, and volume events go to updateVoiceStateImage.
        mIdVerifier.startWorking(new IdentityListener() {
            @Override
            public void onResult(IdentityResult result, boolean islast) {
                handleRegisterResult(result,islast);
            }

            @Override
            public void onError(SpeechError error) {
                // Any error closes the session, so the next press calls registerVoice again.
                isStartWork=false;
                mCanStartWork=false;
                icVoiceState.setImageDrawable(getResources().getDrawable(R.mipmap.voice_empty)); // 图标还原
                Logger.e("info","注册错误："+error.getErrorDescription());
                //清空当前，重新录制
                if(error.getErrorCode()==10114){
                    // For this error code the display goes back to round 1 of 5 with the first
                    // password. For other codes the round display is left as it was.
                    ToastUtil.showLongToast("您操作时间间隔太长了，请重新训练");
                    nowTimes=1;
                    leftTimes=4;
                    tvTraining.setText(String.format("训练，第%1$d遍，剩余%2$d遍",nowTimes, leftTimes));
                    tvPwdText.setText(pwdArray[0]);
                }else{
                    ToastUtil.showLongToast(error.getPlainDescription(true));
                }
            }

            @Override
            public void onEvent(int eventType, int volume, int arg2, Bundle obj) {
                updateVoiceStateImage(eventType,volume); // 更新语音状态图标
            }

        });
    }


    // 处理注册回调结果
    private void handleRegisterResult(IdentityResult result, boolean islast) {
        try{
            // On success the result carries ret plus the counts suc and rgn, which are read as
            // strings and then parsed.
            JSONObject jsonObject=new JSONObject(result.getResultString());
            int ret=jsonObject.getInt("ret");
            if(ret==0){
                int suc=Integer.parseInt(jsonObject.optString("suc"));
                int rgn=Integer.parseInt(jsonObject.optString("rgn"));
                // Registration is complete once the successful count equals the required count.
                if(suc==rgn){
                    ToastUtil.showLongToast("声音采集成功");
                    // The flags are cleared and the recorder stopped before the activity finishes
                    // with RESULT_OK.
                    isStartWork=false;
                    mCanStartWork=false;
                    if(mPcmRecorder!=null){
                        mPcmRecorder.stopRecord(true);
                    }
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }else{ // 成功一次
                    // Example: with rgn 5 and suc 2, the display shows round 3 with 2 left, and
                    // the third password, pwdArray[2].
                    nowTimes=suc+1;
                    leftTimes=5-nowTimes;
                    tvTraining.setText(String.format("训练，第%1$d遍，剩余%2$d遍", nowTimes, leftTimes));
                    tvPwdText.setText(pwdArray[suc]);
                }
            }else{ // 注册失败
                // A nonzero ret is turned into a SpeechError only to get its text. The session
                // flags are not cleared here.
                ToastUtil.showLongToast(new SpeechError(ret).getPlainDescription(true));
            }
        }catch(JSONException e){
            // Malformed JSON is only logged, and the round display stays as it was.
            e.printStackTrace();
        }
    }

    // 验证声纹
    private void verifyVoice() {
        // Configures a verify session for the same auth_id used in registration, with vcm set to
        // sin.
        mIdVerifier.setParameter("params", null);
        mIdVerifier.setParameter("scenes", "ivp");
        mIdVerifier.setParameter("sst", "verify");//sst设置为verify，表示进行验证
        mIdVerifier.setParameter("vcm", "sin");
        mIdVerifier.setParameter("auth_id", mobile);
        // handleVerifyResult finishes the activity or closes the session. Events update the icon
        // in the same way as in registration.
        mIdVerifier.startWorking(new IdentityListener() {
            @Override
            public void onResult(IdentityResult result, boolean islast) {
                handleVerifyResult(result,islast);
            }

            @Override
            public void onError(SpeechError error) {
                // Closes the session, so the next press calls verifyVoice again.
                isStartWork=false;
                mCanStartWork=false;
                icVoiceState.setImageDrawable(getResources().getDrawable(R.mipmap.voice_empty)); // 图标还原
                ToastUtil.showLongToast(error.getPlainDescription(true));
            }

            @Override
            public void onEvent(int eventType, int volume, int arg2, Bundle bundle) {
                updateVoiceStateImage(eventType,volume);
            }
        });
    }

    /**
     * 更新声音状态图标
     * @param eventType 状态码
     * @param volume 音量
     */
    private void updateVoiceStateImage(int eventType, int volume) {
        // Other event types are ignored.
        if(10012==eventType){ // 录音音量
            if(0==volume){ // 空麦克风
                icVoiceState.setImageDrawable(getResources().getDrawable(R.mipmap.voice_empty));
            }else{ // 有声音麦克风
                icVoiceState.setImageDrawable(getResources().getDrawable(R.mipmap.voice_full));
            }
        }else if(10013==eventType){ // 录音结束
            ToastUtil.showLongToast("录音结束");
        }
    }

    // 处理验证声纹回调结果
    private void handleVerifyResult(IdentityResult result, boolean islast) {
        try{
            // Only the decision field is read, and it is compared with accepted ignoring case.
            JSONObject jsonObject=new JSONObject(result.getResultString());
            String decision=jsonObject.getString("decision");
            if("accepted".equalsIgnoreCase(decision)){ // 识别成功
                ToastUtil.showLongToast("识别成功");
                // The activity finishes only on acceptance. Any other decision leaves the screen
                // open for another try.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }else{
                ToastUtil.showLongToast("验证不通过，请重新验证");
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
        // Reached after every result, including unparseable ones, so each verify attempt needs a
        // new session.
        isStartWork=false; // 允许重新输入数字密码
        mCanStartWork=false; // 允许重新录音
    }

    private void downloadPwd(){
        // Cancels any running session before the download starts.
        mIdVerifier.cancel();
        mNumPwd=null;
        // Recording stays disabled until passwords arrive. If the download fails, it stays
        // disabled.
        btRecord.setEnabled(false);
        mIdVerifier.setParameter("params", null);
        mIdVerifier.setParameter("scenes", "ivp");
        StringBuffer stringBuffer=new StringBuffer();
        stringBuffer.append("pwdt=" + mPwdType + ",");
        mIdVerifier.execute("ivp","download",stringBuffer.toString(), new IdentityListener() {
            @Override
            public void onResult(IdentityResult result, boolean islast) {
                try{
                    Logger.e("info","下载密码："+result.getResultString());
                    JSONObject jsonObject=new JSONObject(result.getResultString());
                    // num_pwd is read as an array, and its first entry is shown at once.
                    JSONArray jsonArray=jsonObject.getJSONArray("num_pwd");
                    StringBuilder numPwdBuilder=new StringBuilder();
                    numPwdBuilder.append(jsonArray.get(0));
                    tvPwdText.setText((String)jsonArray.get(0));
                    // Joins the entries with dashes: entries A, B and C give A-B-C. That string is
                    // sent whole as ptxt and split back into pwdArray.
                    for(int i=1;i<jsonArray.length();i++){
                        numPwdBuilder.append("-"+jsonArray.get(i));
                    }
                    mNumPwd=numPwdBuilder.toString();
                    pwdArray=mNumPwd.split("-");
                    // Fixed text for round 1 with 4 rounds left.
                    tvTraining.setText("训练，第 1 遍，剩余4遍");
                    btRecord.setEnabled(true);
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(SpeechError error) {
                // On failure the record button stays disabled and mNumPwd stays null.
                Logger.e("info","下载密码失败："+error.getErrorDescription());
                ToastUtil.showLongToast(error.getErrorDescription());
            }

            @Override
            public void onEvent(int eventType, int isLast, int arg2, Bundle arg3) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the verifier before stopping any recorder and before the base class cleanup.
        mIdVerifier.destroy();
        if(mPcmRecorder!=null){
            mPcmRecorder.stopRecord(true);
        }
        super.onDestroy();
    }

    @Override
    public void onRecordBuffer(byte[] data, int i, int i1) {
        // Called with each recorded buffer. It writes i1 bytes from offset 0, together with a
        // parameter string for the current mode.
        StringBuffer stringBuffer=new StringBuffer();
        if(type==VerifyVoiceActivity.TYPE_REGISTER){
            // Register mode sends rgn=5, the full dashed password list as ptxt rather than the
            // current round's entry, and pwdt.
            stringBuffer.append("rgn="+5+",");
            stringBuffer.append("ptxt="+mNumPwd+",");
            stringBuffer.append("pwdt=" + mPwdType);
            mIdVerifier.writeData("ivp",stringBuffer.toString(),data,0,i1);
        }else{
            // Verify mode sends the single generated password as ptxt, followed by pwdt with a
            // trailing comma.
            stringBuffer.append("ptxt="+mVerifyNumPwd+",");
            stringBuffer.append("pwdt="+mPwdType+",");
            mIdVerifier.writeData("ivp",stringBuffer.toString(),data,0,i1);
        }
    }

    @Override
    public void onError(SpeechError error) {
        // Recorder errors are only logged, and the start flags stay set.
        Logger.e("info","录音错误："+error.getErrorDescription());
    }

    @Override
    public void onRecordStarted(boolean b) {

    }

    @Override
    public void onRecordReleased() {

    }
}
