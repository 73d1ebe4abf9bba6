package jp.co.ralsafen.nsdev.CharacterImageMaker;

import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;

// The start issue fills this in.
public class MainActivity extends NSDEV_adViewStdActivity {
}
