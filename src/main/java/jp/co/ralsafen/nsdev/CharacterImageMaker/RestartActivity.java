/*
 * Restarts the app: createIntent records the current process id, and onCreate kills that process,
 * launches the package's launcher activity in a new task, finishes, and then kills its own
 * process.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

public class RestartActivity extends Activity {
    public final static String EXTRA_MAIN_PID = "RestartActivity.main_pid";

    public static Intent createIntent(Context context) {
        Intent restartIntent = new Intent();
        restartIntent.setClassName(context.getPackageName(), RestartActivity.class.getName());
        restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The pid of the process building the intent, read back in onCreate; a missing extra gives
        // -1.
        restartIntent.putExtra(EXTRA_MAIN_PID, Process.myPid());
        return restartIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // kill main process
        Process.killProcess(getIntent().getIntExtra(EXTRA_MAIN_PID, -1));

        // restart the launcher activity of this package
        Context context = getApplicationContext();
        Intent mainIntent;
        mainIntent = new Intent(Intent.ACTION_MAIN);
        final String packageName = getPackageName();
        final Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        final String name = intent.getComponent().getClassName();
        mainIntent.setClassName(context.getPackageName(), name);
        // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK; the component comes
        // from the launcher intent, so no activity class is hard-coded.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);
        finish();

        // kill restart process
        Process.killProcess(Process.myPid());
    }
}
