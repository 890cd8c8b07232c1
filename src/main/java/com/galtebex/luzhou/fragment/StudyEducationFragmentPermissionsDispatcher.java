/*
 * Routes a camera-gated call to StudyEducationFragment.showCamera. showCameraWithPermissionCheck
 * runs it at once if CAMERA is already held, otherwise shows the fragment's rationale or asks the
 * system with a request code. onRequestPermissionsResult must be fed the fragment's permission
 * results; it matches that code and calls showCamera, showNeverAskForStorage or
 * showDeniedForStorage.
 */
package com.galtebex.luzhou.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StudyEducationFragmentPermissionsDispatcher {
  /**
   * Ties a request to its result; onRequestPermissionsResult ignores any other code.
   */
  private static final int REQUEST_SHOWCAMERA = 6;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private StudyEducationFragmentPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(StudyEducationFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForStorage(new StudyEducationFragmentShowCameraPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(StudyEducationFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        // A denial with no rationale due is read as "never ask again"; otherwise it counts as a
        // plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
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

  /**
   * Handed to the rationale dialog; it holds the fragment weakly, so once the fragment has been
   * collected, proceed and cancel do nothing.
   */
  private static final class StudyEducationFragmentShowCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<StudyEducationFragment> weakTarget;

    private StudyEducationFragmentShowCameraPermissionRequest(StudyEducationFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      StudyEducationFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      StudyEducationFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForStorage();
    }
  }
}
