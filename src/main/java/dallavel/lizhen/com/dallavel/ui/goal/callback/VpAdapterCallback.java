/*
 * Callback interface through which an implementer supplies one View via getAdapterView.
 */
package dallavel.lizhen.com.dallavel.ui.goal.callback;

import android.view.View;

public interface VpAdapterCallback {
    View getAdapterView();
}
