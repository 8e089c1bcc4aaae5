/*
 * Probes the camera by opening it through the legacy Camera API rather than trusting the
 * permission state. Any RuntimeException counts as unavailable. The camera is released in finally,
 * so the probe never keeps it open.
 */
package dallavel.lizhen.com.dallavel.utils;

import android.hardware.Camera;

/**
 * Permission checks the runtime-permission API cannot answer on every device.
 */
public class PermissionCompat {

    private PermissionCompat() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Whether the camera can really be opened now (some systems deny it even when the permission
     * shows as granted, or another app holds it).
     */
    @SuppressWarnings("deprecation")
    public static boolean isCameraAvailable() {
        Camera camera = null;
        try {
            // Camera.open() opens the first back-facing camera and returns null on a device that
            // has none.
            camera = Camera.open();
            if (camera == null) {
                return false;
            }
            // Some systems only refuse once the camera is used.
            camera.setParameters(camera.getParameters());
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
