/*
 * Resolves the launcher activity class from the package's launch intent, builds that activity, and
 * prints its visible view tree followed by the tree of any dialog that is showing. print walks the
 * views depth first and indents each level by two spaces.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric the way the system does (the package's launch intent) and
 * prints what the screen shows. Not part of the test run: see the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass makes the run fail at once if the launcher class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("== " + activity.getClass().getSimpleName() + " ==");
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only a dialog that is still showing is printed; one that was already dismissed is
		// skipped.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog ==");
			print(dialog.getWindow().getDecorView(), "");
		}
	}

	private static void print(View view, String indent) {
		// A view that is not visible is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String line = indent + view.getClass().getSimpleName();
		if (view.getId() > 0) {
			try {
				// Ids without a resource entry, such as generated ones, make this throw; the line
				// is then printed without a name.
				line += " #" + view.getResources().getResourceEntryName(view.getId());
			} catch (RuntimeException ignored) {
			}
		}
		// Text is added only when it is not empty, so empty labels do not print as "".
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			line += " \"" + ((TextView) view).getText() + "\"";
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
