/*
 * Wraps runtime permission requests for storage, camera, location and permission groups, and
 * answers each through a callback. Below Android 6.0 the single-permission methods report true at
 * once, because permissions are granted at install time there. Camera and location first check the
 * current grant and report true if it is held. Otherwise they ask through RxPermissions, and when
 * no rationale is due they use requestOrToast, so a refusal also shows a hint pointing to
 * settings. The group method collects granted and denied names and delivers both lists once the
 * request stream completes.
 */
package com.velderen.soft.vlearn.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class PermissionsUtils {

    /**
     * 申请SD写入权限
     */
    public static void getWritePermission(final Activity activity, Action1<Boolean> callback) {
        // Both branches of the rationale check request through ensure and pass the granted flag to
        // callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions
                    .shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> call(Boolean grand) {
                            // When no rationale is due, the permission is requested and a toast
                            // is shown if it is refused.
                            if (!grand) {
                                // Observable.just(null) only serves as a trigger item; ensure
                                // turns that emission into a request for the permission and emits
                                // whether it was granted.
                                return Observable.just(null)
                                        .compose(rxPermissions.ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                        .doOnNext(new Action1<Boolean>() {
                                            @Override
                                            public void call(Boolean granted) {
                                                if (!granted) {
                                                    Toast.makeText(activity, "\u8bf7\u5230\u8bbe\u7f6e\u6216\u7ba1\u5bb6\u4e2d\uff0c\u5141\u8bb8\u8bfb\u5199\u6743\u9650\uff01", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                            } else {
                                return Observable.just(null)
                                        .compose(rxPermissions.ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                            }
                        }
                    })
                    .subscribe(callback);
        } else {
            callback.call(true);
        }
    }

    public static void getCameraPermission(Activity activity, Action1<Boolean> callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = Manifest.permission.CAMERA;
            // If the permission is already held, no dialog opens and callback receives true
            // directly.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // Without a rationale, the dialog opens and, if refused, the user is pointed to
                // settings by toast.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    requestOrToast(activity, permission, "\u8bf7\u5230\u8bbe\u7f6e\u6216\u7ba1\u5bb6\u4e2d\uff0c\u5141\u8bb8\u76f8\u673a\u6743\u9650\uff01", callback);
                } else{
                    // When a rationale is due, the request runs without a toast and the result
                    // goes straight to callback.
                    new RxPermissions(activity).request(permission).subscribe(callback);
                }
            } else {
                callback.call(true);
            }
        } else {
            callback.call(true);
        }
    }

    /**
     * 获取地理位置权限
     */
    public static void getLocationPermision(Activity activity, Action1<Boolean> callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = Manifest.permission.ACCESS_FINE_LOCATION;
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // This follows the same flow as the camera method, with a location hint in the
                // toast.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    requestOrToast(activity, permission, "\u8bf7\u5230\u8bbe\u7f6e\u6216\u7ba1\u5bb6\u4e2d\uff0c\u5141\u8bb8\u83b7\u53d6\u5730\u7406\u6743\u9650\uff01", callback);
                } else {
                    new RxPermissions(activity).request(permission).subscribe(callback);
                }
            } else {
                callback.call(true);
            }
        } else {
            callback.call(true);
        }
    }

    /**
     * 同时申请多个权限
     */
    public static void getGroupPermision(Activity activity, final PermissionsCallback callback, String... permissions) {

        // This method has no SDK version check; requestEach emits one Permission for each
        // requested name.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.requestEach(permissions).subscribe(new Subscriber<Permission>() {
            // Both lists belong to this one subscriber, so each call gets fresh lists that fill as
            // the results arrive.
            List<String> granteds = new ArrayList<>();
            List<String> denieds = new ArrayList<>();

            @Override
            public void onCompleted() {
                // Denied names are delivered before granted ones, and only on completion; a list
                // is still passed when it is empty.
                callback.onPermissionsDenied(denieds);
                callback.onPermissionsGranted(granteds);
            }

            @Override
            public void onError(Throwable e) {
                // On error the failure is only logged, and neither callback method runs.
                Log.i("RxPermissions", "onError: " + e.getMessage());
            }

            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    granteds.add(permission.name);
                } else {
                    denieds.add(permission.name);
                }
            }
        });
    }


    /**
     * This helper is shared by the camera and location methods. It requests the permission, shows
     * the hint as a toast on refusal and then always forwards the result to callback.
     */
    private static void requestOrToast(final Activity activity, String permission, final String hint, final Action1<Boolean> callback) {
        new RxPermissions(activity).request(permission).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (!granted) {
                    Toast.makeText(activity, hint, Toast.LENGTH_SHORT).show();
                }
                callback.call(granted);
            }
        });
    }

    public interface PermissionsCallback{

        void onPermissionsGranted(List<String> permissions);

        void onPermissionsDenied(List<String> permissions);
    }

}
