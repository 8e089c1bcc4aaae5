/*
 * Stand-in for the LitePal database library (not served by any registry here): the app only
 * initializes it, so initialize accepts the context and does nothing more.
 */
package org.litepal;

import android.content.Context;

public class LitePal {

    private LitePal() {
    }

    public static void initialize(Context context) {
    }
}
