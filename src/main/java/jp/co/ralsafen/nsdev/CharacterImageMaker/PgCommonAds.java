/*
 * Creates AdMob banner and interstitial ads and decides how a screen ends. getAds and
 * getAdsAddInfo build AdView instances with the unit id from getAdsId. getAdsAddInfo also wraps
 * one in a SelectInfo that inserts an ad row into a setting list. getInterstitialAd starts an
 * asynchronous load and returns a holder whose ad field is filled later; myPgEnd reads that field
 * to show the ad, open ISActivity or finish the activity. The static saved music volume links
 * myPgEnd and the full-screen callbacks, which mute the music stream while the ad shows and
 * restore it before finishing.
 */
package jp.co.ralsafen.nsdev.CharacterImageMaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import jp.co.ralsafen.nsdev.nsdevSettingListLibrary.nsdev_SettingList;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.ISActivity;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.Nsdev_stdCommon;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdCommon;
import jp.co.ralsafen.nsdev.nsdevStdAdLibrary2.nsdev_AdView;

public class PgCommonAds {
    /**
     * Music stream volume saved before an interstitial mutes it, and written back on dismiss or
     * show failure; being static, all holders share this one value.
     */
    public static int iVolume_STREAM_MUSIC;

    // 広告.
    public static Object getAds(Context context, int type) {
        AdView view = new AdView(context);
        // The default label shares the banner branch, so style_BANNER and any unrecognized type
        // both get AdSize.BANNER.
        switch (type)
        {
            case NSDEV_ADS_SIZE_STYLE.style_BANNER:
            default:
                view.setAdSize(AdSize.BANNER);
                break;

            case NSDEV_ADS_SIZE_STYLE.style_MEDIUM_RECTANGLE:
                view.setAdSize(AdSize.MEDIUM_RECTANGLE);
                break;
        }
        // getAdsId picks the debug or release unit id from BuildConfig.bDEBUG; loading starts
        // right away and the view is returned as Object.
        view.setAdUnitId(getAdsId(context));
        AdRequest adRequest = new AdRequest.Builder().build();
        view.loadAd(adRequest);
        return view;
    }

