package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Reads the signatures of an installed package.
 */
public abstract class SignatureBase {
    public abstract Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException;
}
