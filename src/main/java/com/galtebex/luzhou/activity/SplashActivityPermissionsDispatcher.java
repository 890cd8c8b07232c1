/*
 * Runs SplashActivity.showStorage only once the three permissions in PERMISSION_SHOWSTORAGE are
 * all granted. showStorageWithPermissionCheck either calls it at once, hands the activity a
 * request object so it can show a rationale first, or asks the system directly. The system's
 * answer reaches onRequestPermissionsResult, which the activity must forward with the same request
 * code. From there the result becomes showStorage, showDeniedForStorage or showNeverAskForStorage.
 */
package com.galtebex.luzhou.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
  /**
   * Request code that tags this permission request. onRequestPermissionsResult acts only on this
   * code and ignores any other.
   */
  private static final int REQUEST_SHOWSTORAGE = 5;

  private static final String[] PERMISSION_SHOWSTORAGE = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.INTERNET"};

  private SplashActivityPermissionsDispatcher() {
  }

  static void showStorageWithPermissionCheck(SplashActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSTORAGE)) {
      target.showStorage();
    } else {
      // A rationale is shown only when the platform says one is wanted. Otherwise the system
      // dialog is requested straight away.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSTORAGE)) {
        target.showRationaleForStorage(new SplashActivityShowStoragePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
      }
    }
  }

  static void onRequestPermissionsResult(SplashActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWSTORAGE:
      // verifyPermissions must accept every result. If even one of the three permissions is
      // denied, the code takes the denial branch.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showStorage();
      } else {
        // After a denial, no rationale means further requests will not show a dialog, so the
        // never-ask callback is used. Otherwise it is treated as a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSTORAGE)) {
          target.showNeverAskForStorage();
        } else {
          target.showDeniedForStorage();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class SplashActivityShowStoragePermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a rationale that is still pending does not keep the activity alive.
     */
    private final WeakReference<SplashActivity> weakTarget;

    private SplashActivityShowStoragePermissionRequest(SplashActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      SplashActivity target = weakTarget.get();
      // If the activity has already been collected, proceed does nothing and no request is sent.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWSTORAGE, REQUEST_SHOWSTORAGE);
    }

    @Override
    public void cancel() {
      SplashActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForStorage();
    }
  }
}
