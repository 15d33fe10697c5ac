/*
 * Connects a game engine to Android services through static methods on one class: ad networks,
 * social sharing, Play Services, in-app purchase, web views, local notifications and dialogs. init
 * must run first with an Activity, because most methods cast the stored context to Activity. The
 * activity's lifecycle callbacks are then forwarded through onCreate, onStart, onResume, onPause,
 * onStop, onDestroy, onActivityResult and onSaveInstanceState. Much of the ad and dialog work is
 * posted to the UI thread, and results come back as static flags that the engine reads with
 * getters and clears with reset methods. Scheduled notifications are kept as (tag, id) pairs
 * mirrored into default shared preferences.
 */
package com.galridex.gameengine;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;

import com.amoad.amoadsdk.AMoAdSdk;
import com.amoad.amoadsdk.video.APVideoLPEventListener;
import com.amoad.amoadsdk.video.APVideoListener;
import com.amoad.amoadsdk.video.APVideoLoadTriggerListener;
import com.amoad.amoadsdk.video.APVideoOnTriggerClickListener;
import com.amoad.amoadsdk.video.APVideoPrepareAdListener;
import com.amoad.amoadsdk.video.APVideoReward;
import com.amoad.amoadsdk.video.APVideoTrigger;
import com.appflood.AppFlood;
import com.chartboost.sdk.Chartboost;
import com.galridex.cheating.R;
import com.facebook.MyFacebook;
import com.facebook.widget.FacebookDialog;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.playhaven.android.PlayHaven;
import com.playhaven.android.PlayHavenException;
import com.playhaven.android.view.FullScreen;
import com.playservices.MyPlayServices;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.co.voyagegroup.android.appextradesdk.jar.AppExTradeSDK;
import jp.live_aid.aid.AdController;

import net.nend.android.NendAdInterstitial;

import org.cocos2dx.lib.Cocos2dxHelper;

public class CommonFunction {

	/**
	 * Set only by init; every method that casts it to Activity needs it to be the running
	 * Activity.
	 */
	static Context myContext;
	static Amazon myAmazon;
	static Smart_Mad mySmartMad;
	static String SecurityCode;
	static int AppID;
	public static InGamePurchase IGPurchase;
	static AppExTradeSDK mAppExTradeSDK;
	static MyPlayServices myPlayServices;

	static String myGameShareTitle;
	static String myGameShareDesc;
	static String myGameShareUrl;
	static String myGameShareImage;
	static boolean backToTop = false;
	static boolean myIsGameShared;
	static AdController myAidSdkController;
	/**
	 * Scheduled notifications as (tag, request code as a decimal string) pairs, loaded by init and
	 * rewritten to the "NotifList" preference whenever scheduling or cancelling changes it.
	 */
	static List<Pair<String, String>> _notifList;
	/**
	 * Candidate request code for the next alarm; scheduleNotification raises it past any id
	 * already in the list, and cancelAllNotifications sets it back to 0.
	 */
	static int _notifID;
	
	public static AdstirWideBanner myAdstir;
	public static AdstirIcon myAdstirIcon;
	public static AdfurikunPopView adfurikunPopView; 
	public static Adfurikun adfurikun;
	/**
	 * Holds the last availability AdColony reported for any zone, because the listener ignores the
	 * zone id.
	 */
	public static boolean myAdColonyAvailableFlag=false;
	public static boolean myAdColonyShownFlag=false;
	/**
	 * Running sum of successful AdColony reward amounts since the last resetAdColonyReward, not a
	 * per-video value.
	 */
	public static int myAdColonyReward=0;
	public static boolean myUnityAdsShownFlag=false;
	
	
	/**
	 * These four flags form the AppliPromotion video state read by
	 * getAppliPromotionVideoAdsStatus; showAppliPromotionVideoAds and its callbacks set them, and
	 * resetAppliPromotionVideoAds clears all four.
	 */
	public static boolean myHasClickedAPVideo=false;
	public static boolean myIsLoadingAP=false;
	public static boolean myAPPlaybackSuccess=false;
	public static boolean myAPClosedFlag=false;
	public static APVideoTrigger mApTrigger;
	public static MyChartBoost myChartBoostAds;
	/**
	 * Status codes supplied by the engine through setAppliPromotionVideoStatus; until that call
	 * all four are 0, so every status reads the same.
	 */
	public static int APPLIPROMO_VIDEO_STATUS_NONE;
	public static int APPLIPROMO_VIDEO_STATUS_WAIT;
	public static int APPLIPROMO_VIDEO_STATUS_SUCCESS;
	public static int APPLIPROMO_VIDEO_STATUS_FAIL;
	/**
	 * Trigger id, user id and secret key stored by initAppliPromotionVideo and handed to the SDK
	 * when a video is shown.
	 */
	public static String myAPVideoTriggerID;
	public static String myAPVideoUserID;
	public static String myAPVideoSecretKey;
	
	private static AppExTradeCallback mAppExTradeCallback;
	
	/**
	 * Must run before any other method. The context is cast to Activity right away for the
	 * Facebook wrapper, so a non-Activity context throws ClassCastException here.
	 */
	public static void init(Context c)
	{
		myContext = c;

		MyFacebook.getInstance().init( (Activity) myContext);
		
		IGPurchase = new InGamePurchase();
		_notifList = new ArrayList<Pair<String,String>>();
		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(c);
		String savedNotifList = preferences.getString("NotifList", "");
		
		// Restores the saved list: "daily,0:weekly,1:" splits on colons into "daily,0" and
		// "weekly,1" (String.split drops the trailing empty piece), then each piece splits on the
		// comma into a pair.
		if(!savedNotifList.isEmpty()){
			String[] notifPair = savedNotifList.split(":");
			
			for(String s : notifPair) {
				String[] notif = s.split(",");
				_notifList.add(new Pair<String, String>(notif[0], notif[1]));
			}
		}
		// The counter restarts at 0 on each init; scheduleNotification skips past any ids restored
		// into the list.
		_notifID = 0;
	}

	
	/**
	 * Must follow init because it uses the stored activity. It also creates the Chartboost
	 * wrapper, which every Chartboost method below dereferences without a null check.
	 */
	public static void onCreate(Bundle savedInstanceState)
	{
		MyFacebook.getInstance().onCreate(savedInstanceState);
		UnityAds.changeActivity((Activity)myContext);
		myChartBoostAds = new MyChartBoost();
		myChartBoostAds.initWithIdAndSign(myContext, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
		Chartboost.onCreate((Activity) myContext);
	}
	
	/**
	 * Play Services hooks are skipped until initPlayServices has created the wrapper; the Facebook
	 * and Chartboost hooks always run.
	 */
	public static void onStart()
	{
		if (myPlayServices != null)
		{
			myPlayServices.onStart();
		}
		MyFacebook.getInstance().onStart();
		Chartboost.onStart((Activity) myContext);
	}
	
	public static void onStop()
	{
		if (myPlayServices != null)
		{
			myPlayServices.onStop();
		}
		MyFacebook.getInstance().onStop();
		
		Chartboost.onStop((Activity) myContext);
	}
	
	public static void onResume()
	{
		// UnityAds is given the current activity again on every resume, as in onCreate.
		UnityAds.changeActivity((Activity)myContext);
		AdColony.resume((Activity) myContext);
		Chartboost.onResume((Activity) myContext);
	}
	
	public static void onPause()
	{
		AdColony.pause();
		Chartboost.onPause((Activity) myContext);
	}
	 
	public static void onDestroy() {
		MyFacebook.getInstance().onDestroy();
	}
	 
	/**
	 * Each result goes to Play Services (if created), then purchases, then Facebook; each receives
	 * every result whatever its request code.
	 */
	public static void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		if (myPlayServices != null)
		{
			myPlayServices.onActivityResult(requestCode, resultCode, data);
		}
		IGPurchase.onActivityResult(requestCode, resultCode, data);
		MyFacebook.getInstance().onActivityResult( requestCode, resultCode, data );
	}
	
