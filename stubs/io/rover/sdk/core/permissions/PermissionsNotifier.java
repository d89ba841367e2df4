// Stand-in for the Rover SDK's permissions notifier (io.rover.sdk.core): Rover starts its location
// services for the permissions the app reports granted. Here it keeps the reported permissions.
package io.rover.sdk.core.permissions;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PermissionsNotifier {

    private static final Set<String> granted = Collections.synchronizedSet(new LinkedHashSet<>());

    private PermissionsNotifier() {
    }

    /** Tells Rover the user granted the permission. */
    public static void permissionGranted(String permission) {
        granted.add(permission);
    }
}
