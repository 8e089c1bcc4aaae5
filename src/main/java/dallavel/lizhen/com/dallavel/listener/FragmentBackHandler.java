/*
 * Single-method callback a fragment can implement to receive back presses and report a boolean
 * result.
 */
package dallavel.lizhen.com.dallavel.listener;

public interface FragmentBackHandler {
    boolean onBackPressed();
}
