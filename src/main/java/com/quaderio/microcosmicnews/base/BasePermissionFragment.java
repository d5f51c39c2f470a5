package com.quaderio.microcosmicnews.base;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Fragment counterpart of BasePermissionActivity, and the parent of BaseFragment. Its callbacks do
 * nothing unless a subclass overrides them.
 */
public class BasePermissionFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Uses the same code values as the activity base class.
     */
    protected final int PERMISSION_CODE_CAMERA = 100;
    protected final int PERMISSION_CODE_WRITE_EXTERNAL_STORAGE = 101;
    protected final int PERMISSION_CODE_CALL_PHONE = 102;
    /**
     * Unlike the activity's array of the same name, this one also asks for both storage
     * permissions.
     */
    protected final String[] PERMMISSION_CAMERA = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
    protected final String[] PERMMISSION_WRITE_EXTERNAL_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    protected final String[] PERMMISSION_CALL_PHONE = {Manifest.permission.CALL_PHONE};
    protected final String[] PERMMISSION_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};
    protected final String[] PERMMISSION_WRITEREAD_EXTERNAL_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * <p>
     * 检查权限
     *
     * @param context      上下文实例
     * @param permissions  权限数组 {@link Manifest.permission}
     * @return 如果权限都已经授权就返回true,否则返回false.
     *
     */
 protected    boolean checkPermissions(Context context, String[] permissions) {
    return    EasyPermissions.hasPermissions(context,permissions);
    }

    /**
     * <p>
     * 请求权限
     *
     * @param fragment       上下文实例
     * @param rationale      提示文言
     * @param requestCode    请求码 (唯一请求码)
     * @param permissions    权限数组 {@link Manifest.permission}
     */
  protected   void requestPermissions(Fragment fragment, String rationale, int requestCode, String[] permissions){
        // Passing the fragment routes the result back to this fragment's
        // onRequestPermissionsResult.
        EasyPermissions.requestPermissions(fragment,rationale,requestCode,permissions);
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
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward, the granted and denied callbacks never run for requests made here.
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
