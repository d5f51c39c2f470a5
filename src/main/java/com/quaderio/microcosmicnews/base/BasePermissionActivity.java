/*
 * Base activity that wraps EasyPermissions for its subclasses and supplies shared request codes
 * and permission arrays. A subclass checks a set with checkPermissions, asks with
 * requestPermissions and a request code, and receives the answer when the system result reaches
 * onRequestPermissionsResult. That method forwards the result to EasyPermissions, which sorts it
 * into granted and denied lists and calls onPermissionsGranted or onPermissionsDenied on this
 * activity. Both hooks are empty here, so a subclass must override them to act on the outcome,
 * using the request code to tell requests apart.
 */
package com.quaderio.microcosmicnews.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class BasePermissionActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * The three codes are distinct so a callback can tell which request it answers.
     */
    protected final int PERMISSION_CODE_CAMERA = 100;
    protected final int PERMISSION_CODE_WRITE_EXTERNAL_STORAGE = 101;
    protected final int PERMISSION_CODE_CALL_PHONE = 102;
    protected final String[] PERMMISSION_CAMERA = {Manifest.permission.CAMERA};
    protected final String[] PERMMISSION_CAMERA_AUDIO = {Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO};
    protected final String[] PERMMISSION_WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
    protected final String[] PERMMISSION_READ= {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Camera, both storage permissions and audio asked for in a single request.
     */
    protected final String[] PERMMISSION_CAMERA1 = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO};
    protected final String[] PERMMISSION_WRITE_EXTERNAL_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
           Manifest.permission.READ_EXTERNAL_STORAGE};
    protected final String[] PERMMISSION_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};
    protected final String[] PERMMISSION_PHONE = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
    protected final String[] PERMMISSION_PUNCHAR = {Manifest.permission.CAMERA,Manifest.permission.READ_PHONE_STATE};
    protected final String[] ALL_PERMMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,Manifest.permission.READ_LOGS,Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.SET_DEBUG_APP,Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.GET_ACCOUNTS,Manifest.permission.WRITE_APN_SETTINGS
            };
    /**
     * <p>
     * 检查权限
     *
     * @param context      上下文实例
     * @param permissions  权限数组 {@link Manifest.permission}
     * @return 如果权限都已经授权就返回true,否则返回false.
     *
     */
    protected boolean checkPermissions(Context context, String[] permissions) {
    // EasyPermissions checks each permission in the array against the given context.
    return    EasyPermissions.hasPermissions(context,permissions);
    }
    /**
     * Runs the same check as checkPermissions.
     */
    protected boolean checkPermissionsmk(Context context, String[] permissions) {
        return    EasyPermissions.hasPermissions(context,permissions);
    }

    /**
     * <p>
     * 请求权限
     *
     * @param activity       上下文实例
     * @param rationale      提示文言
     * @param requestCode    请求码 (唯一请求码)
     * @param permissions    权限数组 {@link Manifest.permission}
     */

  protected  void requestPermissions(Activity activity, String rationale, int requestCode, String[] permissions){
        // EasyPermissions may show the rationale text before the system prompt; results come back
        // through onRequestPermissionsResult under requestCode.
        EasyPermissions.requestPermissions(activity,rationale,requestCode,permissions);
  }

    /**
     * <p>
     * 调用EasyPermission框架，处理授权结果
     *
     * @param requestCode  请求码
     * @param permissions  权限数组声明
     * @param grantResults 结果数组
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding after super lets EasyPermissions split the results and call the granted and
        // denied hooks on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * <p>
     * 对应Code获取到对应授权权限
     *
     * @param requestCode     请求Code
     * @param permissionsList 授权成功的权限列表
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissionsList) { }

    /**
     * <p>
     * 对应Code被拒绝的权限
     *
     * @param requestCode     请求Code
     * @param permissionsList 被拒绝的权限列表
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> permissionsList) { }


}
