package jp.co.ralsafen.nsdev.CharacterImageMaker;

public final class BuildConfig {
    public static final String APPLICATION_ID = "jp.co.ralsafen.nsdev.CharacterImageMaker";
    public static final String BUILD_TYPE = "release";
    public static final String DBName = "Main";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 26;
    public static final String VERSION_NAME = "1.5.2";
    public static final int iVideoRerwardTimerMillisec = 1000;
    public static final Boolean bDEBUG = false;
}
