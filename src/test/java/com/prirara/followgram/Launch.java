/*
 * Manual run that starts a settings server answering id 1 and launches whatever activity the
 * manifest marks as launcher. It then prints that screen's name, each text view's text (or its
 * hint when empty) and whether Next is enabled.
 */
package com.prirara.followgram;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirara.followgram.config.AppConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.SettingsServer;

/**
 * Starts the app as a user would: run with mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        HttpServer server = SettingsServer.start(0, 1);
        AppConfig.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();

        Context context = RuntimeEnvironment.getApplication();
        // The package's launch intent; its component names the launcher activity, which is loaded
        // by class name.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().visible().get();

        System.out.println("Screen: " + launcher.getSimpleName());
        print(activity.getWindow().getDecorView());
        // Looks up p1_button_next on the launched screen, so the launcher is expected to be the
        // find-account screen; otherwise findViewById gives null and this throws.
        System.out.println("Next enabled: " + activity.findViewById(R.id.p1_button_next).isEnabled());
        server.stop(0);
    }

    /**
     * Walks the view tree depth first. Buttons and edit texts are TextView subclasses, so they
     * print too, and their children are never searched.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("Text: " + (text.length() > 0 ? text.getText() : "[hint] " + text.getHint()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
