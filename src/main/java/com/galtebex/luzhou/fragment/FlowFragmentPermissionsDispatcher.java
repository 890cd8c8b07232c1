/*
 * Decides how FlowFragment's map action gets its two runtime permissions and sends each outcome
 * back to the fragment's annotated handlers. showPartyMapWithPermissionCheck either runs the
 * action at once, shows the rationale dialog, or asks the system for the permissions. The fragment
 * must pass its permission result to onRequestPermissionsResult for a grant or refusal to be
 * handled. The rationale dialog continues the flow through a PermissionRequest that holds the
 * fragment only weakly.
 */
package com.galtebex.luzhou.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressLint("NewApi")
final class FlowFragmentPermissionsDispatcher {
  /**
   * The request code matched in onRequestPermissionsResult; results with any other code are
   * ignored.
   */
  private static final int REQUEST_SHOWPARTYMAP = 1;

  private static final String[] PERMISSION_SHOWPARTYMAP = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"};

  private FlowFragmentPermissionsDispatcher() {
  }

  static void showPartyMapWithPermissionCheck(@NonNull FlowFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWPARTYMAP)) {
      target.showPartyMap();
    } else {
      // The rationale is shown when the system reports an earlier refusal without never-ask-again;
      // otherwise the system dialog is requested directly.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPARTYMAP)) {
        target.showRationaleForMap(new FlowFragmentShowPartyMapPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWPARTYMAP, REQUEST_SHOWPARTYMAP);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull FlowFragment target, int requestCode, @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWPARTYMAP:
      // verifyPermissions passes only when every grant result is granted, so refusing either of
      // the two permissions fails the whole request.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showPartyMap();
      } else {
        // After a refusal, a missing rationale means the user chose never to be asked again, which
        // leads to the settings prompt rather than the plain denial toast.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPARTYMAP)) {
          target.showNeverAskForMap();
        } else {
          target.showDeniedForMap();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class FlowFragmentShowPartyMapPermissionRequest implements PermissionRequest {
    /**
     * The weak reference lets the fragment be collected while the dialog still holds this request,
     * and if it has been collected, proceed and cancel do nothing.
     */
    private final WeakReference<FlowFragment> weakTarget;

    private FlowFragmentShowPartyMapPermissionRequest(FlowFragment target) {
      this.weakTarget = new WeakReference<FlowFragment>(target);
    }

    @Override
    public void proceed() {
      FlowFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWPARTYMAP, REQUEST_SHOWPARTYMAP);
    }

    @Override
    public void cancel() {
      FlowFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForMap();
    }
  }
}
