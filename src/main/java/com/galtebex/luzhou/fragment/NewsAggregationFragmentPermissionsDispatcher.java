/*
 * Runs the camera and party-map actions on NewsAggregationFragment only once their Android runtime
 * permissions are held. Each WithPermissionCheck method calls the action directly when the
 * permissions are granted. If the system advises a rationale, it shows the fragment's rationale
 * instead; otherwise it asks the system, using its own request code. onRequestPermissionsResult,
 * fed the fragment's results, maps the request code back to the action or to a denied or never-ask
 * callback. The two PermissionRequest classes let the rationale UI later proceed with or cancel
 * the request.
 */
package com.galtebex.luzhou.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class NewsAggregationFragmentPermissionsDispatcher {
  /**
   * Request codes 3 and 4 tell the two flows apart in onRequestPermissionsResult; any other code
   * falls into the default branch and is ignored.
   */
  private static final int REQUEST_SHOWCAMERA = 3;

  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_SHOWPARTYMAP = 4;

  /**
   * Both location and phone-state permissions must be granted before the map opens.
   */
  private static final String[] PERMISSION_SHOWPARTYMAP = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"};

  private NewsAggregationFragmentPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(NewsAggregationFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        // The request object passed here is how the rationale UI later resumes or abandons the
        // permission request.
        target.showRationaleForStorage(new NewsAggregationFragmentShowCameraPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  static void showPartyMapWithPermissionCheck(NewsAggregationFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWPARTYMAP)) {
      target.showPartyMap();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPARTYMAP)) {
        target.showRationaleForMap(new NewsAggregationFragmentShowPartyMapPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWPARTYMAP, REQUEST_SHOWPARTYMAP);
      }
    }
  }

  static void onRequestPermissionsResult(NewsAggregationFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      // verifyPermissions requires every entry in grantResults to be granted, so any single denial
      // takes the else branch.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        // After a denial, if no rationale is advised, the user has chosen not to be asked again,
        // so the never-ask callback runs. Otherwise it is a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
          target.showNeverAskForStorage();
        } else {
          target.showDeniedForStorage();
        }
      }
      break;
      case REQUEST_SHOWPARTYMAP:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showPartyMap();
      } else {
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

  /**
   * Holds the fragment weakly so a pending rationale does not keep it alive. If the fragment has
   * been collected, proceed and cancel do nothing.
   */
  private static final class NewsAggregationFragmentShowCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<NewsAggregationFragment> weakTarget;

    private NewsAggregationFragmentShowCameraPermissionRequest(NewsAggregationFragment target) {
      this.weakTarget = new WeakReference<NewsAggregationFragment>(target);
    }

    @Override
    public void proceed() {
      NewsAggregationFragment target = weakTarget.get();
      if (target == null) return;
      // Proceeding issues the same request as the direct path, so the result still arrives in
      // onRequestPermissionsResult.
      target.requestPermissions(PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      NewsAggregationFragment target = weakTarget.get();
      if (target == null) return;
      // Cancelling the rationale is handled as a denial.
      target.showDeniedForStorage();
    }
  }

  /**
   * Uses the same weak-reference pattern for the location and phone-state permissions.
   */
  private static final class NewsAggregationFragmentShowPartyMapPermissionRequest implements PermissionRequest {
    private final WeakReference<NewsAggregationFragment> weakTarget;

    private NewsAggregationFragmentShowPartyMapPermissionRequest(NewsAggregationFragment target) {
      this.weakTarget = new WeakReference<NewsAggregationFragment>(target);
    }

    @Override
    public void proceed() {
      NewsAggregationFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWPARTYMAP, REQUEST_SHOWPARTYMAP);
    }

    @Override
    public void cancel() {
      NewsAggregationFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForMap();
    }
  }
}
