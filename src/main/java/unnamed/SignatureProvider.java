/*
 * Returns a package's signing certificates by asking the package manager with flag 64, which is
 * PackageManager.GET_SIGNATURES.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

public final class SignatureProvider extends SignatureBase {
   @Override
   public final Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
      Signature[] signatures;
      if (manager == null) {
         Bundle bundle = new Bundle();
         Activity activity = new Activity();
         (new ActivityCallbacks()).onActivitySaveInstanceState(activity, bundle);
         signatures = new Signature[0];
      } else {
         // getPackageInfo throws NameNotFoundException for a package that is not installed, and
         // that exception propagates to the caller.
         signatures = manager.getPackageInfo(packageName, 64).signatures;
      }

      return signatures;
   }
}
