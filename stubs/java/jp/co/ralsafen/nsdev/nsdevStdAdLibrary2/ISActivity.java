// Stand-in for the maker's std ad library (nsdevStdAdLibrary2): the maker's own interstitial, here a
// plain placeholder screen that closes with its button.
package jp.co.ralsafen.nsdev.nsdevStdAdLibrary2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class ISActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nsdev_is);
		findViewById(R.id.btn_is_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
