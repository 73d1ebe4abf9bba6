/*
 * Keeps the app-wide settings in one static PgInfoC instance and moves them between that object
 * and the static SharedPreferences prefShared, which must be assigned before load_preferences or
 * save_preferences is called. load_preferences reads every key with the current field value as its
 * fallback and splits the vertical-writing character strings into per-character lists. While a
 * stored counter is still 0, it also prunes one of those lists once and saves the result back.
 * save_preferences writes only the groups of keys picked by a bit mask. Around that sit helpers
 * for vibration, tolerant number parsing, bitmap creation by API level, soft keyboard and
 * orientation control, startup message and help menu setup in NSDEV_STD_INFO, and debug logging.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;

import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.NSDEV_adViewStdActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.Nsdev_stdCommon.NSDResource;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.Nsdev_stdCommon.NSDStr;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon.NSDEV_EQUAL_MENU_IFNO;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon.NSDEV_GOOGLE_SITE;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_BUTTON_INFO;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_DISP_INFO;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon.NSDEV_STARTUP_MESSAGE_INFO;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon.NSDEV_STD_INFO;

//*************************************************************************************************
//						プログラム固有共通
//*************************************************************************************************
public class PgCommon {

	//=========================================================================================
	//		変数
	//=========================================================================================
	//プリファレンス
	public static SharedPreferences prefShared = null;						//プリファレンス状態

	//プログラム情報
	public static PgInfoC PgInfo = new PgInfoC();							//プログラム情報


	//=========================================================================================
	//		プログラム情報
	//=========================================================================================
	public static class PgInfoC{

		/**
		 * Read through load_preferences_Mode and written only when the iUse_Mode bit is set in
		 * save_preferences; a missing key keeps 0.
		 */
		public int		int_mode 					= 0;											// 0:漢字　1:康煕部首

		/**
		 * Persisted together with int_font_size under the iUse_Input_font_size bit; until a save
		 * has happened, load_preferences keeps these defaults of 20 and 0 because each read falls
		 * back to the current field.
		 */
		public int		int_Input_font_size 		= 20;										// 文字サイズ(NumberPicker)
		public int		int_font_size 				= 0;											// 文字サイズ
		/**
		 * Stored as a float key, so load and save must keep using getFloat and putFloat for it;
		 * reading it with getInt under the same key would throw ClassCastException.
		 */
		public float	float_font_rotate  			= 0f; 											// 文字回転角
		public boolean	bfont_bold 					= false;											// 文字 true:太字	false:通常

		/**
		 * Colors are packed ARGB ints from Color.rgb, whose alpha byte is 0xff; a separate alpha
		 * value is kept in the _Alpha field beside each color.
		 */
		public int		int_String_Color 			= Color.rgb( 0, 0, 0 );							// 文字色
		public int		int_String_Color_Alpha 		= 0xff;											// 文字色 アルバ

		public int		int_Back_Color 				= Color.rgb( 0xff, 0xff, 0xff );					// 背景色
		public int		int_Back_Color_Alpha 		= 0xff;											// 背景色 アルバ
		public boolean	bTransparentBackColor 		= false;											// false:色あり		true:透明

		/**
		 * This field and the six background fields after it are saved as one set, written only
		 * when the iUse_BackgroundStyle bit is set.
		 */
		public int		int_BackgroundStyle			= 0;												// 背景style	0:背景色		1:背景画像
		public String	sBackgroundPicFile 			= "";
		public String	sBackgroundPicFileID 		= "";

		public String 	sBackgroundBackupPictureFilePath = "";
		public String 	sBackgroundBackupPictureFilePathID = "";

		public int		int_BackgroundDisp 			= 0;											// 背景表示			0:正方形						1:文字縦横比率に合わせる
		public int		int_BackgroundRotate 		= 0;											// 背景回転			0:文字回転角に伴う				1:縦向き表示

		/**
		 * Default text used until a stored str_inputedtext exists; loaded by
		 * load_preferences_InputString and saved under the iUse_inputedtext bit.
		 */
		public String	str_inputedtext 			= "漢字";										// 文字列

		/**
		 * Although it sits with the layout values below, this one is saved under the
		 * iUse_Input_font_size bit, while int_VSHS, int_VSVS, iMove_Left and iMove_Top are saved
		 * under iUse_VOStyle.
		 */
		public int		int_VOStyle 				= 0;											// 0:縦縦	1:横縦	2:縦横	3:横横
		public int		int_VSHS 					= 1;											// 1:1/1	2:1/2	3:1/3	4:最大
		public int		int_VSVS 					= 1;											// 1:1/1	2:1/2	3:1/3	4:最大
		public int		iMove_Left 					= 0;											// 左移動座標
		public int		iMove_Top 					= 0;											// 上移動座標

		/**
		 * Default 1; handed to setOrientationStyle to set the activity orientation, and saved
		 * under the iUse_Input_font_size bit.
		 */
		public int		iOrientationStyle 			= 1;											// 縦横スタイル
																									//	0:固定しない
																									//	1:縦向き固定
																									//	2:横向き固定

		public boolean	bFullScreen 				= true;											// 全画面表示か

		/**
		 * Persisted under iUse_Input_font_size; NSDVibration has its own _bVibration flag, which
		 * is set through setVibration.
		 */
		public boolean	Vibration 					= true;											// バイブーションをするか true:する	false:しない

		public boolean	bDispLock 					= false;											// 表示が消えない
		/**
		 * Saved alone, under the iUse_PermissonCheckStyle bit (0x10).
		 */
		public  int		iPermissonCheckStyle		= 0;												// 権限チェックのスタイル

		/**
		 * Saved under the iUse_V_RightRotate bit (0x40) together with the conversion counter and
		 * the five character strings below.
		 */
		public boolean	bVerticalRotation 			= false;											// 縦書き用回転処理

		//1.縦書きのとき90度回転させる対象の文字は[V_RightRotation90]で定義する
		//2.行方向により扱いが変わる文字は[V_RightRotation90_Right][V_RightRotation90_Left]で定義
		//3.反転させる文字は[V_RightRotation90_Inversion]で定義
		//4.列の上に移動させる文字は[V_MoveUpperRight]で定義
 		int 	    iV_RightRotation90_ConvertNo = 0; 																			// 縦書き90度回転の文字列の変換No	0:未処理	1:処理済
		/**
		 * Each of the five strings below is the persisted form of the list that follows it.
		 * load_preferences splits the string into one-character entries, and save_preferences
		 * rebuilds the string by joining the list, so any change made to a list is what ends up
		 * stored.
		 */
		public String	V_RightRotation90 = "()[]{}（）［］｛｝❨❩❲❳❴❵‘’“”❛❜❝❞<>〈〉《》〔〕【】〘〙‹›«»";		// 縦書き90度回転の対象文字列
		/**
		 * Filled only by load_preferences, which clears it first; it stays empty until that has
		 * run and can be shortened by the pruning step in load_preferences.
		 */
		public ArrayList<String> arrayList_V_RightRotation90 			= new ArrayList<String>();

		/**
		 * After splitting, the default gives two entries, 「 and 『.
		 */
		public String	V_RightRotation90_Right = "「『";																					// 縦書き90度回転の対象文字列 右
		public ArrayList<String> arrayList_V_RightRotation90_Right = new ArrayList<String>();											// 上記の対象文字列リスト

		public String	V_RightRotation90_Left = "」』";																					// 縦書き90度回転の対象文字列 左
		public ArrayList<String> arrayList_V_RightRotation90_Left = new ArrayList<String>();											// 上記の対象文字列リスト

		/**
		 * Splitting is done per UTF-16 char, so each character here becomes its own entry; this
		 * default yields six entries.
		 */
		public String	V_RightRotation90_Inversion = "-ー〜～=＝";																		// 縦書き90度回転の対象文字列 反転する
		public ArrayList<String> arrayList_V_RightRotation90_Inversion = new ArrayList<String>();										// 上記の対象文字列リスト

		/**
		 * After splitting, the default gives two entries, 。 and 、.
		 */
		public String	V_MoveUpperRight = "。、";																						// 縦書き処理で列の上になるようにする文字列
		public ArrayList<String> arrayList_V_MoveUpperRight = new ArrayList<String>();													// 上記の対象文字列リスト

		public int		iInputStringCount = 0;																							// 入力文字列の登録カウント
		public ArrayList<String> arrayList_InputString = new ArrayList<String>();														// 入力文字列

		//------------------------------------------------------------------------------------------
		//		縁取り01	奥
		//------------------------------------------------------------------------------------------
		int				iBorder_Color_01 			= Color.rgb( 0xff,0,0 );						// 色
		/**
		 * The three border layers each have a color, alpha, width and x/y offset. All fifteen
		 * values are package-private and are saved under the iUse_Input_font_size bit.
		 */
		int				iBorder_Color_Alpha_01 		= 0xff;											// アルファ
		/**
		 * Width starts at 0f for all three layers and is stored as a float key, read back with
		 * getFloat.
		 */
		float			fBorder_width_01 			= 0f;											// 縁取り幅
		int				iBorder_Position_x_01 		= 0;											// 縁取り表示位置x
		int				iBorder_Position_y_01 		= 0;											// 縁取り表示位置y

		//------------------------------------------------------------------------------------------
		//		縁取り02	中
		//------------------------------------------------------------------------------------------
		int				iBorder_Color_02 			= Color.rgb( 0xff,0xff,0 );						// 色
		int				iBorder_Color_Alpha_02 		= 0xff;											// アルファ
		float			fBorder_width_02 			= 0f;											// 縁取り幅
		int				iBorder_Position_x_02 		= 0;											// 縁取り表示位置x
		int				iBorder_Position_y_02 		= 0;											// 縁取り表示位置y

		//------------------------------------------------------------------------------------------
		//		縁取り03	手前
		//------------------------------------------------------------------------------------------
		int				iBorder_Color_03 			= Color.rgb( 0,0xff,0 );						// 色
		int				iBorder_Color_Alpha_03 		= 0xff;											// アルファ
		float			fBorder_width_03 			= 0f;											// 縁取り幅
		int				iBorder_Position_x_03 		= 0;											// 縁取り表示位置x
		int				iBorder_Position_y_03 		= 0;											// 縁取り表示位置y

		//------------------------------------------------------------------------------------------
		//		縁取り-共通
		//------------------------------------------------------------------------------------------
		public int		iThickness 					= 10000;										// 太さ
		/**
		 * Loaded and saved as a plain int next to iThickness and iEmpty_space under the
		 * iUse_Input_font_size bit.
		 */
		public int		iStd_StrokeWidthCalcNo		= 1000;											// 縁取り係数
		public boolean	bEmptySpaceAuto				= true;											// 縁取り用自動空きスペース計算
		public int		iEmpty_space 				= 10;											// 縁取り用空きスペース

		public boolean	bAntiAlias 					= true;											// 文字のアンチエイリアス	true:あり	false:なし
		public boolean	bFixedFontBug 				= false;										// Font固定 View
		public int		iStrokeCap					= 0;											// 縁取り用タイプ
		public int		iStrokeJoin					= 0;											// 縁取り用タイプ
		/**
		 * Like iStrokeCap and iStrokeJoin, this is persisted as an int under the
		 * iUse_Input_font_size bit.
		 */
		public int		iStrokeMiter				= 400;											// 縁取り用タイプ

		/**
		 * Only set inside the pruning step of load_preferences, where a stored 0 or a missing key
		 * becomes 1; save_preferences writes no key for it.
		 */
		public int		iDataVersion				= 0;											// データバージョン

		public boolean 	bMsg_Thickness				= false;										// 文字を太くするか(縁取り機能の一部を使用)

		//------------------------------------------------------------------------------------------
		//		プログラム固有
		//------------------------------------------------------------------------------------------
		public String[]	sMenu_string_value;															// メニュー スタイル 指定値文字
		public String[]	sMenu_string_state_horizontal;												// 横表示状態用文字
		public String[]	sMenu_string_state_vertical;												// 縦表示状態用文字
		public String[]	sMenu_string_hollowout_name;												// 縁取り 名称文字
		public String[] sMenu_string_hollowout_value;												// 縁取り 指定値文字
		public int[]	iMenu_string_hollowout_value;												// 縁取り 指定値

		//------------------------------------------------------------------------------------------
		//		背景画像のファイルパス情報
		//------------------------------------------------------------------------------------------
		public Uri 		uriBackgroundBackupPictureFile				= null;							// 背景画像のバックアップ保存パス ローカルの場合もありうる

		public String	BackupPictureFilePath						= "";

	}






	//=========================================================================================
	//		VIBRATION.OneShotEffect
	//			NSDVibration			:	Vibration
	//=========================================================================================
	public static class NSDVibration {

		// 初期化
		private Vibrator _vibrator = null;
		/**
		 * Checked first in VibPlay; default true, changed only through setVibration.
		 */
		private boolean _bVibration = true;						// false:Vibrationしない

		/**
		 * Picks the vibrator lookup by SDK level, so the VibratorManager path is only reached on
		 * API 31 and later, where that service exists.
		 */
		public NSDVibration(Context context) {

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {			// API31以降
				_vibrator = NSDVibration_API31(context);
			} else {															//
				_vibrator = NSDVibration_BeforeAPI31(context);
			}
		}

		@RequiresApi(api = Build.VERSION_CODES.S)
		private Vibrator NSDVibration_API31(Context context){
			// On API 31 and later the vibrator is reached through VibratorManager; the
			// VIBRATOR_SERVICE lookup below serves older releases.
			VibratorManager vm = (VibratorManager)context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
			Vibrator vibrator = vm.getDefaultVibrator();
			return vibrator;
		}

		private Vibrator NSDVibration_BeforeAPI31(Context context){
			Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
			return vibrator;
		}


		public boolean getVibration(){
			return _bVibration;
		}
		public void setVibration(boolean bVibrationPermission){
			_bVibration = bVibrationPermission;
		}

		// バイブ用呼び出し
		public void VibPlay(int iDuration_unit) {				// iDuration_unit 100msec 単位
			// Converts the caller's count of 100 ms units to milliseconds; for example, VibPlay(3)
			// gives 3 * 100 = 300 ms. The product is computed as an int before it is widened to
			// long.
			final int iStd_unit = 100;

			// Does nothing when vibration is switched off with setVibration(false), or after
			// release() has cleared the vibrator.
			if(_bVibration) {
				if(_vibrator != null){
					long dur = iDuration_unit * iStd_unit;

					// VibrationEffect exists from API 26; older devices use the vibrate(long)
					// overload instead.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {			// API26以降
						vibrate_API26(_vibrator, dur);
					} else {
						vibrate_BeforeAPI26(_vibrator, dur);
					}
				}
			}
		}

		@RequiresApi(api = Build.VERSION_CODES.O)
		public static void vibrate_API26(Vibrator vibrator, long iDuration_unit){
			VibrationEffect vibrationEffect;
			vibrationEffect = VibrationEffect.createOneShot(iDuration_unit, VibrationEffect.DEFAULT_AMPLITUDE);
			vibrator.vibrate(vibrationEffect);
		}
		public static void vibrate_BeforeAPI26(Vibrator vibrator, long iDuration_unit){
			vibrator.vibrate(iDuration_unit);
		}

		/**
		 * Stops any running vibration and drops the reference. The object can still be called
		 * afterwards, but VibPlay then does nothing because _vibrator is null.
		 */
		public void release()
		{
			if(_vibrator != null) {
				_vibrator.cancel();
				_vibrator = null;
			}
		}

	}









	//=========================================================================================
	//		Functions
	//=========================================================================================

	public static String getAddString(String str, String sAdd, String sSeparator){

		// Appends with the separator only when NSDStr.isNull does not hold for str; otherwise sAdd
		// alone is returned. Example: ("A", "B", ",") gives "A,B", while a start value that
		// NSDStr.isNull accepts gives just "B".
		if(!NSDStr.isNull(str) ){
			str = str + sSeparator + sAdd;
		}else{
			str = sAdd;
		}

		return str;
	}




	//=========================================================================================
	//		メッセージボックスの表示
	//=========================================================================================
	public static void MsgBox(Context context, String str ) {
		// A null context shows nothing and returns quietly.
		if (context != null) {
			AlertDialog.Builder	alertConfirmBox;
			alertConfirmBox = new AlertDialog.Builder( context );
			alertConfirmBox.setTitle(R.string.app_name);
			alertConfirmBox.setMessage( str );
			// The OK listener is empty because AlertDialog dismisses itself when a button is
			// pressed, so no code is needed there.
			alertConfirmBox.setPositiveButton( "OK" , new DialogInterface.OnClickListener() {
				@Override
				public void onClick( DialogInterface dialog, int which )
				{
				}
			});

			// Lets the back key close the dialog as well as the OK button.
			alertConfirmBox.setCancelable( true );
			AlertDialog alertDialog = alertConfirmBox.create();

			alertDialog.show();
		}
	}


	//=========================================================================================
	//		getFloat
	//=========================================================================================
	public static float getFloat(EditText edit){
		// Reads the current text of the field, so edit must not be null.
		return getFloat(edit.getText().toString() );
	}
	public static float getFloat(String s){
		// Starts at 0, so empty or unparsable input yields 0f; for example, "2.5" gives 2.5f and
		// "abc" gives 0f.
		float Result = 0;

		if( !NSDStr.isNull( s ) ) {
			try{
				// Float.parseFloat ignores surrounding whitespace, so " 3 " also parses to 3f.
				Result = Float.parseFloat(s);
			}
			catch(NumberFormatException e)
			{}
		}
		return Result;
	}

	//=========================================================================================
	//		getInteger
	//=========================================================================================
	public static int getInteger(String s){

		// Falls back to 0 on any parse failure: "12" gives 12, while "1.5", " 12" with a space, or
		// "99999999999", which is past the int range, all give 0.
		int Result = 0;
		if( !NSDStr.isNull( s ) ){
			try{
				Result = Integer.parseInt(s);
			}catch(NumberFormatException ignored)
			{

			}
		}

		return Result;
	}


	//=========================================================================================
	//		Bitmap
	//=========================================================================================
	public static Bitmap createBitmap_ARGB_4444(int out_width,int out_height) {

		// On API 29 and later the bitmap is ARGB_8888, and below that it is ARGB_4444, so callers
		// should check getConfig() rather than assume the format from the method name.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){			// APK29以降
			return createBitmap_API29(out_width, out_height);
		}else{
			return createBitmap_BeforeAPI29(out_width, out_height);
		}
	}
	@RequiresApi(api = Build.VERSION_CODES.Q)							// APK29以降の場合
	private static Bitmap createBitmap_API29(int out_width,int out_height) {
		return Bitmap.createBitmap(out_width, out_height, Bitmap.Config.ARGB_8888);
	}

	private static Bitmap createBitmap_BeforeAPI29(int out_width,int out_height) {
		return Bitmap.createBitmap(out_width, out_height, Bitmap.Config.ARGB_4444);	//APK28以下　ARGB_4444になってる
	}

	//=========================================================================================
	//		Preference
	//=========================================================================================
	final static int iUse_Input_font_size 		= 1;
	/**
	 * Bit flags for save_preferences; each one selects a group of keys, and flags can be OR-ed
	 * together to save several groups in one commit.
	 */
	final static int iUse_inputedtext 			= 2;
	final static int iUse_Mode 					= 4;
	final static int iUse_VOStyle 				= 8;
	final static int iUse_PermissonCheckStyle	= 0x10;
	final static int iUse_BackgroundStyle 		= 0x20;
	/**
	 * 127 is 0x7F, the OR of all seven flags from 0x01 through 0x40, so
	 * save_preferences(iUse_Other) writes every group, including iUse_V_RightRotate, which is
	 * declared further down.
	 */
	final static int iUse_Other 				= 127;

	//=========================================================================================
	//		プリファレンスの読み込み
	//=========================================================================================
	public static void load_preferences() {

		// Reads int_mode first through the shared helper, which can also be called on its own.
		// prefShared must already be assigned, or this first read throws NullPointerException.
		load_preferences_Mode();

		// Every read passes the current field as its default, so a missing key keeps whatever
		// value is already in PgInfo.
		PgInfo.int_Input_font_size 		= prefShared.getInt( 		"int_Input_font_size", 			PgInfo.int_Input_font_size );
		PgInfo.int_font_size 			= prefShared.getInt( 		"int_font_size", 				PgInfo.int_font_size );
		// Float keys must be read with getFloat; reading them with getInt would throw
		// ClassCastException.
		PgInfo.float_font_rotate 		= prefShared.getFloat(		"float_font_rotate", 			PgInfo.float_font_rotate );
		PgInfo.bfont_bold 				= prefShared.getBoolean(	"bfont_bold", 					PgInfo.bfont_bold );
		// str_inputedtext is read through its own helper, which can reload the text without
		// reloading everything else.
		load_preferences_InputString();
		PgInfo.int_String_Color 		= prefShared.getInt(		"int_String_Color", 			PgInfo.int_String_Color );
		PgInfo.int_String_Color_Alpha 	= prefShared.getInt( 		"int_String_Color_Alpha", 		PgInfo.int_String_Color_Alpha);
		PgInfo.int_Back_Color 			= prefShared.getInt( 		"int_Back_Color", 				PgInfo.int_Back_Color );
		PgInfo.int_Back_Color_Alpha 	= prefShared.getInt( 		"int_Back_Color_Alpha", 		PgInfo.int_Back_Color_Alpha );
		PgInfo.bTransparentBackColor 	= prefShared.getBoolean(	"bTransparentBackColor", 		PgInfo.bTransparentBackColor );

		PgInfo.int_BackgroundStyle 				= prefShared.getInt( 	"int_BackgroundStyle",			PgInfo.int_BackgroundStyle);
		PgInfo.sBackgroundPicFile 				= prefShared.getString( "sBackgroundPicFile",			PgInfo.sBackgroundPicFile );
		PgInfo.sBackgroundPicFileID 			= prefShared.getString( "sBackgroundPicFileID",			PgInfo.sBackgroundPicFileID );
		PgInfo.sBackgroundBackupPictureFilePath	= prefShared.getString( "sBackgroundBackupPictureFilePath", PgInfo.sBackgroundBackupPictureFilePath );
		PgInfo.sBackgroundBackupPictureFilePathID= prefShared.getString( "sBackgroundBackupPictureFilePathID", PgInfo.sBackgroundBackupPictureFilePathID );
		PgInfo.int_BackgroundDisp 				= prefShared.getInt( 	"int_BackgroundDisp",			PgInfo.int_BackgroundDisp );
		PgInfo.int_BackgroundRotate 			= prefShared.getInt( 	"int_BackgroundRotate",			PgInfo.int_BackgroundRotate );

		PgInfo.int_VOStyle 				= prefShared.getInt( "int_VOStyle",			PgInfo.int_VOStyle );
		PgInfo.int_VSHS 				= prefShared.getInt( "int_VSHS",			PgInfo.int_VSHS );
		PgInfo.int_VSVS 				= prefShared.getInt( "int_VSVS",			PgInfo.int_VSVS );
		PgInfo.iMove_Left 				= prefShared.getInt( "iMove_Left",			PgInfo.iMove_Left );
		PgInfo.iMove_Top 				= prefShared.getInt( "iMove_Top",			PgInfo.iMove_Top );

		PgInfo.iOrientationStyle 		= prefShared.getInt( 		"iOrientationStyle",		PgInfo.iOrientationStyle );
		PgInfo.bFullScreen 				= prefShared.getBoolean( 	"bFullScreen",				PgInfo.bFullScreen );
		PgInfo.Vibration 				= prefShared.getBoolean(	"Vibration",				PgInfo.Vibration );
		PgInfo.bDispLock 				= prefShared.getBoolean(	"bDispLock",				PgInfo.bDispLock );

		PgInfo.iPermissonCheckStyle = prefShared.getInt("iPermissonCheckStyle", PgInfo.iPermissonCheckStyle);

		PgInfo.iBorder_Color_01			= prefShared.getInt(	"iBorder_Color_01",			PgInfo.iBorder_Color_01 );
		PgInfo.iBorder_Color_Alpha_01	= prefShared.getInt(	"iBorder_Color_Alpha_01",	PgInfo.iBorder_Color_Alpha_01 );
		PgInfo.fBorder_width_01			= prefShared.getFloat(	"fBorder_width_01", 		PgInfo.fBorder_width_01 );
		PgInfo.iBorder_Position_x_01 	= prefShared.getInt(	"iBorder_Position_x_01", 	PgInfo.iBorder_Position_x_01 );
		PgInfo.iBorder_Position_y_01 	= prefShared.getInt(	"iBorder_Position_y_01", 	PgInfo.iBorder_Position_y_01 );

		PgInfo.iBorder_Color_02			= prefShared.getInt(	"iBorder_Color_02",			PgInfo.iBorder_Color_02 );
		PgInfo.iBorder_Color_Alpha_02 	= prefShared.getInt(	"iBorder_Color_Alpha_02", 	PgInfo.iBorder_Color_Alpha_02 );
		PgInfo.fBorder_width_02 		= prefShared.getFloat(	"fBorder_width_02", 		PgInfo.fBorder_width_02 );
		PgInfo.iBorder_Position_x_02 	= prefShared.getInt(	"iBorder_Position_x_02", 	PgInfo.iBorder_Position_x_02 );
		PgInfo.iBorder_Position_y_02 	= prefShared.getInt(	"iBorder_Position_y_02", 	PgInfo.iBorder_Position_y_02 );

		PgInfo.iBorder_Color_03			= prefShared.getInt(	"iBorder_Color_03",			PgInfo.iBorder_Color_03 );
		PgInfo.iBorder_Color_Alpha_03 	= prefShared.getInt(	"iBorder_Color_Alpha_03", 	PgInfo.iBorder_Color_Alpha_03 );
		PgInfo.fBorder_width_03 		= prefShared.getFloat(	"fBorder_width_03", 		PgInfo.fBorder_width_03 );
		PgInfo.iBorder_Position_x_03 	= prefShared.getInt(	"iBorder_Position_x_03", 	PgInfo.iBorder_Position_x_03 );
		PgInfo.iBorder_Position_y_03 	= prefShared.getInt(	"iBorder_Position_y_03", 	PgInfo.iBorder_Position_y_03 );

		PgInfo.iThickness 				= prefShared.getInt ("iThickness", 					PgInfo.iThickness );
		PgInfo.iStd_StrokeWidthCalcNo 	= prefShared.getInt ("iStd_StrokeWidthCalcNo", 		PgInfo.iStd_StrokeWidthCalcNo );
		PgInfo.iEmpty_space 			= prefShared.getInt ("iEmpty_space", 				PgInfo.iEmpty_space );
		PgInfo.bAntiAlias 				= prefShared.getBoolean("bAntiAlias", 				PgInfo.bAntiAlias );

		PgInfo.bFixedFontBug 			= prefShared.getBoolean("bFixedFontBug", 			PgInfo.bFixedFontBug );

		PgInfo.iStrokeCap 				= prefShared.getInt ("iStrokeCap", 					PgInfo.iStrokeCap );
		PgInfo.iStrokeJoin 				= prefShared.getInt ("iStrokeJoin", 				PgInfo.iStrokeJoin );
		PgInfo.iStrokeMiter				= prefShared.getInt ("iStrokeMiter", 				PgInfo.iStrokeMiter );

		PgInfo.bMsg_Thickness			= prefShared.getBoolean("bMsg_Thickness", 			PgInfo.bMsg_Thickness );

		PgInfo.bVerticalRotation		= prefShared.getBoolean("bVerticalRotation", 		PgInfo.bVerticalRotation );

		//---------------------------------------------------------------------------------
		//		右90度回転処理 文字列
		//---------------------------------------------------------------------------------
		PgInfo.V_RightRotation90 = prefShared.getString( "V_RightRotation90", PgInfo.V_RightRotation90 );
		// Clearing first stops repeated calls from appending the same characters a second time.
		PgInfo.arrayList_V_RightRotation90.clear();														// 上記文字列リストの初期化
		if (!NSDStr.isNull(PgInfo.V_RightRotation90)) {
			// Splits the string per char; for example, "()" becomes ["(", ")"].
			for (int i = 0; i < PgInfo.V_RightRotation90.length(); i++) {
				String s;
				s = PgInfo.V_RightRotation90.substring(i, i + 1); 										// 1文字取得
				if (!NSDStr.isNull(s)) {
					PgInfo.arrayList_V_RightRotation90.add(s);											// リストに登録
				}
			}
		}

		//---------------------------------------------------------------------------------
		//		右90度回転処理 右の文字列リスト
		//---------------------------------------------------------------------------------
		PgInfo.V_RightRotation90_Right = prefShared.getString( "V_RightRotation90_Right", PgInfo.V_RightRotation90_Right);

		// Same split as above; the default "「『" gives two entries.
		PgInfo.arrayList_V_RightRotation90_Right.clear();
		if (!NSDStr.isNull(PgInfo.V_RightRotation90_Right)) {
			for (int i = 0; i < PgInfo.V_RightRotation90_Right.length(); i++) {
				String s;
				s = PgInfo.V_RightRotation90_Right.substring(i, i + 1); 								// 1文字取得
				if (!NSDStr.isNull(s)) {
					PgInfo.arrayList_V_RightRotation90_Right.add(s);
				}
			}
		}

		//---------------------------------------------------------------------------------
		//		右90度回転処理 左の文字列リスト
		//---------------------------------------------------------------------------------
		PgInfo.V_RightRotation90_Left = prefShared.getString( "V_RightRotation90_Left", PgInfo.V_RightRotation90_Left);

		// Same split as above; the default "」』" gives two entries.
		PgInfo.arrayList_V_RightRotation90_Left.clear();
		if( !NSDStr.isNull(PgInfo.V_RightRotation90_Left) ) {
			for (int i = 0; i < PgInfo.V_RightRotation90_Left.length(); i++) {
				String s;
				s = PgInfo.V_RightRotation90_Left.substring(i, i + 1);
				if(!NSDStr.isNull(s) ){
					PgInfo.arrayList_V_RightRotation90_Left.add( s );
				}
			}
		}

		PgInfo.V_RightRotation90_Inversion = prefShared.getString( "V_RightRotation90_Inversion", PgInfo.V_RightRotation90_Inversion);
		PgInfo.arrayList_V_RightRotation90_Inversion.clear();
		if( !NSDStr.isNull(PgInfo.V_RightRotation90_Inversion) ) {
			for (int i = 0; i < PgInfo.V_RightRotation90_Inversion.length(); i++) {
				String s;
				s = PgInfo.V_RightRotation90_Inversion.substring(i, i + 1);
				if(!NSDStr.isNull(s) ){
					PgInfo.arrayList_V_RightRotation90_Inversion.add( s );
				}
			}
		}

		PgInfo.V_MoveUpperRight = prefShared.getString( "V_MoveUpperRight", PgInfo.V_MoveUpperRight);
		PgInfo.arrayList_V_MoveUpperRight.clear();
		if( !NSDStr.isNull(PgInfo.V_MoveUpperRight) ) {
			for (int i = 0; i < PgInfo.V_MoveUpperRight.length(); i++) {
				String s;
				s = PgInfo.V_MoveUpperRight.substring(i, i + 1);
				if(!NSDStr.isNull(s) ){
					PgInfo.arrayList_V_MoveUpperRight.add( s );
				}
			}
		}
		//-------------------------------------------------------
		//	[V_RightRotation90]から[V_RightRotation90_Right][V_RightRotation90_Left]の文字を削除
		//-------------------------------------------------------
		PgInfo.iV_RightRotation90_ConvertNo = prefShared.getInt("iV_RightRotation90_ConvertNo", PgInfo.iV_RightRotation90_ConvertNo);
		// The pruning step runs only while the counter is 0. A missing key also counts as 0,
		// because the field default is 0.
		if(PgInfo.iV_RightRotation90_ConvertNo == 0){												// 0は未処理
			// Set to 1 before the save at the end of this block, so the stored counter becomes 1
			// and later loads skip this block.
			PgInfo.iV_RightRotation90_ConvertNo = 1;												// 1:処理済

			// Removes from the general rotation list each character that also appears in the Right
			// or Left lists, so those characters are handled only by their direction-specific
			// lists. Example: a stored "(「)" with Right "「" leaves ["(", ")"].
			for(int i=0;i<PgInfo.arrayList_V_RightRotation90_Right.size();i++){

				String s = PgInfo.arrayList_V_RightRotation90_Right.get(i);
				for(int inner=0;inner<PgInfo.arrayList_V_RightRotation90.size();inner++){
					if(NSDStr.isEqual(s,PgInfo.arrayList_V_RightRotation90.get(inner) ) ){
						// Only the first match is removed; the break also stops the loop from
						// continuing with an index that the removal has shifted.
						PgInfo.arrayList_V_RightRotation90.remove(inner);
						break;
					}
				}
			}

			// Same pruning for the Left list, applied to what remains after the Right pass.
			for(int i=0;i<PgInfo.arrayList_V_RightRotation90_Left.size();i++){
				String s = PgInfo.arrayList_V_RightRotation90_Left.get(i);
				for(int inner=0;inner<PgInfo.arrayList_V_RightRotation90.size();inner++){
					if(NSDStr.isEqual(s,PgInfo.arrayList_V_RightRotation90.get(inner) ) ){
						PgInfo.arrayList_V_RightRotation90.remove(inner);
						break;
					}
				}
			}

			//-------------------------------------------------------
			//		[iDataVersion]が未設定(0)の場合は1にする
			//-------------------------------------------------------
			PgInfo.iDataVersion = prefShared.getInt("iDataVersion",PgInfo.iDataVersion );
			// Treats 0 as unset; any stored non-zero value is kept. The block then saves with
			// iUse_V_RightRotate, which persists the pruned list and the counter of 1.
			if( PgInfo.iDataVersion == 0 ){
				PgInfo.iDataVersion = 1;
			}

			//-------------------------------------------------------
			//		Preferenceデータ整合
			//-------------------------------------------------------
			save_preferences(iUse_V_RightRotate);
		}
	}

	//--------------------------------------------------------------------------------------------------
	//		load_preferences_Mode
	//--------------------------------------------------------------------------------------------------
	public static void load_preferences_Mode() {
		// A missing key keeps the current int_mode, which is 0 by default.
		PgInfo.int_mode = prefShared.getInt("int_mode", PgInfo.int_mode );
	}

	//--------------------------------------------------------------------------------------------------
	//		load_preferences_InputString
	//--------------------------------------------------------------------------------------------------
	public static void load_preferences_InputString() {
		// A missing key keeps the current text, so the field default stays until something is
		// saved.
		PgInfo.str_inputedtext = prefShared.getString("str_inputedtext", PgInfo.str_inputedtext);	// 文字列
	}


	/**
	 * The listener argument is ignored; the call saves every group through iUse_Other.
	 */
	public static void save_preferences(DialogInterface.OnClickListener dummy){
		PgCommon.save_preferences( iUse_Other );
	}

	/**
	 * 0x40 is the highest flag and is still covered by iUse_Other, because 127 includes that bit.
	 */
	final static int iUse_V_RightRotate 		= 0x40;

	/**
	 * Each group is written only when all of its bits are present in iUse. Example: iUse_Mode |
	 * iUse_VOStyle = 12 writes int_mode plus int_VSHS, int_VSVS, iMove_Left and iMove_Top, and
	 * leaves every other stored key untouched.
	 */
	public static void save_preferences( int iUse ){
		SharedPreferences.Editor sp;
		// A single editor collects all the puts; nothing reaches storage until the commit at the
		// end.
		sp = prefShared.edit();

		if( (iUse & iUse_inputedtext)  == iUse_inputedtext) {
			sp.putString( "str_inputedtext", 		PgInfo.str_inputedtext );
		}

		if( (iUse & iUse_Mode)  == iUse_Mode) {
			sp.putInt( 		"int_mode", 			PgInfo.int_mode );
		}

		// This flag covers much more than font size: colors, int_VOStyle, orientation, full
		// screen, vibration, display lock, all three border layers and the stroke settings are
		// written in this block too.
		if( (iUse & iUse_Input_font_size)  == iUse_Input_font_size) {
			sp.putInt( 		"int_Input_font_size", 	PgInfo.int_Input_font_size );
			sp.putInt( 		"int_font_size", 		PgInfo.int_font_size );
			sp.putFloat( 	"float_font_rotate", 	PgInfo.float_font_rotate );
			sp.putBoolean( 	"bfont_bold", 			PgInfo.bfont_bold);
			sp.putInt( 		"int_String_Color", 	PgInfo.int_String_Color);
			sp.putInt( 		"int_String_Color_Alpha", PgInfo.int_String_Color_Alpha);
			sp.putInt( 		"int_Back_Color", 		PgInfo.int_Back_Color );
			sp.putInt( 		"int_Back_Color_Alpha", PgInfo.int_Back_Color_Alpha );
			sp.putBoolean( 	"bTransparentBackColor", PgInfo.bTransparentBackColor );

			sp.putInt( 		"int_VOStyle", 			PgInfo.int_VOStyle );

			sp.putInt( 		"iOrientationStyle", 	PgInfo.iOrientationStyle );
			sp.putBoolean( 	"bFullScreen", 			PgInfo.bFullScreen );
			sp.putBoolean( 	"Vibration", 			PgInfo.Vibration );
			sp.putBoolean( 	"bDispLock", 			PgInfo.bDispLock);

			sp.putInt( 		"iBorder_Color_01", 	PgInfo.iBorder_Color_01 );
			sp.putInt( 		"iBorder_Color_Alpha_01", PgInfo.iBorder_Color_Alpha_01 );
			sp.putFloat( 	"fBorder_width_01", 	PgInfo.fBorder_width_01 );
			sp.putInt( 		"iBorder_Position_x_01", PgInfo.iBorder_Position_x_01 );
			sp.putInt( 		"iBorder_Position_y_01", PgInfo.iBorder_Position_y_01 );

			sp.putInt( 		"iBorder_Color_02", 	PgInfo.iBorder_Color_02 );
			sp.putInt( 		"iBorder_Color_Alpha_02", PgInfo.iBorder_Color_Alpha_02 );
			sp.putFloat( 	"fBorder_width_02", 	PgInfo.fBorder_width_02 );
			sp.putInt( 		"iBorder_Position_x_02", PgInfo.iBorder_Position_x_02 );
			sp.putInt( 		"iBorder_Position_y_02", PgInfo.iBorder_Position_y_02 );

			sp.putInt( 		"iBorder_Color_03", 	PgInfo.iBorder_Color_03 );
			sp.putInt( 		"iBorder_Color_Alpha_03", PgInfo.iBorder_Color_Alpha_03 );
			sp.putFloat( 	"fBorder_width_03", 	PgInfo.fBorder_width_03 );
			sp.putInt( 		"iBorder_Position_x_03", PgInfo.iBorder_Position_x_03 );
			sp.putInt( 		"iBorder_Position_y_03", PgInfo.iBorder_Position_y_03 );

			sp.putInt( 		"iThickness", 			PgInfo.iThickness);
			sp.putInt( 		"iStd_StrokeWidthCalcNo", PgInfo.iStd_StrokeWidthCalcNo);
			sp.putInt( 		"iEmpty_space", 		PgInfo.iEmpty_space);
			sp.putBoolean( 	"bAntiAlias", 			PgInfo.bAntiAlias );
			sp.putBoolean( 	"bFixedFontBug", 		PgInfo.bFixedFontBug);

			sp.putInt(		"iStrokeCap", 			PgInfo.iStrokeCap );
			sp.putInt(		"iStrokeJoin", 			PgInfo.iStrokeJoin );
			sp.putInt(		"iStrokeMiter", 		PgInfo.iStrokeMiter );

			sp.putBoolean( 	"bMsg_Thickness", 		PgInfo.bMsg_Thickness);

		}

		// The background keys, including the picture file strings and their IDs, are written as
		// one set.
		if( (iUse & iUse_BackgroundStyle)  == iUse_BackgroundStyle){
			sp.putInt( 		"int_BackgroundStyle",	PgInfo.int_BackgroundStyle);
			sp.putString( 	"sBackgroundPicFile",	PgInfo.sBackgroundPicFile );
			sp.putString( 	"sBackgroundPicFileID",	PgInfo.sBackgroundPicFileID );
			sp.putString( 	"sBackgroundBackupPictureFilePath",	PgInfo.sBackgroundBackupPictureFilePath );
			sp.putString(   "sBackgroundBackupPictureFilePathID", PgInfo.sBackgroundBackupPictureFilePathID );
			sp.putInt( 		"int_BackgroundDisp",	PgInfo.int_BackgroundDisp );
			sp.putInt( 		"int_BackgroundRotate",	PgInfo.int_BackgroundRotate );
		}

		// int_VOStyle itself is not in this group; it is written under iUse_Input_font_size above.
		if( (iUse & iUse_VOStyle)  == iUse_VOStyle) {
			sp.putInt( "int_VSHS", 		PgInfo.int_VSHS );
			sp.putInt( "int_VSVS", 		PgInfo.int_VSVS );
			sp.putInt( "iMove_Left", 	PgInfo.iMove_Left );
			sp.putInt( "iMove_Top", 	PgInfo.iMove_Top );
		}

		if( (iUse & iUse_PermissonCheckStyle)  == iUse_PermissonCheckStyle) {

			sp.putInt( "iPermissonCheckStyle", PgInfo.iPermissonCheckStyle );

		}

		// Writes bVerticalRotation, the conversion counter and the five character strings, each
		// rebuilt from its list.
		if( (iUse & iUse_V_RightRotate)  == iUse_V_RightRotate) {
			sp.putBoolean( "bVerticalRotation", PgInfo.bVerticalRotation);

			//****************************************************************************
			//		縦書きの場合の特殊文字の処理
			//****************************************************************************
			sp.putInt( "iV_RightRotation90_ConvertNo", PgInfo.iV_RightRotation90_ConvertNo);	// 0:未変換

			// Joins the list back into one string, which reverses the split in load_preferences:
			// ["(", ")"] becomes "()".
			String sArrayListStr = "";
			for (int i = 0; i < PgInfo.arrayList_V_RightRotation90.size(); i++) {				// 書き込み用の文字列に変換
				sArrayListStr = sArrayListStr + PgInfo.arrayList_V_RightRotation90.get(i);
			}
			sp.putString("V_RightRotation90", sArrayListStr);									// プリファレンス保存

			sArrayListStr = "";
			for (int i = 0; i < PgInfo.arrayList_V_RightRotation90_Right.size(); i++) {
				sArrayListStr = sArrayListStr + PgInfo.arrayList_V_RightRotation90_Right.get(i);
			}
			sp.putString("V_RightRotation90_Right", sArrayListStr);
			sArrayListStr = "";

			for (int i = 0; i < PgInfo.arrayList_V_RightRotation90_Left.size(); i++) {
				sArrayListStr = sArrayListStr + PgInfo.arrayList_V_RightRotation90_Left.get(i);
			}
			sp.putString("V_RightRotation90_Left", sArrayListStr);
			sArrayListStr = "";

			for (int i = 0; i < PgInfo.arrayList_V_RightRotation90_Inversion.size(); i++) {
				sArrayListStr = sArrayListStr + PgInfo.arrayList_V_RightRotation90_Inversion.get(i);
			}
			sp.putString("V_RightRotation90_Inversion", sArrayListStr);
			sArrayListStr = "";

			for (int i = 0; i < PgInfo.arrayList_V_MoveUpperRight.size(); i++) {
				sArrayListStr = sArrayListStr + PgInfo.arrayList_V_MoveUpperRight.get(i);
			}
			sp.putString("V_MoveUpperRight", sArrayListStr);
		}

		// commit writes synchronously and applies all the puts above together; its boolean success
		// result is not checked here.
		sp.commit();
	}


	//=========================================================================================
	//		ソフトキーボードの表示・非表示を制御する
	//			setSoftKeyBordViewChenge
	//			setHideSoftInputFormWindow
	//=========================================================================================


	//--------------------------------------------------------------------------------------------------
	//		EditTextのフォーカス状態の変化による処理	onFocusChangeListener
	//--------------------------------------------------------------------------------------------------
	public static void setSoftKeyBordViewChenge(Context context, EditText edit){

		// Replaces any focus listener already set on edit; after that, the keyboard follows focus,
		// shown when the field gains focus and hidden when it loses it.
		edit.setOnFocusChangeListener(
				new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if(hasFocus){
							// キーボードを表示
							InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
							// Flag 0 requests the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
							imm.showSoftInput(v, 0);
						}else{
							// キーボードを非表示
							InputMethodManager imm =(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
							// Flag 0 hides the keyboard no matter how it was shown, unlike
							// HIDE_IMPLICIT_ONLY.
							imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
						}
					}
				}
		);
	}


	//---------------------------------------------------------------------------------
	//		ウィンドウを表示した際のキーボードの表示制御
	//			SOFT_INPUT_STATE_ALWAYS_HIDDEN	ウィンドウがフォーカスを得た際にキーボードを隠す
	//---------------------------------------------------------------------------------
	public static void setHideSoftInputFormWindow(Activity activity){

		// Sets the window's soft input mode, which applies when the window gains focus; use the
		// overload that takes an EditText to hide a keyboard that is open now.
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * Hides the keyboard at once through the field's window token, whether or not edit has focus.
	 */
	public static void setHideSoftInputFormWindow(Activity activity, EditText edit){

		InputMethodManager imm =(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);

	}

	//=========================================================================================
	//		縦・横の表示設定処理
	//=========================================================================================
	public static void setOrientationStyle(Activity activity, int iOrientationStyle){

		// A value that matches none of the cases leaves the requested orientation unchanged.
		switch(iOrientationStyle) {
			case PgCommonConstants.OrientationStyle.Auto:							// 固定しない
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				break;
			case PgCommonConstants.OrientationStyle.Vertical:						// 縦向き固定
				// SENSOR_PORTRAIT allows both portrait directions, while the landscape case below
				// uses plain LANDSCAPE, which keeps to a single direction.
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

				break;
			case PgCommonConstants.OrientationStyle.Horizontal:						// 横向き固定
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				break;
		}
	}


	//=========================================================================================
	//		広告処理用
	//=========================================================================================
	static void setAdMessage(Activity activity, Context context, NSDEV_STD_INFO info, NSDEV_adViewStdActivity stdActivity )
	{
		// Changes the startup message settings held in info in place, so only a message built from
		// info afterwards sees these colors and button changes.
		NSDEV_STARTUP_MESSAGE_INFO info_msg = info.startupMessageInfo;


		stdActivity.setStartupMsgPositiveRight(true);				// ボタンを右寄せにする
		NSDEV_STARTUP_MESSAGE_DISP_INFO disp = info_msg.startupMessageDispInfo_Title;
		disp.bSetBackColor = true;
		disp.iBackColor = NSDResource.getColor(context,R.color.gray);
		disp.bSetTextColor = true;
		disp.iTextColor = NSDResource.getColor(context,R.color.white);
		// Each frame size is set to 1 and then replaced by the value NSDResource.convertDpToPx
		// returns for it; the assignment of 1 is needed first because the conversion reads the
		// field.
		disp.iFrameSize = 1;
		disp.iFrameSize = NSDResource.convertDpToPx(context,disp.iFrameSize);

		disp = info_msg.startupMessageDispInfo_Message;
		disp.bSetBackColor = true;
		disp.iBackColor = NSDResource.getColor(context,R.color.black);
		disp.bSetTextColor = true;
		disp.iTextColor = NSDResource.getColor(context,R.color.white);
		disp.iFrameSize = 1;
		disp.iFrameSize = NSDResource.convertDpToPx(context,disp.iFrameSize);

		// The checkbox frame gets only a background color and a frame size; its text color is left
		// as it was.
		disp = info_msg.startupMessageDispInfo_CheckboxFrame;
		disp.bSetBackColor = true;
		disp.iBackColor = NSDResource.getColor(context,R.color.white);
		disp.iFrameSize = 1;
		disp.iFrameSize = NSDResource.convertDpToPx(context,disp.iFrameSize);

		// The checkbox itself gets colors but no frame size.
		disp = info_msg.startupMessageDispInfo_Checkbox;
		disp.bSetBackColor = true;
		disp.iBackColor = NSDResource.getColor(context,R.color.black);							// チェックされていない色
		disp.bSetTextColor = true;
		disp.iTextColor = NSDResource.getColor(context,R.color.white);							// チェックした

		//--------------------------------------------------------------------------------
		//		Dialog選択後の処理
		//--------------------------------------------------------------------------------
		info_msg.button[info_msg.button_PositiveNo].Interface_State = new NSDEV_STARTUP_MESSAGE_BUTTON_INFO.Interface_State(){
			@Override
			public void click(NSDEV_STARTUP_MESSAGE_BUTTON_INFO buttonInfo){


				// Calls PgCommonMenu.show_AdHidden with the activity and context held in
				// stdActivity._activity_info, not the activity and context parameters of this
				// method.
				PgCommonMenu.show_AdHidden(stdActivity._activity_info.activity,stdActivity._activity_info.context);
			}
		};
		// Hides the neutral button of the startup message.
		info_msg.button[info_msg.button_NeutralNo].bVisibled = false;
	}


//============================================================================
//
//		ここから標準のメニュー呼び出し等
//
//===========================================================================
	static class NSDevMenuIDInfo{
		/**
		 * Style codes shared by setMenuId and setHelpMenu. With setMenuId, 0 sets the end item and
		 * 1 or 2 set the return item; with setHelpMenu, 0 and 1 pick the main help list and 2 the
		 * sub list.
		 */
		final static int Style_Main_End = 0;
		final static int Style_Main_Ret = 1;
		final static int Style_Sub_Ret = 2;
	}
	public static void setMenuId(NSDEV_STD_INFO info, int iStyle ){

		// These ten IDs are set for every style; only the end or return item differs below.
		info._menu_help_ID 				= R.id.menu_help;										// ヘルプ
		info._menu_all_apps_ID 				= R.id.menu_all_apps;									// 他のアプリを見る
		info._menu_apps_googleplay_ID 		= R.id.menu_apps_googleplay;							// GooglePlayで開く
		info._menu_friends_ID 				= R.id.menu_friends;									// 友達にお薦めする
		info._menu_update_ID 				= R.id.menu_update;										// 最新バージョンに更新
		info._menu_review_ID 				= R.id.menu_review;										// アプリを評価
		info._menu_reports_ID 				= R.id.menu_report;										// 報告・リクエスト
		info._menu_PrivacyPolicy_ID 		= R.id.menu_privacy_policy;								// プライバシーポリシー
		info._menu_AppInfo_ID 				= R.id.menu_appinfo;									// アプリの詳細情報を見る（設定）
		info._menu_verinfo_ID 				= R.id.menu_verinfo;									// バージョン情報

		// A style other than the three constants sets neither _menu_end_ID nor _menu_ret_ID.
		switch (iStyle) {
			case NSDevMenuIDInfo.Style_Main_End:
				info._menu_end_ID			= R.id.menu_end;										// 終了項目
				break;
			case NSDevMenuIDInfo.Style_Main_Ret:
			case NSDevMenuIDInfo.Style_Sub_Ret:
				info._menu_ret_ID			= R.id.menu_ret;										// 戻る項目
				break;
		}
	}


	//------------------------------------------------------------------------------------------------------------------		ヘルプメニューの登録
	//------------------------------------------------------------------------------------------------------------------
		public static void setHelpMenu(NSDEV_STD_INFO info, int iStyle){

			// A new entry is added on every call, so calling this twice for the same info
			// registers the help submenu twice.
			NSDEV_EQUAL_MENU_IFNO equalMenuIfno = new NSDEV_EQUAL_MENU_IFNO();

			// A style other than the three constants leaves _menuXmlFile_ID unassigned, but the
			// entry is still added.
			switch (iStyle) {
				case NSDevMenuIDInfo.Style_Main_End:
				case NSDevMenuIDInfo.Style_Main_Ret:
					equalMenuIfno._menuXmlFile_ID = R.menu.equalmenu_help_main_menulist;
					break;
				case NSDevMenuIDInfo.Style_Sub_Ret:
					equalMenuIfno._menuXmlFile_ID = R.menu.equalmenu_help_sub_menulist;
					break;
			}
			equalMenuIfno._menuItem_ID = R.id.menu_main_help;
			info.equalMenuIfnoArrayList.add( equalMenuIfno );
		}

		//---------------------------------------------------------------------------------
		//		このプログラム用の親メニュー
		//---------------------------------------------------------------------------------
		public static void setHelpMenu_onCreateContextMenu_After(MenuInflater inflater, ContextMenu menu, NSDEV_STD_INFO info ){

			// Does nothing unless info._bSkipContextMenu is true.
			if( info._bSkipContextMenu){

				for( int i = 0; i < info.equalMenuIfnoArrayList.size(); i++) {					// リスト数分繰り返す

					NSDEV_EQUAL_MENU_IFNO eMenu = info.equalMenuIfnoArrayList.get( i );
					// Entries with a zero item ID or a zero menu file ID are skipped.
					if( eMenu._menuItem_ID != 0 && eMenu._menuXmlFile_ID != 0) {
						MenuItem item = menu.findItem(eMenu._menuItem_ID);
						// If the parent item is not in this menu, the entry is skipped without
						// error; otherwise the XML menu is inflated into that item's submenu.
						if(item != null) {													// サブメニューにメニューを追加
							SubMenu menuView_Help = item.getSubMenu();
							inflater.inflate(eMenu._menuXmlFile_ID, menuView_Help);
						}
					}
				}
			}

		}

	//------------------------------------------------------------------------------------------------------------------		解説動画メニューの登録
	//------------------------------------------------------------------------------------------------------------------
		public static void setHelpMenu_VideoExplanatory(NSDEV_STD_INFO info, Context context){

			// Adds one entry to googleSiteArrayList on each call, linking the
			// menu_video_explanatory item to the text of the Help_Movie string resource.
			NSDEV_GOOGLE_SITE site = new NSDEV_GOOGLE_SITE();
			site._iSiteStyle = 3;
			site._menu_ID = R.id.menu_video_explanatory;

			site._google_site_AddUrl				= context.getString(R.string.Help_Movie);
			info.googleSiteArrayList.add( site );

		}


	//=========================================================================================
	//		Log
	//			BuildConfig.bDEBUG=true の場合にログを出力する
	//=========================================================================================
	public static void setLog(String str, int iCount){
		setLog(str,iCount,null,null);
	}
	public static void setLog(String str, int iCount,String[] names,Object[] value){

		// Builds and logs nothing unless BuildConfig.bDEBUG is true.
		if (BuildConfig.bDEBUG) {

			String s;
			// Example: setLog("draw", 2, new String[]{"w"}, new Object[]{10}) logs "draw 2 w:10"
			// at info level under the tag Test.
			s = str + " " + String.valueOf(iCount) ;

			// names is read only when value is non-null, and it must then hold at least
			// value.length entries; otherwise the loop throws.
			if(value != null){
				for(int i=0;i<value.length;i++){
					s = s + " " + names[i] +  ":" + value[i];
				}
			}

			Log.i("Test", s );
		}

	}


	//=========================================================================================
	//		内部サイズ構成
	//=========================================================================================
	public static class NSD_Size{
		/**
		 * Starts as 0 by 0; width and height are public fields with no checks on the values
		 * assigned.
		 */
		public NSD_Size() {
			width = 0;
			height = 0;
		}

		public int width;
		public int height;
	}




}
