/*
 * Checked exception for a missing permission; its message prefixes the permission name, which
 * getPermission also returns.
 */
package com.brarotro.webrtc.sdk.api.exception;

public class MissingPermissionsException extends Exception {

    private final String permission;

    public MissingPermissionsException(String permission) {
        super("Missing permission: " + permission);
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
