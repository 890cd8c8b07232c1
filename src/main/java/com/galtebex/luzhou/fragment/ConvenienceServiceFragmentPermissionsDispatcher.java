/*
 * Gates the hospital map behind coarse location and phone-state permissions.
 * showHospitalMapWithPermissionCheck opens the map right away if both permissions are held.
 * Otherwise it hands the fragment a rationale request, or asks the system directly. The fragment
 * must pass its permission results to onRequestPermissionsResult, which turns code 0 into a show,
 * never-ask or denied callback. The nested request object holds the fragment only weakly, so
 * proceed or cancel does nothing once the fragment is collected.
 */
package com.galtebex.luzhou.fragment;

import android.Manifest;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

// 用于处理权限请求的工具类
final class ConvenienceServiceFragmentPermissionsDispatcher {
    /**
     * Only this request code is handled in onRequestPermissionsResult; any other code falls to
     * default and is ignored.
     */
    private static final int REQUEST_SHOWHOSPITALMAP = 0;
    /**
     * Both permissions are checked together, so one denied permission is enough to block the map.
     */
    private static final String[] PERMISSION_SHOWHOSPITALMAP = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private ConvenienceServiceFragmentPermissionsDispatcher(){
    }

    // 定位和读取手机状态权限请求
    static void showHospitalMapWithPermissionCheck(ConvenienceServiceFragment target){
        if(PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWHOSPITALMAP)){
            target.showHospitalMap();
        }else if(PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWHOSPITALMAP)){
            // The fragment decides after the rationale whether to call proceed, which asks the
            // system, or cancel, which counts as denied.
            target.showRationaleForMap(new ConvenienceServiceFragmentShowHospitalMapPermissionRequest(target));
        }else{
            // The system answers through onRequestPermissionsResult with request code 0.
            target.requestPermissions(PERMISSION_SHOWHOSPITALMAP, REQUEST_SHOWHOSPITALMAP);
        }
    }

    static void onRequestPermissionsResult(ConvenienceServiceFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWHOSPITALMAP:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showHospitalMap();
                } else if(!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWHOSPITALMAP)) {
                    target.showNeverAskForMap();
                } else {
                    target.showDeniedForMap();
                }
                break;
            default:
                break;
        }
    }

    // WeakReference 可以避免内存泄露
    private static final class ConvenienceServiceFragmentShowHospitalMapPermissionRequest implements PermissionRequest {
        /**
         * A weak reference lets a pending rationale outlive the fragment without keeping it in
         * memory.
         */
        private final WeakReference<ConvenienceServiceFragment> weakTarget;

        private ConvenienceServiceFragmentShowHospitalMapPermissionRequest(ConvenienceServiceFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ConvenienceServiceFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_SHOWHOSPITALMAP, REQUEST_SHOWHOSPITALMAP);
        }

        @Override
        public void cancel() {
            ConvenienceServiceFragment target = weakTarget.get();
            if (target == null) return;
            // Cancelling the rationale goes to the same handler as a denial from the system.
            target.showDeniedForMap();
        }
    }
}
