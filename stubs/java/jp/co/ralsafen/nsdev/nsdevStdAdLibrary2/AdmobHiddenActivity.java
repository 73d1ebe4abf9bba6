// Stand-in for the maker's std ad library (nsdevStdAdLibrary2); the std ad library issue fills it in.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

import android.app.Activity;

public class AdmobHiddenActivity extends Activity {
}
