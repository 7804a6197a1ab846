/*
 * Tracks how long the app stays in a playing, unpaused state and sends the elapsed minutes to a
 * report server about once a minute, if the stored report flag allows it. A singleton holds static
 * timing state. startReport, setOnResume and sendReport each post a delayed message 1 to a
 * Handler. The Handler's handleMessage computes whole minutes since the later of startTime and
 * currentTime and calls sendReport, which posts the next message, forming a loop. setOnPause and
 * stop remove the pending message, and each report runs in an AsyncTask that signs its parameters
 * and issues an HTTP GET.
 */
package com.zallazo.sdk.online;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.zallazo.sdk.OnlySDK;
import com.zallazo.sdk.log.Log;
import com.zallazo.sdk.utils.EncryptUtils;
import com.zallazo.sdk.utils.OnlyHttpUtils;
import com.zallazo.sdk.utils.XGUtils;

import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class OnlineTimeReport {

	private static long startTime;

	private static long currentTime;

	private static long currentTotalTimes;

	/**
	 * 设置播放状态
	 */
	private static AtomicBoolean isPlaying = new AtomicBoolean(false);

	/**
	 * 设置暂停状态
	 */
	private static AtomicBoolean pause = new AtomicBoolean(true);

	private static OnlineTimeReport instance;

	private static MyHandler handler = null;

	/**
	 * getInstance overwrites this default from the stored "reportStatus" integer; a value of 1
	 * enables the per-minute message loop and anything else disables it.
	 */
	private static Boolean isReported = true; 

	private OnlineTimeReport(){

	};

	/**
	 * The no-argument Handler binds to the Looper of whichever thread makes the first call; until
	 * then handler is null and nothing gets scheduled.
	 */
	public static OnlineTimeReport getInstance(){
		if(null == instance){
			handler = new MyHandler();
			instance =  new OnlineTimeReport();
			if(1 == XGUtils.getInteger(OnlySDK.getInstance().getContext(),"reportStatus")) {
				isReported = true;
			} else {
				isReported = false;
			}
		}
		return instance;
	}

	private void sendReport(){
		JSONObject object = new JSONObject();
		try {
			// currentTotalTimes holds whole minutes, so seconds is a multiple of 60; for example,
			// 150000 ms elapsed gives 2 minutes and 120 seconds.
			object.put("seconds", currentTotalTimes*60);
			object.put("tid",Math.max(currentTime,startTime));
			new ReportTask().executeOnExecutor(
					Executors.newCachedThreadPool(),object.toString());
		} catch (Exception e) {e.printStackTrace();}
		// Re-posting here keeps the one-minute cycle going after each report, until setOnPause or
		// stop removes message 1.
		if(null!=handler&&isReported) {
			handler.sendEmptyMessageDelayed(1, 60 * 1000);
		}
	}

	/**
	 * 暂停时调用setOnPause从而暂停上报
	 */
	public void setOnPause(){
		Log.d("OnlineTimeReport","setOnPause");
		pause.set(true);
		if(null!=handler){
			handler.removeMessages(1);
		}
	}

	/**
	 * 恢复时调用 setOnResume 从而开始上报
	 */
	public void setOnResume(){
		Log.d("OnlineTimeReport","setOnResume");
		pause.set(false);
		// Because elapsed time is measured from the later of startTime and currentTime, reports
		// after a resume count from this moment rather than from the session start.
		currentTime = System.currentTimeMillis();
		if(isPlaying.get()&&null!=handler&&isReported){
			handler.sendEmptyMessageDelayed(1,60*1000);
		}
	}

	/**
	 * 开始计时并定时上报
	 */
	public void startReport(){
		// A repeated call while playing returns early, so the start time and minute count are not
		// reset.
		if( isPlaying.get()){
			return;
		}
		isPlaying.set(true);
		currentTime = startTime = System.currentTimeMillis();
		currentTotalTimes = 0;
		Log.d("OnlineTimeReport","startReport");
		// While paused, nothing is scheduled here; setOnResume starts the cycle once isPlaying is
		// set.
		if(!pause.get()&&null!=handler&&isReported){
			handler.sendEmptyMessageDelayed(1,60*1000);
		}
	}

	/**
	 * 停止上报
	 */
	public void stop(){
		isPlaying.set(false);
		if(null!=handler){
			handler.removeMessages(1);
		}
	}


	private static class MyHandler extends Handler{
		public MyHandler(){

		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what==1) {
				// Integer division truncates, so 119999 ms gives 1 minute.
				currentTotalTimes = (System.currentTimeMillis()-Math.max(currentTime,startTime))/60000;
				Log.d("OnlineTimeReport", "send report times:"+currentTotalTimes);
				getInstance().sendReport();
			}
		}
	}

	private static class ReportTask extends AsyncTask<String,Void,String>{

		@Override
		protected String doInBackground(String... params) {
			String jsonParams = params[0];
			try {
				JSONObject jObj = new JSONObject(jsonParams);
				// A TreeMap keeps keys in sorted order, so genSign receives the parameters in key
				// order.
				TreeMap<String,String> data = new TreeMap<String,String>();
				data.put("appId",OnlySDK.getInstance().getAppID() + "");
				data.put("channelId", OnlySDK.getInstance().getCurrChannel()+"");
				data.put("userId",OnlySDK.getInstance().getUToken().getUserID() + "");
				data.put("seconds",jObj.optLong("seconds", 0)+"");
				data.put("tid",jObj.optLong("tid", 0)+"");
				data.put("ts",System.currentTimeMillis() / 1000 + "");
				String sign = EncryptUtils.genSign(data);
				// The signature is added after it is computed, so it is not part of the signed
				// data.
				data.put("sign",sign);
				Log.d("OnlySDK","doInBackground The sign is " + sign);
				String res = OnlyHttpUtils.httpGet(
						OnlySDK.getInstance().getReportURL(), data);
				Log.d("OnlySDK", "doInBackground The result is " + res);
				return res;
			} catch (Exception e) {
				Log.e("OnlySDK","only server online report exception:",e);
				e.printStackTrace();
			}
			// Any parse or network failure returns an empty string, which onPostExecute then logs.
			return "";
		}

		@Override
		protected void onPostExecute(String result) {
			Log.d("OnlySDK"," onPostExecute :The report result is "+result);
		}

	}

}
