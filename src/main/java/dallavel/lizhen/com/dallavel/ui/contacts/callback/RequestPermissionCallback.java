/*
 * Declares a single no-argument callback, onHavePermission, for implementers to handle.
 */
package dallavel.lizhen.com.dallavel.ui.contacts.callback;

public interface RequestPermissionCallback {
	void onHavePermission();
}
