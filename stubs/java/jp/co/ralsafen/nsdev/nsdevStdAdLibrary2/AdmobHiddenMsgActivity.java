// Stand-in for the maker's std ad library (nsdevStdAdLibrary2): asks whether to hide ads. Yes opens
// AdmobHiddenActivity with the same extras (its result goes to this screen's caller); no finishes.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class AdmobHiddenMsgActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nsdev_admob_hidden_msg);
		findViewById(R.id.btn_adhidden_yes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AdmobHiddenMsgActivity.this, AdmobHiddenActivity.class);
				intent.putExtras(getIntent());
				intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				startActivity(intent);
				finish();
			}
		});
		findViewById(R.id.btn_adhidden_no).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
