package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.app.Activity;

// The fonts issue fills this in.
public class NSDEV_FontList_Activity extends Activity {
}