	public static void onSaveInstanceState( Bundle outState )

	{
		MyFacebook.getInstance().onSaveInstanceState( outState );
	}
 
	/**
	 * Package name as reported by the Cocos2d-x helper, also used by getPackageVersion; rateApp
	 * reads the context's own package name instead.
	 */
	public static String getPackageName() {
		return Cocos2dxHelper.getCocos2dxPackageName();
	}


	/**
	 * Returns the locale's display name, readable text such as "English (United States)" in the
	 * device language, not a language code.
	 */
	public static String getApplicationLanguage()
	{
		return myContext.getResources().getConfiguration().locale.getDisplayName();
	}


	/**
	 * Any failure, including an unknown package, is swallowed and gives the empty string.
	 */
	public static String getPackageVersion() {
		String packageVersion = "";
		try {
			packageVersion = myContext.getPackageManager().getPackageInfo(
					Cocos2dxHelper.getCocos2dxPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		return packageVersion;
	}
	
	public static String getOSVersion()
	{
		return String.valueOf(Build.VERSION.RELEASE);
	}

	/**
	 * Capped at 25 characters: a 30-character model string returns its first 25, and a shorter one
	 * is returned whole.
	 */
	public static String getModelName()
	{
		if( android.os.Build.MODEL.length() >= 25 )
			return android.os.Build.MODEL.substring( 0, 25 );
		else
			return android.os.Build.MODEL;
	}
 
	/**
	 * Whole seconds since the epoch; integer division truncates, so 1,700,999 ms gives 1,700.
	 */
	public static long getCurrentTime() {
		return System.currentTimeMillis() / 1000;
	}
	/**
	 * Masks screenLayout down to its size class; large and xlarge both compare at least
	 * SCREENLAYOUT_SIZE_LARGE, so both count as a tablet.
	 */
	public static boolean isTablet()
	{
		return (myContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	/**
	 * Scans every installed package for an exact name match and stops at the first; appName must
	 * be a package name, not a visible label.
	 */
	public static boolean isAppInstalled(String appName)
	{
		boolean isAppInstalled = false;
		List<PackageInfo> packs = myContext.getPackageManager().getInstalledPackages(0);
		for(int i=0;i<packs.size();i++) {
			PackageInfo p = packs.get(i);
		        if (p.packageName.compareTo(appName) == 0) {
		        	isAppInstalled = true;
		        	break;
		        }
		}
		return isAppInstalled;
	}
	/**
	 * The runnable takes the texts in a different order from this method's parameters:
	 * description, title, yes text, no text, then the URL.
	 */
	public static void showDialogAds(String TitleText, String DescriptionText, String noText, String yesText, String Url)
	{
		Activity act = (Activity)myContext;
		act.runOnUiThread(new DialogAdsRunnable(DescriptionText, TitleText, yesText,noText, Url));
	}

	/**
	 * Builds the icon view on the UI thread; show, hide and gravity later reach it only through
	 * WebViewIcon.getInstance().
	 */
	public static void initWebViewIcon()
	{
		Activity act = (Activity)myContext;
		act.runOnUiThread(new Runnable()
		{
			public void run() 
 			{
				WebViewIcon webViewIcon = new WebViewIcon(myContext);
				webViewIcon.init((Activity) myContext,  Gravity.BOTTOM);
			}
		});
	}
	
	/**
	 * Unlike initWebViewIcon, show and hide run on the calling thread, not posted to the UI
	 * thread.
	 */
	public static void showWebViewIcon()
	{
		WebViewIcon.getInstance().show();
	}
	
	public static void hideWebViewIcon()
	{
		WebViewIcon.getInstance().hide();
	}
	
	/**
	 * Code 0 gives bottom and 1 gives top; any other value leaves the gravity unchanged.
	 */
	public static void setWebViewGravity(int g)
	{
		if( g == 0 )
			WebViewIcon.getInstance().setGravity(Gravity.BOTTOM);
		else if( g == 1 )
			WebViewIcon.getInstance().setGravity(Gravity.TOP);
	}
	
	/**
	 * Creates the web view on the UI thread; the remaining web view methods reach it through
	 * MyWebView.getInstance().
	 */
	public static void initWebView()
	{
		Activity act = (Activity)myContext;
		act.runOnUiThread(new Runnable()
		{
			public void run() 
 			{
				MyWebView webView = new MyWebView(myContext);
				webView.init((Activity) myContext);
			}
		});
	}
	
	public static void hideWebView()
	{
		Activity act = (Activity)myContext;
		act.runOnUiThread(new Runnable()
		{
			public void run() 
 			{
				MyWebView.getInstance().removeView();
			}
		});
	}
	
	/**
	 * Reads the view's visibility on the calling thread; nothing is posted to the UI thread.
	 */
	public static boolean isWebViewVisible()
	{
		return MyWebView.getInstance().myWebView.getVisibility() == View.VISIBLE;
	}

	/**
	 * The in-app path uses the shared web view; otherwise an ACTION_VIEW intent lets the system
	 * choose a handler for the URL.
	 */
	public static void openUrl(String pUrl, boolean pInAppBrowser)
	{
		if( pInAppBrowser )
		{
			MyWebView.getInstance().openUrl(pUrl);
		}
		else
		{
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(pUrl));
			myContext.startActivity(i);
		}
	}
	
	/**
	 * Posted to the UI thread; isUrlPreLoaded and showPreLoadedUrl then query the same web view
	 * instance.
	 */
	public static void preLoadUrl(final String pUrl)
	{
		Activity act = (Activity)myContext;
		act.runOnUiThread(new Runnable()
		{
			public void run() 
 			{
				MyWebView.getInstance().preLoadUrl(pUrl);
			}
		});
	}
	
	public static boolean isUrlPreLoaded()
	{
		return MyWebView.getInstance().isUrlPreloaded();
	}
	
	public static void showPreLoadedUrl()
	{
		MyWebView.getInstance().showPreLoadedUrl();
	}
	
	/**
	 * Opens the store listing for the context's own package through its web URL, which a store app
	 * or a browser can handle.
	 */
	public static void rateApp()
	{
		myContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", myContext.getPackageName()))));
	}
	
	/**
	 * Clears the shared flag; the share methods set it and isGameShared reports it.
	 */
	public static void initGameShare()
	{
		myIsGameShared = false;
	}
	
	/**
	 * The values stay stored until the next call, and every share method reads these fields.
	 */
	public static void setGameShareInfo(String title, String desc, String url, String image)
	{
		myGameShareTitle = title;
		myGameShareDesc = desc;
		myGameShareUrl = url;
		myGameShareImage = image;
	}

	/**
	 * The flag is set before the chooser opens, so it reads true even if the user backs out of the
	 * chooser.
	 */
	public static void showGameShare()
	{
		
		myIsGameShared = true;
        Activity act = (Activity)myContext;
 
		act.runOnUiThread(new Runnable()
				{
					public void run() 
		 			{
						Intent share = new Intent(Intent.ACTION_SEND);
				        share.setType("text/plain");				       
				        share.putExtra(Intent.EXTRA_TEXT, myGameShareDesc+" "+myGameShareUrl);
				        
				        // A null or blank image name means text only; otherwise getImageFile makes
				        // a file copy, and if that fails the share is sent without a stream.
				        if(myGameShareImage!= null && !myGameShareImage.trim().equals("") )
				        {
				        	File imageFile = getImageFile(myGameShareImage);
				        	if(imageFile != null)
				        	{
				        		Uri imageUri = Uri.fromFile(imageFile);

				        		share.putExtra(Intent.EXTRA_STREAM, imageUri);
				        	}
				        }
				        // The chooser shows the share title as its heading.
				        myContext.startActivity(Intent.createChooser(share, myGameShareTitle));
					}
				});
	}
	
	public static void showGameShareMail()
	{
		Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        // The query intent has only action and type, so every image sender is listed; the
        // component, category, flags and extras are added only after a match.
        List<ResolveInfo> activityList = myContext.getPackageManager().queryIntentActivities(share, 0);
        for (final ResolveInfo app : activityList) 
        {
            if ((app.activityInfo.name).contains("android.gm")) 
            {
                final ActivityInfo activity = app.activityInfo;
                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name); 
                share.setComponent(name);
                share.addCategory(Intent.CATEGORY_LAUNCHER);
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                share.putExtra(Intent.EXTRA_TEXT, myGameShareDesc+" "+myGameShareUrl);
		        
		        if(myGameShareImage!= null && !myGameShareImage.trim().equals("") )
		        {
		        	File imageFile = getImageFile(myGameShareImage);
		        	if(imageFile != null)
		        	{
		        		Uri imageUri = Uri.fromFile(imageFile);	
		        		share.putExtra(Intent.EXTRA_STREAM, imageUri);
		        	}
		        }
		        
              	myContext.startActivity(share);
        		// Here the flag is set only after the activity was started, unlike showGameShare.
        		myIsGameShared = true;

                break;
            }
        }
	}
	
	public static void showGameShareTwitter()
	{
		try {
			Intent tweetIntent;
			String twitterApps[] = {"com.twitter.android", "com.twidroid", "com.handmark.tweetcaster", "com.thedeck.android" };
			String myShareType = "image/*";
	        
	        if(myGameShareImage== null || myGameShareImage.trim().equals(""))
	        {
	        	myShareType = "text/plain";
	        }			
	        
	        tweetIntent = findAppsClient(twitterApps, myShareType);
	        if(tweetIntent == null)
	        {
	        	// No client installed: open its store page instead
				Intent i = new Intent(Intent.ACTION_VIEW);
				// The store page is for the first listed package, and the flag is cleared because
				// nothing was shared.
				i.setData(Uri.parse("market://details?id=" + twitterApps[0]));
				myContext.startActivity(i);
	        	myIsGameShared = false;
	        }
	        else
	        {
        		// The matched intent gets the launcher category and new-task flags before the text
        		// and optional image are added.
        		tweetIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        		tweetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        		tweetIntent.putExtra(Intent.EXTRA_TEXT, myGameShareDesc+" "+myGameShareUrl);
		        
		        if(myGameShareImage!= null && !myGameShareImage.trim().equals("") )
		        {
		        	File imageFile = getImageFile(myGameShareImage);
		        	if(imageFile != null)
		        	{
		        		Uri imageUri = Uri.fromFile(imageFile);	        			        	
		        		tweetIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
		        	}
		        }
		        
		        myContext.startActivity(tweetIntent);
		        myIsGameShared = true;
	        }
		} catch (Exception e) {
			// Exceptions from the lookup or launch are only printed; the flag keeps whatever value
			// it had.
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets the flag at once. An image that is not an http or https URL is replaced by the empty
	 * string in the stored field, so later shares also lose it.
	 */
	public static void showGameShareFacebook()
	{
		
		myIsGameShared = true;
		if( myGameShareImage.startsWith( "http://" ) || myGameShareImage.startsWith( "https://" ) )
		{}
		else
		{
			myGameShareImage = "";
		}
        
        // When the SDK's native share dialog is available, it is built from the stored fields and
        // its pending call is handed to the wrapper's UI lifecycle helper; otherwise a sharer page
        // opens through ACTION_VIEW.
        if (FacebookDialog.canPresentShareDialog(myContext,
                FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
        	 FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder((Activity) myContext)
             .setName( myContext.getString(R.string.app_name))
             .setLink( myGameShareUrl)
             .setDescription(  myGameShareDesc+" "+myGameShareUrl)
             .setPicture(  myGameShareImage)
             .build();
        	MyFacebook.getInstance().getUiLifecycleHelper().trackPendingDialogCall(shareDialog.present());      	
        } 
        else 
        {
        	String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u="+myGameShareDesc+" "+myGameShareUrl;
        	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
        	myContext.startActivity(intent);
        }
	}
	
	/**
	 * Follows the same flow as the other client shares, with one candidate package; the found
	 * intent is also pinned to that package before the chooser wraps it.
	 */
	public static void showGameShareLine()
	{
		try {
			Intent lineIntent;
			String myShareType = "image/*";
			String lineApps[] = {"jp.naver.line.android"};
	        
	        if(myGameShareImage== null || myGameShareImage.trim().equals(""))
	        {
	        	myShareType = "text/plain";
	        }

	        lineIntent = findAppsClient(lineApps, myShareType);
	        
	        if(lineIntent == null)
	        {
	        	// No client installed: open its store page instead
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("market://details?id=" + lineApps[0]));
				myContext.startActivity(i);
	        	myIsGameShared = false;
	        }
	        else
	        {
        		lineIntent.setPackage(lineApps[0]);
        		lineIntent.putExtra(Intent.EXTRA_TEXT, myGameShareDesc+" "+myGameShareUrl);
		
		        
		        if(myGameShareImage!= null && !myGameShareImage.trim().equals("") )
		        {
		        	File imageFile = getImageFile(myGameShareImage);
		        	if(imageFile != null)
		        	{
		        		Uri imageUri = Uri.fromFile(imageFile);	        			        	
		        		lineIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
		        	}
		        }
		        
		        myContext.startActivity(Intent.createChooser(lineIntent, myGameShareTitle));
		        myIsGameShared = true;
	        }
	        
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Lists every activity that accepts ACTION_SEND with the given type, then walks apps in order
	 * and stops at the first entry that some activity class name contains. For example, with
	 * {"a.b", "c.d"} and only a c.d activity, the a.b pass fails and the c.d pass sets the
	 * component. The returned intent keeps its action and type; null means no entry matched or
	 * apps was empty.
	 */
	public static Intent findAppsClient(String[] apps, String myShareType)	
	{
		Intent shareIntent = new Intent();
		Intent clientIntent = null;
		 shareIntent.setAction(Intent.ACTION_SEND);
		 shareIntent.setType(myShareType);
		List<ResolveInfo> activityList = myContext.getPackageManager().queryIntentActivities(shareIntent, 0);
		boolean found = false;
		for( int i = 0; i < apps.length; i++ )
		{
			for( final ResolveInfo app : activityList )
			{
				if( app.activityInfo.name.contains(apps[i]) )
				{
					final ActivityInfo activity = app.activityInfo;
	                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name); 
	                shareIntent.setComponent(name);              
	                found=true;	
	                break;
				}
			}
			
			if(found)
			{
				clientIntent = shareIntent;
				break;
			}
			else
			{
				clientIntent = null;
			}
		}	
		return clientIntent;
	}
	
	/**
	 * A path that decodes as a bitmap is re-encoded to JPEG; anything else is looked up as an
	 * asset of the same name. Both copies land in the package folder on external storage.
	 */
	public static File getImageFile(String name)
	{
		File imageFile = saveLocalImageToJPEG(name);
		if(imageFile == null)
		{
			imageFile = getImageFileFromAssets(name);
		}
		return imageFile;
	}
	
	/**
	 * Returns null when the path does not decode. The copy keeps the source file's name, even with
	 * another extension, and overwrites any file of that name in the folder.
	 */
	public static File saveLocalImageToJPEG(String name)
	{
		Bitmap bm = BitmapFactory.decodeFile(name);
		
		if(bm == null)
		{
			return null;
		}
		else
		{
			// An image taller than 1024 dp in pixels is scaled down to that height.
			bm = scaleDownBitmap(bm, 1024, myContext);
			OutputStream fOut = null;	
	        String file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + myContext.getPackageName();
	        String fileName = new File(name).getName();
	        File dir = new File(file_path);
	        // The mkdirs result is not checked; a folder that still does not exist shows up as an
	        // exception when the stream opens, which gives null.
	        if(!dir.exists())
	        {
	            dir.mkdirs();
	        }
	        File imageFile = new File(dir, fileName);
	        try {
				fOut = new FileOutputStream(imageFile);
				bm.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
				
				fOut.flush();
			} 
	        catch (Exception e) {
				e.printStackTrace();
				imageFile = null;
			}
	        finally {
	        	// Closing runs in finally whether or not writing succeeded, and a failing close
	        	// also turns the result into null.
	        	try { if (fOut != null) fOut.close(); } catch (Exception e) { e.printStackTrace(); imageFile = null; }
	        }
			// When writing threw, the result is null and nothing is attached.
			return imageFile;
		}
		
	}
	
	/**
	 * The target height is newHeight dp turned into pixels, and the width keeps the aspect ratio.
	 * A photo no taller than that is returned as it is.
	 */
	public static Bitmap scaleDownBitmap(Bitmap photo, int newHeight, Context context) {

	    final float densityMultiplier = context.getResources().getDisplayMetrics().density;        

	    // Example: newHeight 1024 at density 2.0 gives h = 2048; a 3000 x 4000 photo then gets w =
	    // (int)(2048 * 3000 / 4000.0) = 1536.
	    int h= (int) (newHeight*densityMultiplier);
	  
	    if (photo.getHeight() <= h) return photo;

	    int w= (int) (h * photo.getWidth()/((double) photo.getHeight()));
		
	    photo=Bitmap.createScaledBitmap(photo, w, h, true);

	    return photo;
	}
	/**
	 * Copies the named asset into the package folder once; an existing file of that name is reused
	 * without reading the asset. Any failure while copying gives null.
	 */
	public static File getImageFileFromAssets(String name)
	{
        String file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + myContext.getPackageName();
        File imageFile = new File(file_path, name);
        File dir = new File(file_path);
        if(!dir.exists())
        {
            dir.mkdirs();
        }
        if(!imageFile.exists())
        {
        	InputStream is = null;
        	FileOutputStream fos = null;
	        try {
				is = myContext.getAssets().open(name);
				// The buffer is sized from available() and filled by a single read call before
				// being written out.
				int size = is.available();
				byte[] buffer = new byte[size];
				is.read(buffer);
				
				fos = new FileOutputStream(imageFile);
				fos.write(buffer);
			} catch (Exception e) {
				imageFile = null;
			} finally {
				try { if (is != null) is.close(); } catch (Exception e) {}
				try { if (fos != null) fos.close(); } catch (Exception e) { imageFile = null; }
			}
        }
        return imageFile;
	}
	/**
	 * True after a share method set it; cleared by initGameShare or resetGameShared.
	 */
	public static boolean isGameShared()
	{
		return myIsGameShared;
	}
	
	public static void resetGameShared()
	{
		myIsGameShared = false;
	}
	/**
	 * Only the first call creates the SDK and attaches the logging callback; later calls do
	 * nothing.
	 */
	public static void initAppExTrade(int adSpaceId, String AT_KEY)
	{
        if (mAppExTradeSDK == null) {
            Log.d("Sample","Init AppExTradeSDK");
            mAppExTradeSDK = new AppExTradeSDK(myContext);
            mAppExTradeCallback = new AppExTradeCallback();
            mAppExTradeSDK.setAppExTradeCallback(mAppExTradeCallback);
            return;
        }
	}
	/**
	 * Does nothing until initAppExTrade has created the SDK.
	 */
	public static void showAppExTrade(int adSpaceId)
	{
        if (mAppExTradeSDK != null) {
        	Log.d("Sample","Show AppExTrade ads");
            mAppExTradeSDK.showAd(myContext, adSpaceId);
            return;
        }
	}
 
	public static void initAdlantis(String AL_AD_SPACE)
	{
		Log.d("initAdlantis", "Set Adlantis");
	}
	public static void initAdlantisIcon(int AL_AD_SPACE,float LeftMargin, float TopMargin, boolean islayoutRight)
	{
		Log.d("initAdlantisIcon", "Set AdlantisIcon");
		
	}
	public static void showAdlantisIcon(int adspaceId)
	{
		Log.d("showAdlantisIcon","show Adlantis");
	}
	public static void hideAdlantisIcon(int adspaceId)
	{
		Log.d("hideAdlantisIcon","hide Adlantis");
	}
	
	public static void showGameFeat(String GF_SITE_ID)
	{
		GameFeatAppController.show( myContext, GF_SITE_ID);
	}
	
	/**
	 * Each call replaces any earlier instance with a new one.
	 */
	public static void initSmartMad(String SM_APP_ID,String SM_SPACE_ID, boolean isTest)
	{		
		
		mySmartMad = new Smart_Mad();
		mySmartMad.initSmartMad(SM_APP_ID,SM_SPACE_ID, (Activity) myContext,isTest);
	}
	
	public static void showSmartMad(){
	}
	
	public static void hideSmartMad(){
	}
    
    //Google PlayServices
	public static void initPlayServices()
	{
		// Creates the wrapper that every later Play Services method uses without a null check. It
		// starts the wrapper at once because onStart skips it while it is null.
		myPlayServices = new MyPlayServices();
		myPlayServices.init((Activity) myContext);
		myPlayServices.onStart();
	}
	/**
	 * Only the context is null-checked; the wrapper must already exist, and sign-in runs on the UI
	 * thread.
	 */
	public static void signInGooglePlayServices()
	{
		if (myContext != null)
		{
			((Activity)myContext).runOnUiThread(new Runnable()
			{
				public void run()
				{
			        myPlayServices.signInPlayServices();
				}
			});
		}
	}
	
	public static void signOutGooglePlayServices()
	{
		if (myContext != null)
		{
			((Activity)myContext).runOnUiThread(new Runnable()
			{
				public void run()
				{
			        myPlayServices.signOutPlayServices();
				}
			});
		}
	}

	
	public static boolean hasSignedInGooglePlayServices() { return myPlayServices.isSignedInPlayServices(); }
	

    /**
     * The score goes to the wrapper with the current activity; like the other Play Services calls
     * here, it needs initPlayServices first.
     */
    public static void addRanking(int score, String leaderBoardId)
    {
    	myPlayServices.addRanking((Activity) myContext, score, leaderBoardId);
    }
    public static void showLeaderboard(String leaderBoardId)
    {  	
    	myPlayServices.showLeaderboard((Activity) myContext);
    }

	public static void addAchievement(String achievementId)
	{
		myPlayServices.addAchievement((Activity) myContext, achievementId);
	}
	
    /**
     * The percentage is passed to the wrapper unchanged; its range is not checked here.
     */
    public static void addAchievementWithPercentage(String achievementId, int percentage)
    {
    	myPlayServices.addAchievementWithPercentage((Activity) myContext, achievementId, percentage);
    }
    
    public static void showAchievements()
    {
    	myPlayServices.showAchievements((Activity) myContext);
    }
	
	  /**
	   * Configures PlayHaven with the token and secret on every call, then starts its full-screen
	   * activity for the placement id. A configuration failure is printed and nothing starts.
	   */
	  public static void showPlayHaven(String ph_token,String ph_secret,String locid)
	  {
		try {        
		        PlayHaven.configure(
		        		myContext,
		        		ph_token,
		        		ph_secret
		        	);
		        	myContext.startActivity(FullScreen.createIntent(myContext, locid));
		} catch (PlayHavenException e) {
			e.printStackTrace();
		}   
	  }
	
	
	/**
	 * allowLoginUI is passed to the wrapper as is; the other Facebook methods read their state
	 * from the same wrapper.
	 */
	public static void initFacebook(boolean allowLoginUI){
		MyFacebook.getInstance().openSessionWithAllowLoginUI(allowLoginUI);
	}
	
	public static void logoutFacebook()
	{
		MyFacebook.getInstance().logout();
	}
	
	public static boolean isFacebookLogin(){
		return MyFacebook.getInstance().isLogin();
	}
	
	public static String getFacebookID(){
		return MyFacebook.getInstance().getFacebookID();
	}
	
	public static String getFacebookUserName(){
		return  MyFacebook.getInstance().getUserName();
	}
	
	public static String getFacebookAccessToken(){
		return MyFacebook.getInstance().getAccessToken();
	}
	
	public static int getFacebookFriendCount(){
		return MyFacebook.getInstance().getFriendCount();
	}
	
	public static String getFacebookFriendID(int i){
		return MyFacebook.getInstance().getFriendID(i);
	}
	
	public static int  findFacebookFriendID(String FriendID){
		return MyFacebook.getInstance().findFriendID( FriendID );
	}
	
	public static String getFacebookFriendName(int i){
		return MyFacebook.getInstance().getFriendName(i);
	}
	
	
	// Amazon SDK
	public static void initAmazon(String AN_APP_KEY, boolean isTest)
	{
		// show, hide and dialog use this instance without a null check, so initAmazon must run
		// before them.
		myAmazon = new Amazon();
		myAmazon.init(AN_APP_KEY, (Activity) myContext, isTest);
	}
	public static void showAmazon()
	{
		myAmazon.showBanner();
	}
	public static void hideAmazon()
	{
		myAmazon.hideBanner();
	}
	public static void showAmazonDialog()
	{
		myAmazon.showDialog();
	}
	
	/**
	 * IGPurchase already exists from init, so items can be added before initInGamePurchase.
	 */
	public static void addInGamePurchaseItem(String ItemID)
	{
		IGPurchase.addInGamePurchaseItem(ItemID);
	}
	
	/**
	 * init runs on the calling thread with the service key, then setup is posted to the UI thread;
	 * when called off the UI thread, setup may not have run yet on return.
	 */
	public static void initInGamePurchase(String service_key)
	{
		IGPurchase.init(myContext,service_key);
		
		if (myContext != null)
		{
			((Activity)myContext).runOnUiThread(new Runnable()
			{
				public void run() 
	 			{
					IGPurchase.startSetUp();	
				}}
			);	
		}
	}
		
	/**
	 * Starts the purchase for the given item id on the UI thread.
	 */
	public static void setIGPItemID(final String ID)
	{
		if (myContext != null)
		{
			((Activity)myContext).runOnUiThread(new Runnable()
			{
				  public void run() 
				  {
					  IGPurchase.PayItemByGooglePlay(ID);	  
				  }}
			);
		}
	}
	
	/**
	 * Reads purchase state kept by IGPurchase; completePurchase clears it through
	 * reSetPaymentItem.
	 */
	public static boolean isPaymentProduct()
	{
		return IGPurchase.PaymentItem();	
	}
	
	public static String getPaymentProductByItemID()
	{
		return IGPurchase.MyItemName();	
	}
		
	public static void completePurchase()
	{
		IGPurchase.reSetPaymentItem();	
	}
	
	/**
	 * Must precede addAdfurikun, showAdfurikun and hideAdfurikun, which call the instance without
	 * a null check.
	 */
	public static void initAdfurikun()
	{
		adfurikun = new Adfurikun();
	}
	
	public static void addAdfurikun(String adSpaceID,int xPos,int yPos,int width,int height)
	{
		Activity act = (Activity) myContext;
		adfurikun.addAdfurikun(adSpaceID,act,xPos,yPos,width,height);
	}
	
	public static void showAdfurikun(int state)
	{
		adfurikun.showAdfurikun(state);
	}
	
	public static void hideAdfurikun(int state)
	{
		adfurikun.hideAdfurikun(state);
	}
	
	/**
	 * Creates and registers the pop view with the current activity; showAdfurikunInterstitial
	 * needs it.
	 */
	public static void initAdfurikunInterstitial(String appID)
	{
		adfurikunPopView = new AdfurikunPopView();
		Activity act = (Activity) myContext;
		adfurikunPopView.addAdfurikunPopView(appID, act);
	}
	
	public static void showAdfurikunInterstitial()
	{
		adfurikunPopView.showAdfurikunPopup(1);
	}

	/**
	 * True from API level 14 (Ice Cream Sandwich) up; both init and show check this before
	 * touching the SDK.
	 */
	public static boolean canUseAppliPromotionVideoAds()
	{
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH);
	}
	/**
	 * The engine supplies its own codes, and getAppliPromotionVideoAdsStatus returns them
	 * unchanged.
	 */
	public static void setAppliPromotionVideoStatus(int none, int wait, int success,
			int fail) {
		APPLIPROMO_VIDEO_STATUS_NONE = none;
		APPLIPROMO_VIDEO_STATUS_WAIT = wait;
		APPLIPROMO_VIDEO_STATUS_SUCCESS = success;
		APPLIPROMO_VIDEO_STATUS_FAIL = fail;
	}

	/**
	 * Clears all four flags first, even on an OS that cannot use the SDK. A blank user id is
	 * replaced by one the SDK generates. SDK setup runs on the UI thread; on success it prepares
	 * the ad delegate, and either failure is only logged.
	 */
	public static void initAppliPromotionVideo(final String appKey, String triggerID, String userID, String sKey)
	{
		resetAppliPromotionVideoAds();
		
		if( !canUseAppliPromotionVideoAds() )
		{
			Log.d("initAppliPromotionVideo", "Unable to use AppliPromotionVideo (only available for Android OS 4.0 up)");
			return;
		}

		myAPVideoTriggerID = triggerID;
		if( userID.trim().compareTo("") == 0 )
			userID = AMoAdSdk.createRegisteredUserId(15);
		myAPVideoUserID = userID;
		myAPVideoSecretKey = sKey;
		((Activity)myContext).runOnUiThread(new Runnable()
		{
			public void run() {
				AMoAdSdk.initVideoAd(myContext, appKey, new APVideoListener() {
	            	@Override
	            	public void onSuccess() {
	    				AMoAdSdk.prepareAdDelegate(new APVideoPrepareAdListener() {						
	    					@Override
	    					public void onSuccess() { }						
	    					@Override
	    					public void onFailure(String errMsg) {
	    						Log.d("initAppliPromotionVideo", "prepareAdDelegate onFailure: "+errMsg);
	    					}
	    				});
	            	}
	            	@Override
	            	public void onFailure(String errMsg) {
	            		Log.d("initAppliPromotionVideo", "initVideoAd onFailure: "+errMsg);
	            	}
			    });
			}

		});
	}
	public static void showAppliPromotionVideoAds()
	{
		if( !canUseAppliPromotionVideoAds() )
		{
			Log.d("showAppliPromotionVideoAds", "Unable to use AppliPromotionVideo (only available for Android OS 4.0 up)");
			return;
		}

		// A second call during a video is ignored; only resetAppliPromotionVideoAds, or a prepare
		// or trigger failure, allows another one.
		if( myHasClickedAPVideo ) return;
		
		myHasClickedAPVideo = true;
		myIsLoadingAP = true;
		((Activity)myContext).runOnUiThread(new Runnable()
		{
			public void run() {
				// Runs in order: prepare the delegate, load the trigger by id, then click it with
				// the stored user id and secret. A prepare or load failure resets every flag, so
				// the status falls back to NONE; a failed view clears loading and success, which
				// gives FAIL.
				AMoAdSdk.prepareAdDelegate(new APVideoPrepareAdListener() {
							@Override
							public void onSuccess() {
								
								AMoAdSdk.loadTrigger(myAPVideoTriggerID,new APVideoLoadTriggerListener() {
									@Override
									public void onLoadTrigger(APVideoTrigger trigger) {
										mApTrigger = trigger;
										AMoAdSdk.onTriggerClick((Activity)myContext, mApTrigger, myAPVideoUserID, myAPVideoSecretKey, new APVideoOnTriggerClickListener() {
											@Override
											public void onCompletedRewardJudge(APVideoReward reward) {
												myIsLoadingAP = false;
												myAPPlaybackSuccess = true;
												AMoAdSdk.addLPEventListener(new APVideoLPEventListener() {
													@Override
													public void onClose() {
														myAPClosedFlag=true; 
													}
													@Override
													public void onFailure(String errMsg) {
														myIsLoadingAP = false;
														myAPPlaybackSuccess = false;
														Log.d("showAppliPromotionVideoAds", "addLPEventListener onFailure: "+errMsg);
													}
										        });
											}
											
											@Override
											public void onFailedToViewdAd(String errMsg) {
												myIsLoadingAP = false;
												myAPPlaybackSuccess = false;
												Log.d("showAppliPromotionVideoAds", "onTriggerClick onFailedToViewdAd: "+errMsg);
											}
										});
									}
									
									@Override
									public void onFailedToLoadTrigger(String errCode,final String errMsg) {
										resetAppliPromotionVideoAds();
										Log.d("showAppliPromotionVideoAds", "loadTrigger failed");
									}
								});
									
							}
			
							@Override
							public void onFailure(String errMsg) {
			            		resetAppliPromotionVideoAds();
								Log.d("showAppliPromotionVideoAds", "prepareAdDelegate onFailure: "+errMsg);
							}
					    });
					}
		});
	}
	/**
	 * Returns the status to NONE and allows a new show.
	 */
	public static void resetAppliPromotionVideoAds()
	{
		myHasClickedAPVideo=false;
		myIsLoadingAP=false;
		myAPPlaybackSuccess=false;
		myAPClosedFlag=false;
	}
	/**
	 * The mapping is: not started gives NONE; loading, or judged but not yet closed, gives WAIT;
	 * judged and closed gives SUCCESS; a view that failed (not loading, not judged) gives FAIL.
	 */
	public static int getAppliPromotionVideoAdsStatus()
	{
		if( !myHasClickedAPVideo )
			return APPLIPROMO_VIDEO_STATUS_NONE;
		else if( myIsLoadingAP )
			return APPLIPROMO_VIDEO_STATUS_WAIT;
		else if( myAPPlaybackSuccess )
		{
			return myAPClosedFlag ? APPLIPROMO_VIDEO_STATUS_SUCCESS : APPLIPROMO_VIDEO_STATUS_WAIT;
		}
		else
			return APPLIPROMO_VIDEO_STATUS_FAIL;
	}
	 
	 /**
	  * Both AppFlood calls run on the UI thread with the current activity.
	  */
	 public static void initAppFlood(final String appKey,final String secretKey)
	 {
		 ((Activity)myContext).runOnUiThread(new Runnable()
		 {
			 public void run() {
				 AppFlood.initialize((Activity) myContext,appKey,
						 secretKey, 415);
			 }});
	 }
	 
	 public static void showAppFloodFullScreen()
	 {
		((Activity)myContext).runOnUiThread(new Runnable()
		{
			public void run() {
				AppFlood.showFullScreen((Activity) myContext);
			}});
	 }

	 /**
	  * Loads a Nend interstitial ad.
	  * 
	  * @param apiKey Nend API key.
	  * @param spotId Nend spot ID as a decimal string.
	  */
	 public static void initNendInterstitial(final String apiKey,final String spotId)
	 {
		 ((Activity)myContext).runOnUiThread(new Runnable()
		 {
			 public void run() {
				 	// A spotId that is not a decimal integer throws NumberFormatException inside
				 	// the posted runnable, on the UI thread.
				 	NendAdInterstitial.loadAd(myContext, apiKey, Integer.parseInt(spotId));
				}});
	 }
	 
	 public static void showNendInterstitial()
	 {
		 ((Activity)myContext).runOnUiThread(new Runnable()
		 {
			 public void run() {
				 // The show result is only logged; nothing is reported back to the engine.
				 NendAdInterstitial.NendAdInterstitialShowResult result = NendAdInterstitial.showAd((Activity) myContext);
				 Log.d("NEND = ",result.name());	
			 }});
	 }

	 public void onCompletion(NendAdInterstitial.NendAdInterstitialStatusCode statusCode) {
			Log.d("NEND",statusCode.name());
	 }
	    
	 public static void initAdStir()
	 {
		 myAdstir = new AdstirWideBanner();
	 }
	 
	 /**
	  * Without initAdStir this does nothing; each call passes the ids, position and vertical
	  * offset to the wrapper.
	  */
	 public static void showAdStirBanner(String id, String spotNo, String pos,int offsetY) {

		 if( myAdstir != null)
		 {
			 myAdstir.initAdstir(id, spotNo, (Activity) myContext, pos,offsetY);
		 }
	 
	}
	 
	 public static void removeAdStir() {
		 if(myAdstir!=null) myAdstir.removeAdstirAds();
	 }

	 public static void showAdStirAds(boolean isShown) {
		 if(myAdstir!=null) myAdstir.showAds(isShown);
	 }
  
	 /**
	  * Fires a broadcast to NotificationCenter after pTimeMins minutes plus pTimeSecs seconds. For
	  * example, at 10:00:15 with 2 and 30 the alarm is 10:02:45, and with pRoundSec the seconds
	  * field becomes 0, giving 10:02. A positive pRepeatTimeMins repeats at that interval; zero or
	  * less fires once. The tag and id are then added to the list, and the whole list is rewritten
	  * to preferences.
	  */
	 public static void scheduleNotification(String pMessage, String pTag, int pTimeMins, int pTimeSecs, boolean pRoundSec, int pRepeatTimeMins) {
		 // get a Calendar object with current time
		 Calendar calendarInst = Calendar.getInstance();
		 Log.d("Notifications", "scheduleNotification now time "+ System.currentTimeMillis());
	     // add pTimeMins minutes and pTimeSecs seconds to the calendar object
		 calendarInst.setTimeInMillis(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(pTimeMins) + TimeUnit.SECONDS.toMillis(pTimeSecs));
		 Log.d("Notifications", "scheduleNotification set time "+ calendarInst.getTime());
		 if (pRoundSec) {
			 calendarInst.set(
						calendarInst.get(Calendar.YEAR),
						calendarInst.get(Calendar.MONTH),
						calendarInst.get(Calendar.DATE),
						calendarInst.get(Calendar.HOUR_OF_DAY),
						calendarInst.get(Calendar.MINUTE),
						0);
			Log.d("Notifications", "scheduleNotification set round sec time "+ calendarInst.getTime());
		 }
		 
		 // _notifID goes up until no entry in the list holds it: after each step the search starts
		 // again from the first entry.
		 for (int i = 0; i < _notifList.size(); i++)
	     {
	    	 if(Integer.valueOf(_notifList.get(i).second) == _notifID) {
	    		 _notifID++;
	    		 // Setting i to -1 lets the loop's i++ restart at 0. Example: ids 0, 1 and 3 with
	    		 // _notifID 0 step it to 1, then 2, and a full pass finds no 2.
	    		 i = -1;
	    	 }
	     }
			    
		 Intent intent = new Intent(myContext, NotificationCenter.class);
		 intent.putExtra("NotifID",Integer.toString(_notifID));
		 intent.putExtra("NotifMsg",pMessage);
		 intent.putExtra("NotifTag",pTag);
		 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		 
		 // The chosen id is also copied to a static on NotificationCenter before the alarm is set.
		 NotificationCenter._notifID = _notifID;
		 
		 // The id is the request code that keeps alarms apart; FLAG_CANCEL_CURRENT replaces an
		 // older pending intent with the same code and intent, so the new extras take effect.
		 PendingIntent pendingIntent = PendingIntent.getBroadcast(myContext, _notifID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		 AlarmManager alarmManager = (AlarmManager) myContext.getSystemService(Context.ALARM_SERVICE);
		 
		 if (pRepeatTimeMins > 0) {
			 alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendarInst.getTimeInMillis(),
						TimeUnit.MINUTES.toMillis(pRepeatTimeMins), pendingIntent);
		 }else {
	     	alarmManager.set(AlarmManager.RTC_WAKEUP, calendarInst.getTimeInMillis(), pendingIntent);
		 }
		    
		 // The id is stored as a decimal string; the counter is not advanced here, and the next
		 // call's scan moves past it.
		 _notifList.add(new Pair<String, String>(pTag, Integer.toString(_notifID)));
		 SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(myContext);
		 // Entries are written as "tag,id:" back to back, the format init splits apart again.
		 StringBuilder saveList = new StringBuilder();
		 
		 for (Pair<String, String> tmp : _notifList)
		 {
			saveList.append(tmp.first);
			saveList.append(",");
			saveList.append(tmp.second);
			saveList.append(":");
		 }
		 
		 sp.edit().putString("NotifList", saveList.toString()).commit();
		 Log.d("Notifications", "Schedule "+pTag+" "+intent.getStringExtra("NotifMsg"));
		 Log.d("Notifications", "saveList "+saveList.toString());
	 }
	
		
	 /**
	  * Checks whether a notification whose tag contains pTag is still pending.
	  * @param pTag
	  */
	public static boolean isNotificationScheduled(String pTag){
		boolean flag = false;
		for (Pair<String, String> tmp : _notifList)
	     {
	        		if (tmp.first.contains(pTag))
	        		{
	        			Log.d("Notifications", pTag + " is on the list");
	        			Intent intent = new Intent(myContext, NotificationCenter.class);
	        			// FLAG_NO_CREATE returns null instead of creating a pending intent, so a
	        			// non-null result means the alarm's pending intent still exists. Intent
	        			// matching ignores extras, so this bare intent finds the one
	        			// scheduleNotification made. Only the first entry whose tag contains pTag
	        			// is checked.
	        			PendingIntent pt = PendingIntent.getBroadcast(myContext, Integer.valueOf(tmp.second), intent, PendingIntent.FLAG_NO_CREATE);
	        			flag = (pt!=null);
	        			break;
	        		}	
	     }
	        	return flag;
	}
			
			/**
			 * Return notification string, one "tag id" entry per line.
			 */
	public static String getScheduledNotifications()
	     {
	        		// Example: entries (daily, 0) and (weekly, 2) give "daily 0\nweekly 2\n"; an
	        		// empty list gives the empty string.
	        		String allNotifStr = "";
	        		for (Pair<String, String> tmp : _notifList)
	        			allNotifStr += tmp.first + " " + tmp.second + "\n";
	        		Log.d("Notifications", "All notifications: \n" + allNotifStr);
	        		return allNotifStr;
	     }
			
			/**
			 * Cancel notification base on pTag.
			 * @param pTag
			 */
	public static void cancelNotification(String pTag)
	     {
	        		Intent intent;
	        		// Only the first entry whose tag contains pTag is cancelled, so "day" would
	        		// also match "daily". The removal inside the loop is followed at once by
	        		// break, so iteration never continues over the changed list.
	        		for (Pair<String, String> tmp : _notifList)
	        		{
	        			if (tmp.first.contains(pTag))
	        			{
	        				intent = new Intent(myContext, NotificationCenter.class);
	        				AlarmManager alarmManager = (AlarmManager) myContext.getSystemService(Context.ALARM_SERVICE);
	        				// Flags 0 gets or creates the pending intent matching this request
	        				// code and intent, which is what the alarm manager cancels by.
	        				PendingIntent pt = PendingIntent.getBroadcast(myContext, Integer.valueOf(tmp.second), intent, 0);
	       				alarmManager.cancel(pt);
	        
	        				_notifList.remove(tmp);
	        				Log.d("Notifications", "Cancel " + tmp.first + " " + tmp.second);
	        				break;
	        			}
	        		}
	        		// The list is rewritten to preferences even when no entry matched.
	        		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(myContext);
	        		StringBuilder saveList = new StringBuilder();
	        		for (Pair<String, String> tmp : _notifList)
	        		{
	        			saveList.append(tmp.first);
	        			saveList.append(",");
	        			saveList.append(tmp.second);
	        			saveList.append(":");
	        		}
			
	        		sp.edit().putString("NotifList", saveList.toString()).commit();
	        		Log.d("Notifications", "saveList "+saveList.toString());
	     }
	
	
			 /**
			  * Cancel all notifications except those tagged "ABSOLUTE".
			  */
	     public static void cancelAllNotifications()
	     {
	        		Intent intent;
	        		List<Pair<String, String>> listToRemove = new ArrayList<Pair<String, String>>();
	        		// Entries are collected first and removed after the loop, because removing
	        		// from the list while iterating it would throw
	        		// ConcurrentModificationException.
	        		for (Pair<String, String> tmp : _notifList)
	        		{
		        		// ABSOLUTE may appear anywhere in the tag; "ABSOLUTE_daily" is kept along
		        		// with its alarm.
		        		if (!tmp.first.contains("ABSOLUTE"))
		        		{
		        			intent = new Intent(myContext, NotificationCenter.class);
		        			AlarmManager alarmManager = (AlarmManager) myContext.getSystemService(Context.ALARM_SERVICE);
		        			PendingIntent pt = PendingIntent.getBroadcast(myContext, Integer.valueOf(tmp.second), intent, 0);
	
		        			Log.d("Notifications","Cancel all... "+pt.toString());       				
		        			alarmManager.cancel(pt);
	        				listToRemove.add(tmp);
		        		}
	        		}
	        		for (Pair<String, String> tmp : listToRemove){
	        			_notifList.remove(tmp);
	        		}
	        		listToRemove.clear();
	        		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(myContext);
	        		StringBuilder saveList = new StringBuilder();
	        		for (Pair<String, String> tmp : _notifList)
	        		{
	        			saveList.append(tmp.first);
	        			saveList.append(",");
	        			saveList.append(tmp.second);
	        			saveList.append(":");
	        		}

	        		sp.edit().putString("NotifList", saveList.toString()).commit();
	        		// The counter restarts at 0 even though kept entries may hold low ids; the
	        		// next schedule scans past them.
	        		_notifID = 0;
	        		Log.d("Notifications", "Cancel all notifications");
	        		Log.d("Notifications", "saveList "+saveList.toString());
	      }
	     
	      /*Adstir Icon*/
	      public static void initAdStirIcon() {
	    		myAdstirIcon = new AdstirIcon();
	      }

	      /**
	       * Without initAdStirIcon this does nothing; the gravity, rating and offsets are handed
	       * to the wrapper unchanged.
	       */
	      public static void addAdStirIcon(String pMediaId, String pSpot, final String pGravity, int pSPRating, int pOffsetX, int pOffsetY) {

				if( myAdstirIcon != null)
				{
					 myAdstirIcon.initAdstirIcon(pMediaId, pSpot, (Activity) myContext, pGravity, pSPRating, pOffsetX, pOffsetY);
				}
			 
		  }
		 
		 public static void removeAdStirIcon() {
			 if(myAdstirIcon!=null) myAdstirIcon.removeAdstirAds();
		 }
		 
		 public static void showAdStirIcon(boolean isShown) {
			 if(myAdstirIcon!=null) myAdstirIcon.showAds(isShown);
		 }
		 
		 
		 /**
		  * Configures AdColony on the UI thread with an options string built from the package
		  * version, such as "version:1.2,store:google", then registers two listeners. Availability
		  * overwrites one flag for all zones, and each successful reward adds its amount, so
		  * rewards of 10 and 5 make 15 until reset.
		  */
		 public static void initAdColony(final String appId,final String zoneId)
		 {
			((Activity)myContext).runOnUiThread(new Runnable() {public void run() {
			AdColony.configure(
					(Activity) myContext, 
					"version:"+getPackageVersion()+",store:google", 
					appId, 
					zoneId
			);
			AdColony.addAdAvailabilityListener( new AdColonyAdAvailabilityListener(){
				   @Override
				   public void onAdColonyAdAvailabilityChange( boolean available, String zone_id ) 
				   {
					   myAdColonyAvailableFlag = available;
				   }
			});
			AdColony.addV4VCListener( new AdColonyV4VCListener(){
				   @Override
				   public void onAdColonyV4VCReward(AdColonyV4VCReward reward) 
				   {
					   if( reward.success() )
					   {
						   myAdColonyReward += reward.amount();
					   }
				   }
			});
			}});
		 }
		 
		 public static void showAdColonyVideo(final String zoneId)
		 {
		   ((Activity)myContext).runOnUiThread(new Runnable() {
			   public void run() {
				    AdColonyV4VCAd ad = new AdColonyV4VCAd(zoneId).withListener(new AdColonyAdListener() {
				        @Override
				        public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
				        	myAdColonyShownFlag = ad.shown();
				        }
				        @Override
				        public void onAdColonyAdStarted(AdColonyAd ad) {                }
				    });
				    
				    // Cleared just before show so that a true from an earlier video is not read;
				    // the attempt-finished callback then records whether this ad was shown.
				    myAdColonyShownFlag = false;
				    ad.show();
			   			}});
		 }
		 
		 /**
		  * Reflects the last availability change in any zone, not necessarily the zone shown next.
		  */
		 public static boolean hasAdColonyVideo()
		 {
			 return myAdColonyAvailableFlag;
		 }
		 
		 public static void resetAdColonyVideoShown()
		 {
			 myAdColonyShownFlag=false;
		 }

		 public static boolean getAdColonyVideoShown()
		 {
			 return myAdColonyShownFlag;
		 }
		 
		 public static int getAdColonyReward()
		 {
			 return myAdColonyReward;
		 }
		 public static void resetAdColonyReward()
		 {
			 myAdColonyReward=0;
		 }
		 
		 /**
		  * The listener sets the shown flag on video completion whether or not it was skipped; the
		  * other events are ignored.
		  */
		 public static void initUnityAds(String gameId)
		 {
			 UnityAds.init((Activity)myContext, gameId, new IUnityAdsListener() {
				@Override
				public void onHide() {}
				@Override
				public void onShow() {}
				@Override
				public void onVideoStarted() {}
				@Override
				public void onVideoCompleted(String rewardItemKey, boolean skipped) {
					myUnityAdsShownFlag = true;
				}
				@Override
				public void onFetchCompleted() {}
				@Override
				public void onFetchFailed() {}
			 });
		 }
		 public static void showUnityAdsVideo(final String zoneId)
		 {
			 ((Activity)myContext).runOnUiThread(new Runnable()
			 {
				 public void run() {
					// The zone is set before each check, and the flag is cleared only when a video
					// starts to show.
					UnityAds.setZone(zoneId);
					if( UnityAds.canShow() )
					{
						UnityAds.show();
						myUnityAdsShownFlag=false;
					}
				 }});
		 }
		 /**
		  * Also leaves this zone selected afterwards, the same as showUnityAdsVideo does.
		  */
		 public static boolean hasUnityAdsVideo(String zoneId)
		 {
			UnityAds.setZone(zoneId);
			return UnityAds.canShow();
		 }
		 public static void resetUnityAdsVideoShown()
		 {
			 myUnityAdsShownFlag=false;
		 }
		 public static boolean getUnityAdsVideoShown()
		 {
			 return myUnityAdsShownFlag;
		 }
		 public static void initChartBoost(String appId,String appSignature)
		 {
		 }
		 /**
		  * The Chartboost calls use the wrapper created in onCreate and read or clear its public
		  * flags directly.
		  */
		 public static void showChartBoostInterstitial()
		 {
			myChartBoostAds.showInterstitial();
		 }
		 public static void playChartBoostVideo()
		 {
			 myChartBoostAds.playVideo();
		 }
		 public static boolean isChartBoostVideoPrepared()
		 {
			return myChartBoostAds.isVideoPrepared();
		 }
		 public static boolean isChartBoostVideoShowing()
		 {
			 return myChartBoostAds.myIsShowing;
		 }
		 public static boolean isChartBoostVideoReward()
		 {
			 return myChartBoostAds.myIsReward;
		 }
		 public static void resetChartBoostVideoReward()
		 {
			 myChartBoostAds.myIsReward=false;
		 }
		 public static void resetChartBoostVideoShowing()
		 {
			 myChartBoostAds.myIsShowing=false;
		 }
		 public static void showChartBoostMoreApp()
		 {
			 myChartBoostAds.showMoreApp();
		 }
		 public static boolean checkNetworkConnection(){
			 ConnectivityManager   cm = (ConnectivityManager) myContext.getSystemService(Context.CONNECTIVITY_SERVICE);


			 // no active network is reported as null
			 return (cm.getActiveNetworkInfo() == null) ? false :cm.getActiveNetworkInfo().isConnectedOrConnecting();
			 }
		 
			/**
			 * Yes sets the flag true; No sets it false and cancels the dialog. Closing it any
			 * other way leaves the flag as it was, so a value from an earlier dialog survives
			 * until resetBackToTop.
			 */
			public static void showBackToTopDialog(final String message) {
				Activity act = (Activity)myContext;
				act.runOnUiThread(new Runnable()
				{
					public void run() 
		 			{
						AlertDialog.Builder alertBuilder = new AlertDialog.Builder(myContext);
						alertBuilder.setMessage(message);
						alertBuilder.setTitle(R.string.backToTop_title);
						alertBuilder.setPositiveButton(R.string.button_dialog_yes, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								setBackToTop(true);
							}
						});

						alertBuilder.setNegativeButton(R.string.button_dialog_no, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								setBackToTop(false);
								dialog.cancel();
							}
						});
						
						AlertDialog alert = alertBuilder.create();
						alert.show();
						
					}
						
				});
		 	}
		 	
			static void setBackToTop(boolean backToTop) {
				CommonFunction.backToTop = backToTop;
			}
			public static void resetBackToTop(){
				setBackToTop(false);
			}
			public static boolean getBackToTop(){
				return backToTop;
			}
		
		 
		 	/**
		 	 * Logs what the AppExTrade SDK answers; initAppExTrade creates it.
		 	 */
		 	private static final class AppExTradeCallback implements AppExTradeSDK.AppExTradeCallback {
				@Override
				public void onReceiveAd(int status) {
					Log.d("AppExTradeCallback", "onReceiveAd: status is " + status);
					
				}
	
				@Override
				public void onReceiveAdInfo() {
					Log.d("AppExTradeCallback", "onReceiveAdInfo: ");
					
				}
	
				@Override
				public void onFailReceiveAdInfo(AppExTradeSDK.AETGetAdInfoErrorCode error) {
					Log.d("AppExTradeCallback", "onFailReceiveAdInfo: error is " + error);
				}
		    }
}
