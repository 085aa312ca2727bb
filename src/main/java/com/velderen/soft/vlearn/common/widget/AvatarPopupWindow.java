/*
 * Bottom popup that lets the user take a photo or pick an image, then crops it and reports the
 * path of the cropped file. A tap on camera or gallery builds the intent and hands it to the
 * subclass to launch. The host must pass its activity results to onActivityForResult, which sends
 * a camera or gallery result to the crop step and the crop result to getImagePath. photoUri and
 * cropUri are kept between those calls, and the three request codes tell the results apart.
 */
package com.velderen.soft.vlearn.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.AppPathUtils;
import com.velderen.soft.vlearn.common.utils.image.BitmapUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 头像获取对话框，启动相机或者相册，获取其返回的图片。
 */

public abstract class AvatarPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Always an Activity, as the constructor checks, because show and dismiss change the alpha of
     * its window.
     */
    private Context mContext;

    /**
     * Where the camera writes the picture; it must still be set when the camera result arrives,
     * because it then becomes the crop input.
     */
    protected Uri photoUri;

    public static final int REQUEST_CODE_CAMERA = 9;

    protected static final int REQUEST_CODE_PHOTO = 8;

    private static final int REQUEST_CODE_CROP = 7;

    /**
     * File the crop step writes to; its resolved path is what getImagePath receives.
     */
    private Uri cropUri;

    /**
     * 抽象的获取相机照片方法
     * @param intent
     * @param requestCode
     */
    public abstract void getCamera(Intent intent, int requestCode);

    /**
     * 抽象的获相册图片的方法
     * @param intent
     * @param requestCode
     */
    public abstract void getPhoto(Intent intent, int requestCode);

    /**
     * 抽象的获取裁剪图片方法
     * @param intent
     * @param requestCode
     */
    public abstract void getCrop(Intent intent, int requestCode);

    /**
     * 返回获取成功照片的路径
     * @param path
     */
    public abstract void getImagePath(String path);

    /**
     * 这个字段防止在没有在activity和fragment重写onActivityResult()的时候返回的结果没有意义
     */
    private boolean isSetResult = false;

    public AvatarPopupWindow(Context context) {
        super(context);
        // A context that is not an Activity is rejected at once rather than failing later at the
        // casts in show and dismiss.
        if(!(context instanceof Activity)){
            throw new RuntimeException("传值为Activity类型");
        }
        this.mContext = context;
        initView();
    }

    private void initView(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_avatar_window,null);
        setContentView(view);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popupWindow_animation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_camera:
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                String filename = null;//图片名称 时间命名
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
                Date date = new Date(System.currentTimeMillis());
                filename = format.format(date);
                // The file name is the capture time to the second, in the order year, month, day,
                // then hour, minute, second, inside the camera folder.
                File file = new File(BitmapUtils.CAMERAPATH, "IMG_" + filename + ".jpg");
                photoUri = Uri.fromFile(file);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                getCamera(cameraIntent,REQUEST_CODE_CAMERA);
                // The popup closes right after the intent is handed off; the result comes back
                // through onActivityForResult.
                dismiss();
                break;
            case R.id.tv_photo:
                Intent photoIntent = new Intent( Intent.ACTION_GET_CONTENT);
                photoIntent.setType("image/*");
                getPhoto(photoIntent, REQUEST_CODE_PHOTO);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss(){
        ((Activity)mContext).getWindow().getDecorView().setAlpha(1.0f);
        super.dismiss();
    }


    /**
     * 裁剪图片
     * @param uri
     * @param outputX
     * @param outputY
     * @param requestCode
     */
    private void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
        // The flag is set at the top of onActivityForResult, so a crop started from there passes
        // this check.
        if(!isSetResult){
            throw new RuntimeException("请在onActivityForResult()方法中设置popupWindow.onActivityForResult()");
        }
        Intent intent = new Intent("com.android.camera.action.CROP");

        // A resolved file path is preferred as the crop input; when none is found, the original
        // URI is sent.
        String path = BitmapUtils.getPath(mContext, uri);
        if (path != null) {
            intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        } else {
            intent.setDataAndType(uri, "image/*");
        }
        intent.putExtra("crop", "true");
        // Models whose name contains HUAWEI get a different aspect pair; every other model gets a
        // square 1:1 aspect.
        if (Build.MODEL.contains("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("outputFormat", "JPEG");

        // Each crop writes a new file in the app image cache, named from the current milliseconds.
        File cropFile = new File(AppPathUtils.getInstance().getAppImgCache(), "IMG_" + System.currentTimeMillis() + ".jpg");
        cropUri = Uri.fromFile(cropFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);

        getCrop(intent,REQUEST_CODE_CROP);
    }

    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        isSetResult = true;
        // Cancelled or failed results are ignored. Gallery results crop the returned URI and
        // camera results crop photoUri, both at 400 by 400; a crop result reports cropUri's path
        // and closes the popup.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == REQUEST_CODE_PHOTO ){
                cropImage(data.getData(), 400, 400, REQUEST_CODE_CROP);
            }else if(requestCode == REQUEST_CODE_CAMERA){
                cropImage(photoUri, 400, 400, REQUEST_CODE_CROP);
            }else if(requestCode == REQUEST_CODE_CROP){
                getImagePath(BitmapUtils.getPath(mContext,cropUri));
                dismiss();
            }
        }
    }

    public void show(View view) {
        ((Activity)mContext).getWindow().getDecorView().setAlpha(0.7f);
        showAtLocation(view, Gravity.BOTTOM,0,0);
    }
}
