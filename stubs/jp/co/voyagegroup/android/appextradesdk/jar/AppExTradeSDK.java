// Stand-in for the AppExTrade SDK: it answers with a blank ad; its answers reach the callback later on the main looper.
package jp.co.voyagegroup.android.appextradesdk.jar;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppExTradeSDK {
	public interface AppExTradeCallback {
		void onReceiveAd(int status);

		void onReceiveAdInfo();

		void onFailReceiveAdInfo(AETGetAdInfoErrorCode error);
	}

	public enum AETGetAdInfoErrorCode {
		NETWORK_ERROR
	}

	private AppExTradeCallback callback;

	public AppExTradeSDK(Context context) {
	}

	public void setAppExTradeCallback(AppExTradeCallback c) {
		callback = c;
		if (c != null)
			post(new Runnable() {
				public void run() {
					callback.onReceiveAdInfo();
				}
			});
	}

	public void showAd(Context context, final int adSpaceId) {
		Dialog ad = new Dialog(context);
		ad.setTitle("AppExTrade " + adSpaceId);
		ad.show();
		if (callback != null)
			post(new Runnable() {
				public void run() {
					callback.onReceiveAd(0);
				}
			});
	}

	private void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
