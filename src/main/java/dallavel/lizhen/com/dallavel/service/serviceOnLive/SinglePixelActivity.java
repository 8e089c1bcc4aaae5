/*
 * Shows an activity whose window is shrunk to one pixel in the top-left corner. The activity
 * registers itself with ScreenManager so that ScreenManager can later finish it.
 */
package dallavel.lizhen.com.dallavel.service.serviceOnLive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import dallavel.lizhen.com.dallavel.R;

public class SinglePixelActivity extends AppCompatActivity {

    public static void actionToStartSelf(Context context) {
        Intent intent = new Intent(context, SinglePixelActivity.class);
        // ScreenManager starts this activity from an application context rather than an activity,
        // and that launch needs NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_pixel);

        Window mWindow = getWindow();

        // Gravity, a 1x1 size and a zero offset pin the window to the screen's top-left pixel.
        mWindow.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams attrParams = mWindow.getAttributes();

        attrParams.width = 1;
        attrParams.height = 1;
        attrParams.y = 0;
        attrParams.x = 0;
        mWindow.setAttributes(attrParams);
        // Registering here lets ScreenManager.finishActivity close this instance later.
        ScreenManager.getInstance(this).setActivity(this);

    }
}
