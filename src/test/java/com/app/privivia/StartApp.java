/*
 * Builds the launcher activity, drains the main looper, then prints the application class, the
 * screen's class and toolbar title, each menu item's title and an indented tree of the visible
 * views.
 */
package com.app.privivia;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would (AppClass from the manifest, then the launcher activity) and
 * prints what the launch screen shows. Run it with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Runs posted tasks so banner results appear in the printed tree.
        shadowOf(activity.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("Application: " + AppClass.getAppContext().getClass().getName());
        System.out.println("Screen: " + activity.getClass().getName() + ", title \"" + toolbar.getTitle() + "\"");
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu item: " + menu.getItem(i).getTitle());
        }
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with an id show its resource entry name after a #.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level deepens the indent by two spaces, so children print under their
                // parent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
