/*
 * Sets up the help screen: it loads the help layout, registers itself with the ad library as the
 * help activity, asks for a medium-rectangle ad inside lladViewHelp and hooks up the shared menu
 * button. After the base setup it opens the app's private preferences file into the static
 * PgCommon.prefShared and then calls PgCommon.load_preferences.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.os.Bundle;

import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;

public class HelpActivity extends NSDEV_adViewStdActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout, ad settings and the menu button ID are all set before super.onCreate runs;
        // preferences are loaded only after it.
        setContentView(R.layout.help);
        setAdActivityID(PgCommonMenu.ACTIVITY_ID_INFO.HelpActivity);
        PgCommonAd.argAdInfo argAdinf = new PgCommonAd.argAdInfo(this, this, this);
        argAdinf.bMain = false;
        argAdinf.bDEBUG = BuildConfig.bDEBUG;
        argAdinf.bDEBUG_releaseId = false;
        argAdinf.iLinearLayoutID = R.id.lladViewHelp;
        argAdinf.bMEDIUM_RECTANGLE = true;
        PgCommonAd adInfo = new PgCommonAd();
        adInfo.setAdInfo(argAdinf);
        _nsdev_std_info._btn_menu_ID = R.id.btn_menu;
        menuAdClickEnd(true);
        super.onCreate(savedInstanceState);
        // prefShared is assigned before load_preferences is called, which takes no argument.
        PgCommon.prefShared = getSharedPreferences(getString(R.string.Preferences), MODE_PRIVATE);
        PgCommon.load_preferences();
    }
}