    /**
     * Returns the holder at once, before loading finishes: mInterstitialAd is set only when
     * onAdLoaded runs, and it is cleared again on load failure or once the ad shows, so myPgEnd
     * finds an ad only in that window.
     */
    public static Object getInterstitialAd(final Activity activity, Context context) {
        int iStringID = (BuildConfig.bDEBUG) ? R.string.admob_id_is_debug : R.string.admob_id_is;
        AdRequest adRequest = new AdRequest.Builder().build();
        final nsdev_AdCommon.NSDEV_INTERSTITIALAD_INFO nsdevInterstitialadInfo = new nsdev_AdCommon.NSDEV_INTERSTITIALAD_INFO();
        InterstitialAd.load(context,
            context.getString(iStringID),
            adRequest,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd);
                    nsdevInterstitialadInfo.mInterstitialAd = interstitialAd;
                    // Attached at load time so each outcome of show() is handled: failure and
                    // dismissal both restore the volume and finish the activity.
                    nsdevInterstitialadInfo.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            // 復元します.
                            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, iVolume_STREAM_MUSIC, 0);
                            // Finishing here completes the end of screen that myPgEnd deferred
                            // when it called show().
                            activity.finish();
                            nsdevInterstitialadInfo.mInterstitialAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            // ミュートにします.
                            AudioManager audioManager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
                            // The volume is re-read when the ad appears, replacing the value
                            // myPgEnd saved, and then the stream is muted; flag 0 shows no volume
                            // UI.
                            iVolume_STREAM_MUSIC = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0 , 0);
                            // An interstitial can be shown only once, so the holder drops it as
                            // soon as it is on screen and a later myPgEnd call will not reuse it.
                            nsdevInterstitialadInfo.mInterstitialAd = null;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // 復元します.
                            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, iVolume_STREAM_MUSIC, 0);
                            activity.finish();
                            nsdevInterstitialadInfo.mInterstitialAd = null;
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // With no ad, myPgEnd falls back to ISActivity or a plain finish.
                    nsdevInterstitialadInfo.mInterstitialAd = null;
                }
            });
        return nsdevInterstitialadInfo;
    }

    /**
     * Has no fields of its own; onBindViewHolder works directly on itemView as a ViewGroup.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns null when nsdev_AdView reports ads hidden, so callers must check; otherwise one
     * AdView is created and loaded now and reused for every bind of the row.
     */
    public static PgCommonMenu.SelectInfo getAdsAddInfo(Activity activity, final Context context) {
        //広告.
        PgCommonMenu.SelectInfo selectInfo = null;
        if (!nsdev_AdView.isHiddenAdv(activity).bAdHidden) {
            final AdView adView_list = new AdView(context);
            int iRandom = Nsdev_stdCommon.NSDNumeric.IntRandom(0, 10);
            // Random values of 5 or less pick the medium rectangle, larger ones the banner.
            if (iRandom <= 5) {
                adView_list.setAdSize(AdSize.MEDIUM_RECTANGLE);
            } else {
                adView_list.setAdSize(AdSize.BANNER);
            }
            adView_list.setAdUnitId(getAdsId(context));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView_list.loadAd(adRequest);
            selectInfo = new PgCommonMenu.SelectInfo() {
                @Override
                public void onSetSettingInfo(nsdev_SettingList.NSDEV_SETTING_INFO settinginfo) {
                    nsdev_SettingList.NSDEV_SETTINGLIST_VIEW_INFO viewInfo = new nsdev_SettingList.NSDEV_SETTINGLIST_VIEW_INFO();
                    viewInfo.ViewType = 1;
                    viewInfo.layoutId = R.layout.banner_ad_container;
                    // The row goes at an index drawn between 0 and size−1, shifting later rows
                    // down; with 4 rows, index 2 makes the ad the third row.
                    int iIndex = Nsdev_stdCommon.NSDNumeric.IntRandom(0, settinginfo.viewInfoArrayList.size() - 1);
                    settinginfo.viewInfoArrayList.add(iIndex, viewInfo);
                    viewInfo.listInfo = new nsdev_SettingList.NSDEV_SETTINGLIST_VIEW_INFO.SettingListInfo() {
                        @Override
                        public void onMenuDialogClick(nsdev_SettingList.NSDEV_SETTINGLIST_VIEW_INFO view_info, Object window) {

                        }

                        @Override
                        public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, View view) {
                            return new PgCommonAds.AdViewHolder(view);
                        }

                        @Override
                        public void onMenuCancelClick(nsdev_SettingList.NSDEV_SETTINGLIST_VIEW_INFO view_info) {

                        }

                        @Override
                        public void onBindViewHolder_before(RecyclerView.ViewHolder holder, int position, nsdev_SettingList.NSDEV_SETTINGLIST_VIEW_INFO view_info) {

                        }

                        @Override
                        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, nsdev_SettingList.NSDEV_ADAPTER_INFO adapter_info) {
                            // A recycled holder may still hold the ad from an earlier bind, so the
                            // container is emptied first.
                            ViewGroup viewGroup = (ViewGroup) holder.itemView;
                            // 既にViewが設定されている場合全て削除..
                            if (viewGroup.getChildCount() > 0) {
                                viewGroup.removeAllViews();
                            }
                            // A View can have only one parent and addView throws if it already has
                            // one, so the shared adView_list is detached from its last container.
                            if (adView_list.getParent() != null) {
                                ((ViewGroup) adView_list.getParent()).removeView(adView_list);
                            }
                            viewGroup.addView(adView_list);
                        }
                    };
                }
            };
        }
        return selectInfo;
    }


    public static class NSDEV_ADS_SIZE_STYLE
    {
        public final static int style_BANNER = 0;
        public final static int style_MEDIUM_RECTANGLE = 1;
    }

    public static String getAdsId(Context context) {
        int iStringID = (BuildConfig.bDEBUG) ? R.string.admob_id_debug : R.string.admob_id;
        return context.getString(iStringID);
    }

    /**
     * With no holder the activity finishes at once. With a loaded ad the ad is shown and the
     * callbacks finish later. With no loaded ad, ISActivity starts or the activity finishes, per
     * bInterstitialAdChangeMyAd.
     */
    public static void myPgEnd(Activity activity, Object iadview) {
        if (!nsdev_SettingList.NSDObject.isNull(iadview)) {
            nsdev_AdCommon.NSDEV_INTERSTITIALAD_INFO nsdevInterstitialadInfo;
            nsdevInterstitialadInfo = (nsdev_AdCommon.NSDEV_INTERSTITIALAD_INFO)iadview;
            if (!nsdev_SettingList.NSDObject.isNull(nsdevInterstitialadInfo.mInterstitialAd)) {
                // The activity is not finished here; the dismiss and show-failure callbacks finish
                // it after the volume is restored. The volume is saved first, so an ad that fails
                // to show restores the current one.
                iVolume_STREAM_MUSIC = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
                nsdevInterstitialadInfo.mInterstitialAd.show(activity);
            }
            else {
                if (PgCommonAd.getMainInfo().bInterstitialAdChangeMyAd) {
                    // 独自広告導入に変更.
                    // InterstitialAd
                    Intent txt_intent = new Intent(activity, ISActivity.class);
                    // This branch leaves the activity running; request code 1000002 identifies the
                    // ISActivity result.
                    activity.startActivityForResult(txt_intent, 1000002);
                }
                else {
                    activity.finish();
                }
            }
        }
        else {
            activity.finish();
        }
    }

}
