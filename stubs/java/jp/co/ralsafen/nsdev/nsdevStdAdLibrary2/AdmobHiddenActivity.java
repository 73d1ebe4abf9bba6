// Stand-in for the maker's std ad library (nsdevStdAdLibrary2): the rewarded-video screen that hides
// ads. An ad service is not rebuilt here, so a button stands for watching the video; iAdvTimer_millisec
// after it is pressed, ads are recorded as hidden and the screen finishes with RESULT_OK. Leaving
// before then records nothing (RESULT_CANCELED).
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdmobHiddenActivity extends Activity {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable rewarded = new Runnable() {
		@Override
		public void run() {
			if (isFinishing()) {
				return;
			}
			nsdev_AdView.setHiddenAdv(AdmobHiddenActivity.this);
			setResult(RESULT_OK);
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nsdev_admob_hidden);
		final int iAdvTimer_millisec = getIntent().getIntExtra("iAdvTimer_millisec", 1000);
		findViewById(R.id.btn_adhidden_watch).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setEnabled(false);
				handler.postDelayed(rewarded, iAdvTimer_millisec);
			}
		});
	}
}
