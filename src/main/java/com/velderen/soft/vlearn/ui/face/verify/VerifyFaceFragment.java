/*
 * Takes a camera photo and hands it to an identity verifier to either enroll or verify a face,
 * then acts on the outcome. initEventAndData reads the mode and mobile, adds the preview and
 * creates mIdVerifier. A tap on the start button takes a picture; verifyFace saves it through an
 * Rx chain, and faceCommand reads the file back and streams it to the verifier with this fragment
 * as listener. onResult and onError route each outcome: a passed verify finishes with RESULT_OK,
 * and a successful enroll goes to the presenter, which calls back showRegFaceResult or
 * showRegFaceFail. Many failure branches restart the preview so the user can try again.
 */
package com.velderen.soft.vlearn.ui.face.verify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iflytek.cloud.IdentityListener;
import com.iflytek.cloud.IdentityResult;
import com.iflytek.cloud.IdentityVerifier;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.common.base.fragment.MVPFragment;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.model.fake.FakeDB;
import com.velderen.soft.vlearn.model.user.UserLoginManager;
import com.velderen.soft.vlearn.ui.face.camera.CameraUtils;
import com.velderen.soft.vlearn.ui.face.camera.FaceSurfaceView;
import com.velderen.soft.vlearn.ui.face.camera.ImageUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public class VerifyFaceFragment extends MVPFragment<VerifyFacePresenter> implements
        VerifyFaceContract.View, IdentityListener {

    /**
     * Mode from the arguments, compared against VerifyFaceActivity's TYPE_ constants; it picks the
     * title, the auth_id source, and whether the verifier enrolls or verifies.
     */
    private int verifyType;
    /**
     * Lowercased in getIntentData; sent as auth_id in TYPE_LOGIN mode and handed back in the
     * result Intent after a successful login capture.
     */
    private String mobile;
    @BindView(R.id.surfaceView)
    FrameLayout surfaceView;
    @BindView(R.id.iv_main_title)
    ImageView ivMainTitle;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.bt_start)
    Button btStart;
    @Inject
    UserLoginManager userLoginManager;
    /**
     * Preview rotation from CameraUtils, computed once in initView and applied by every saveImage
     * call after a fixed 180 degree turn.
     */
    private int mOrientation;
    /**
     * Single fixed file that each capture overwrites; faceCommand reads it back, and the delete
     * branch of onResult sends it again.
     */
    public static final String IMAGE_PATH = Environment.getExternalStorageDirectory() + "/examplesoft/face.jpg";


    /**
     * Pending save started by verifyFace; unsubscribed in onDestroy so its callback does not reach
     * faceCommand afterwards.
     */
    private Subscription faceSubscription;


    public static VerifyFaceFragment newInstance(int verifyType, String mobile) {
        Bundle args = new Bundle();
        args.putInt(VerifyFaceActivity.VERIFY_TYPE, verifyType);
        args.putString(VerifyFaceActivity.MOBILE, mobile);
        VerifyFaceFragment fragment = new VerifyFaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify_face;
    }

    @Override
    protected void initEventAndData() {
        getIntentData();
        initView();
        String title;
        // In register mode the button label depends on the stored user's is_face_entry flag, which
        // showRegFaceResult sets to 1 after a successful capture.
        if (verifyType == VerifyFaceActivity.TYPE_REGISTER) {
            title = "人脸设置";
            if (UserLoginManager.getInstance().getCurrentLoginUser().getIs_face_entry() == 1) {
                btStart.setText("重新采集");
            } else {
                btStart.setText("开始");
            }
        } else {
            title = "人脸识别";
        }
        setToolBar(toolbar, title);
        // faceCommand uses mIdVerifier without a null check, so it must be created here before any
        // capture.
        initIdentifyVerifier();
    }

    /**
     * 人脸识别初始化
     */
    private IdentityVerifier mIdVerifier;

    private void initIdentifyVerifier() {
        mIdVerifier = IdentityVerifier.createVerifier(getActivity(), new InitListener() {
            @Override
            public void onInit(int errorCode) {
                // A nonzero code only shows a toast; mIdVerifier keeps whatever createVerifier
                // returned.
                if (errorCode != 0) {
                    ToastUtil.showLongToast("初始化失败");
                }
            }
        });
    }

    /**
     * 获取页面传值
     */
    private void getIntentData() {
        verifyType = getArguments().getInt(VerifyFaceActivity.VERIFY_TYPE);
        mobile = getArguments().getString(VerifyFaceActivity.MOBILE);
        // Null is allowed in the non-login modes; only a present value is lowercased.
        if (mobile != null) {
            mobile = mobile.toLowerCase();
        }
    }



    private void initView() {
        FaceSurfaceView mCameraSurfaceView = new FaceSurfaceView(getActivity());
        surfaceView.addView(mCameraSurfaceView);
        mOrientation = CameraUtils.calculateCameraPreviewOrientation(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preview follows the visible lifetime: it starts on resume and stops on pause.
        CameraUtils.startPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraUtils.stopPreview();
    }


    @OnClick(R.id.bt_start)
    public void takePicture() {
        // The shutter callback is empty and the raw callback is null, so only the JPEG callback
        // does work, passing its bytes to verifyFace.
        CameraUtils.takePicture(new Camera.ShutterCallback() {
            @Override
            public void onShutter() {
            }
        }, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                verifyFace(data, camera);
            }
        });
    }

    private void verifyFace(final byte[] data, Camera camera) {
        // The preview stays stopped while the photo is processed; the result handlers restart it
        // on most failures.
        CameraUtils.stopPreview();
        // saveImage runs under RxUtil.rxSchedulerHelper's threading and its path goes to
        // faceCommand. An empty path from a failed save makes toByteArray throw
        // FileNotFoundException, whose catch dismisses the dialog and restarts the preview.
        faceSubscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(saveImage(IMAGE_PATH, data));
            }
        }).compose(RxUtil.rxSchedulerHelper()).subscribe(new Action1<String>() {
            @Override
            public void call(String path) {
                faceCommand(path, verifyType);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // saveImage catches its own exceptions, so a failed save does not land here.
                ToastUtil.showLongToast("保存图片出错");
            }
        });
    }

    /**
     * 保存图片 旋转图片
     */
    private String saveImage(String imagePath, byte[] imageData) {
        try {
            Bitmap tempBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            Bitmap bitmap = ImageUtils.getRotatedBitmap(tempBitmap, 180);
            // If decoding or rotation returns null, nothing is written but the unchanged path is
            // still returned.
            if (bitmap != null) {
                bitmap = ImageUtils.getRotatedBitmap(bitmap, mOrientation);
                File picFile = new File(imagePath);
                if (!picFile.exists()) {
                    // The parent directory is created first, since createNewFile fails without it.
                    picFile.getParentFile().mkdirs();
                    picFile.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(picFile);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                // Full JPEG quality; the finally closes both streams even when compress or flush
                // throws.
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                } finally {
                    bos.close();
                    fos.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Turns any failure into an empty path instead of an exception.
            imagePath = "";
        }
        return imagePath;
    }




    /**
     * 人脸操作
     */
    private void faceCommand(String imagePath, int verifyType) {
        try {
            // The dialog stays up until onResult, onError, or an IOException catch dismisses it.
            showLoadingDialog("人脸识别中");
            byte[] imgData = null;
            imgData = toByteArray(imagePath);
            mIdVerifier.setParameter("params", null);
            // 设置业务场景为人脸
            mIdVerifier.setParameter("scenes",
                    "ifr");
            // 用户id，由用户保证唯一性
            StringBuilder stringBuilder = new StringBuilder();
            // Login mode identifies the user by the entered mobile; the other modes use the
            // loginName stored in FakeDB.
            if (verifyType == VerifyFaceActivity.TYPE_LOGIN){
                stringBuilder.append(mobile);
            }else {
                stringBuilder.append(FakeDB.getInstance().getFromDB("loginName"));
            }
            mIdVerifier.setParameter("auth_id", stringBuilder.toString()
            );
            // Register sets sst to enroll; the other modes set sst to verify plus a vcm value.
            // onResult branches on the sst echoed back in the reply.
            if (verifyType == VerifyFaceActivity.TYPE_REGISTER) {
                //采集
                mIdVerifier.setParameter("sst", "enroll");
            } else {
                //识别
                mIdVerifier.setParameter("sst",
                        "verify");

                mIdVerifier.setParameter(
                        "vcm", "sin");
            }
            // The session runs start, write, then stop; the outcome arrives later in onResult or
            // onError on this listener.
            mIdVerifier.startWorking(this);
            //写入图片数据
            StringBuffer params = new StringBuffer();
            // The whole JPEG is written as one chunk with an empty parameter string.
            mIdVerifier.writeData("ifr", params.toString(),
                    imgData, 0, imgData.length);
            // 传数据完毕后通知服务器
            mIdVerifier.stopWrite("ifr");
        } catch (IOException e) {
            // Only IOException, thrown by toByteArray, is handled; the user gets the preview back
            // to retry.
            e.printStackTrace();
            dismissLoadingDialog();
            CameraUtils.startPreview();
        }
    }

    /**
     * Runs a model command for the stored loginName; onError passes delete, and the delete branch
     * of onResult handles the reply.
     */
    private void executeModelCommand(String command) {
        // Does nothing when the verifier was never created.
        if (null == mIdVerifier) {
            return;
        }
        showLoadingDialog("删除中");
        // 设置参数
        mIdVerifier.setParameter("params", null);
        // 设置业务场景为人脸
        mIdVerifier.setParameter("scenes", "ifr");
        // 用户id，由用户保证唯一性
        mIdVerifier.setParameter("auth_id", FakeDB.getInstance().getFromDB("loginName"));
        mIdVerifier.execute("ifr", command, "", this);
    }

    /**
     * 将文件字节内容转换为图片数据
     */
    public byte[] toByteArray(String filename) throws IOException {

        File f = new File(filename);
        if (!f.exists()) {
            throw new FileNotFoundException(filename);
        }

        // Presized from the file length so the buffer does not have to grow while copying.
        ByteArrayOutputStream bos = new ByteArrayOutputStream((int) f.length());
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(f));
            int buf_size = 1024;
            byte[] buffer = new byte[buf_size];
            int len = 0;
            // Copies 1024 bytes per read until read returns -1 at end of file.
            while (-1 != (len = in.read(buffer, 0, buf_size))) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            // Dismisses the dialog and rethrows; faceCommand's catch then dismisses it again and
            // restarts the preview.
            dismissLoadingDialog();
            e.printStackTrace();
            throw e;
        } finally {
            // A failure closing the input is only logged so it cannot replace the returned bytes
            // or the original exception.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            bos.close();
        }
    }

    @Override
    public void onResult(IdentityResult identityResult, boolean b) {

        // The reply JSON is routed by its sst field, and each branch treats ret == 0 as success.
        Logger.e("info", "注册结果：" + identityResult.getResultString());
        dismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(identityResult.getResultString());
            String action = jsonObject.getString("sst");
            if ("verify".equals(action)) {
                if (jsonObject.getInt("ret") == 0) {
                    // A verify passes only when decision is accepted; the activity then closes
                    // with RESULT_OK.
                    if ("accepted".equals(jsonObject.getString("decision"))) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                        ToastUtil.showLongToast("验证通过");
                    } else {
                        CameraUtils.startPreview();
                        ToastUtil.showLongToast("验证不通过");
                    }
                } else {
                    CameraUtils.startPreview();
                    ToastUtil.showLongToast("人脸验证失败，请确保图片的有效性");
                }
            } else if ("enroll".equals(action)) {
                if (jsonObject.getInt("ret") == 0) {
                    // A successful enroll is reported to the server with state 1; the presenter's
                    // callback finishes the flow.
                    mPresenter.regFaceSuccess(1);
                } else {
                    CameraUtils.startPreview();
                    ToastUtil.showLongToast("人脸注册失败，请确保图片的有效性");
                }
            } else if ("delete".equals(action)) {
                if (jsonObject.getInt("ret") == 0) {
                    // Trace: an enroll fails with 10121, onError issues delete, and a delete with
                    // ret 0 lands here. The same saved photo is then sent again with the current
                    // mode, so the enroll runs a second time.
                    faceCommand(IMAGE_PATH, verifyType);
                } else {
                    ToastUtil.showLongToast("删除人脸失败");
                }
            }
        } catch (JSONException e) {
            // A reply that fails to parse is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(SpeechError speechError) {
        Logger.e("info", "错误：" + speechError.getErrorDescription());
        dismissLoadingDialog();
        // 10121 starts a delete whose success re-sends the photo; every other code restarts the
        // preview, and all except 11700 in register mode show a message.
        if (speechError.getErrorCode() == 10121) {
            executeModelCommand("delete");
        } else if (speechError.getErrorCode() == 10116) {
            CameraUtils.startPreview();
            ToastUtil.showLongToast("您还没有设置人脸哦~");
        } else if (speechError.getErrorCode() == 11700) {
            CameraUtils.startPreview();
            // In register mode, 11700 is reported to the server as state 0, after which
            // showRegFaceResult sets is_face_entry to 0.
            if (verifyType == VerifyFaceActivity.TYPE_REGISTER) {
                mPresenter.regFaceSuccess(0);
            } else {
                ToastUtil.showLongToast(speechError.getErrorDescription());
            }
        } else {
            CameraUtils.startPreview();
            ToastUtil.showLongToast(speechError.getErrorDescription());
        }
    }

    /**
     * Progress events are ignored.
     */
    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }

    @Override
    public void showRegFaceResult(HttpResult result, int state) {
        // Called after the server answers regFaceSuccess. State 1 finishes with RESULT_OK; any
        // other state clears is_face_entry without finishing, but only in register mode.
        if (result.getSuccess()) {
            if (state == 1) {
                ToastUtil.showLongToast("采集成功");
                // Login mode returns the mobile in the result Intent.
                if (verifyType == VerifyFaceActivity.TYPE_LOGIN) {
                    Intent intent = new Intent();
                    intent.putExtra(VerifyFaceActivity.MOBILE, mobile);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                } else {
                    // Register mode stores is_face_entry = 1, so the next register visit labels
                    // the button for recapture.
                    if (verifyType == VerifyFaceActivity.TYPE_REGISTER){
                        UserLoginInfo currentLoginUser = UserLoginManager.getInstance().getCurrentLoginUser();
                        currentLoginUser.setIs_face_entry(1);
                        UserLoginManager.getInstance().setCurrentLoginUser(currentLoginUser);
                    }
                    getActivity().setResult(Activity.RESULT_OK);
                }
                getActivity().finish();
            } else {
                if (verifyType == VerifyFaceActivity.TYPE_REGISTER){
                    UserLoginInfo currentLoginUser = UserLoginManager.getInstance().getCurrentLoginUser();
                    currentLoginUser.setIs_face_entry(0);
                    UserLoginManager.getInstance().setCurrentLoginUser(currentLoginUser);
                    ToastUtil.showLongToast("未检测到人脸");
                }
            }
        } else {
            // A server-side failure shows the message the server returned.
            ToastUtil.showLongToast(result.getMsg());
        }
    }

    @Override
    public void showRegFaceFail() {
        ToastUtil.showLongToast("采集失败，请重新操作");
        // Reached when the presenter's request fails; the preview reopens for another capture.
        CameraUtils.startPreview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending save is unsubscribed before the verifier is cancelled and destroyed, so
        // faceCommand cannot run on a released verifier.
        if (faceSubscription!=null){
            faceSubscription.unsubscribe();
        }
        if (mIdVerifier != null) {
            mIdVerifier.cancel();
            mIdVerifier.destroy();
        }
    }
}
