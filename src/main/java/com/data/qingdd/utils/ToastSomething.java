/*
 * Shows a stream of popup toasts on a randomised timer, each pairing a random masked username,
 * message text and icon taken from a JSON config. The constructor fills three lists and reads the
 * timing and position settings. start() posts a Runnable on a main-looper Handler; the Runnable
 * sends message 1 and posts itself again after a random delay. The handler builds and shows the
 * toast unless the pause flag in Constants is set or Constants.isShow is false. That pause flag is
 * static, so pause and resume affect every instance. After Dispose the handler is null, so start
 * must not be called again.
 */
package com.data.qingdd.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.data.qingdd.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class ToastSomething
{
	Random random = new Random();

	List<String> listUser = new ArrayList<>();
	List<String> listIcon = new ArrayList<>();
	List<String> listText = new ArrayList<>();

	Context context;
	int enabled = 0;
	String resCdnPrefix = "";
	int delayMillisFrom = 10000;
	int delayMillisTo = 20000;
	int displayMillis = 3500;
	Timer mTimer = new Timer();
	TimerTask mTimerTask = new TimerTask() {

		@Override
		public void run() {
			Message msg = new Message();
			msg.what = 1;
			mMessageHandler.sendMessage(msg);
		}
	};
	Toast toast;
	View toastView;
	int xOffset = 50;
	int yOffset= 150;

	public ToastSomething(Context context, JSONObject config)
	{
		this.context = context;

		// The field defaults apply only when "app" is absent. When it is present, missing keys
		// fall back to the optInt defaults instead, for example display_millis 500 rather than
		// 3500.
		JSONObject config_app =  config.optJSONObject ("app");
		if (config_app != null)
		{
			this.enabled = config_app.optInt("enabled",0);
			this.delayMillisFrom = config_app.optInt("delay_millis_from",5000);
			this.delayMillisTo = config_app.optInt("delay_millis_to",20000);
			this.displayMillis = config_app.optInt("display_millis",500);

            this.xOffset = config_app.optInt("display_x",50);
            this.yOffset = config_app.optInt("display_y",150);
		}

		JSONArray users = config.optJSONArray("users");
		if (users != null)
		{
            for (int i = 0; i < users.length(); i++)
            { // 遍历JSONArray
                JSONObject user = users.optJSONObject(i);
                listUser.add(user.optString("username"));
            }
        }

		JSONArray messages = config.optJSONArray("messages");
		if (messages != null)
		{
            for (int i = 0; i < messages.length(); i++)
            { // 遍历JSONArray
                JSONObject msg = messages.optJSONObject(i);
                listText.add(msg.optString("msg_content"));
            }
        }

        JSONArray icons = config.optJSONArray("icons");
		if (icons != null)
		{
            for (int i = 0; i < icons.length(); i++)
            { // 遍历JSONArray
                JSONObject icon = icons.optJSONObject(i);
                listIcon.add(icon.optString("icon_url"));
            }
        }
		// optString gives "" when the key is missing, so icon URLs are then used unprefixed.
		resCdnPrefix = config.optString("res_cdn_prefix");
	}

	void setPauseNoticesShow(boolean pauseNoticesShow)
	{
		Constants.pauseNoticesShow = pauseNoticesShow;
	}

	boolean getPauseNoticesShow()
	{
		return Constants.pauseNoticesShow;
	}

	public void Dispose()
	{
		// Removing every callback and message stops the self-reposting Runnable before the
		// references are cleared.
		mMessageHandler.removeCallbacksAndMessages(null);
		mMessageHandler = null;
		mRunnable = null;

		mTimer.cancel();
		mTimerTask = null;
	}

	Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			Message msg = new Message();
			msg.what = 1;

			mMessageHandler.sendMessage(msg);

			// 下一次显示的随机延时
			long tmp = delayMillisFrom + random.nextInt(Math.abs(delayMillisTo - delayMillisFrom) + 1);

			mMessageHandler.postDelayed(this, tmp);
		}
	};

	Handler mMessageHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {


				// A paused instance skips only the display; the Runnable keeps rescheduling, so
				// toasts resume at the next tick after resume().
				if (getPauseNoticesShow()) return;
				//设置展示的内容
				String username = getUser();
				// "Alice" becomes "A**". A single-character or empty name becomes "***".
				if (username != null && username.length() > 1) {
					username = username.substring(0, 1) + "**";
				} else {
					username = "***";
				}
				String string = username + " " + getSubstr(getText(), 30, "...");

				String url = resCdnPrefix + getIcon();

                // One Toast is reused, but a fresh view is inflated on every message.
                if (toast == null)
                    toast = new Toast(context);

				toastView = View.inflate(context, R.layout.toast_notify, null);
				toast.setView(toastView);

				ImageView iv = (ImageView) toastView.findViewById(R.id.tv_notify_head);
				if (iv != null) {
					GlideUtils.loadHead(context, url, iv);
				}

				TextView tv = (TextView) toastView.findViewById(R.id.tv_notify_msg);
				if (tv != null) {
					tv.setText(string);
				}

				if(Constants.isShow)
                    ToastUtil.showNofifyToastXY(context, string, displayMillis, xOffset, yOffset, toastView);
			}
		}
	};

	/**
	 * True only when a running process whose name equals the package name has
	 * IMPORTANCE_FOREGROUND. A null process list gives false.
	 */
	public static boolean isAppOnForeground(Context context) {
		// Returns a list of application processes that are running on the
		// device
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = context.getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null)
			return false;
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	String getUser()
	{
		String str = "";
		// An empty list gives "", which the handler turns into "***". getText and getIcon follow
		// the same rule.
		if (listUser == null || listUser.size() <= 0)
			return str;
		int tmp = random.nextInt (listUser.size());
		str = listUser.get(tmp);
		return str;
	}

	String getText()
	{
		String str = "";
		if (listText == null || listText.size() <= 0)
			return str;
		int tmp = random.nextInt (listText.size());
		str = listText.get(tmp);

		return str;
	}

	String getIcon()
	{
		String str = "";
		if (listIcon == null || listIcon.size() <= 0)
			return str;
		int tmp = random.nextInt (listIcon.size());
		str = listIcon.get(tmp);

		return str;
	}

	/**
	 *
	 * @param content
	 *            传入的字符串
	 * @param length
	 *            截取长度
	 * @param endWith
	 *            后缀信息
	 * @return
	 */
	String getSubstr(String content, int length, String endWith)
	{
		String str = content;
		int len = 0;
		try
		{
			// Text within the byte limit is returned unchanged, and len stays 0, so no suffix is
			// added. Otherwise single-byte UTF-8 characters count 1 and the rest count 2, until
			// the count reaches the limit. With length 30, 40 ASCII letters give 30 letters plus
			// "...", but 12 Chinese characters (36 bytes) count only 24 and come back whole.
			if (str.getBytes ("utf-8").length > length)
			{
				str = "";
				char[] strarray = content.toCharArray();
				char item;
				for (int index = 0, l = strarray.length; index < l; index++)
				{
					item = strarray[index];
					str += String.valueOf (item);
					len += String.valueOf (item).getBytes ("utf-8").length == 1 ? 1 : 2;
					if (len >= length)
						break;
				}
			}
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		str += len < length ? "" : endWith;
		return str;
	}

	public void start()
	{
		// Only enabled == 1 starts the cycle, and the first toast comes after delayMillisFrom.
		// Each call posts another self-repeating chain, so calling start twice doubles the rate.
		if (enabled == 1)
		{
			mMessageHandler.postDelayed(mRunnable, delayMillisFrom);
		}
	}

	public void pause()
	{
		setPauseNoticesShow(true);
	}

	public void resume()
	{
		setPauseNoticesShow(false);
	}
}
