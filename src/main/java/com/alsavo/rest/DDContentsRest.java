/*
 * Fetches JSON arrays from the configured server, at present the home slides, in a
 * cache-then-network flow. getArray first hands the last stored body to onCache, synchronously on
 * the calling thread. It then downloads on a new thread and stores a good body in
 * SharedPreferences keyed by URL. Finally it posts onSuccess or onError back to the main looper.
 * After the request, exactly one of onSuccess or onError runs; onCache runs only when a cached
 * body exists and parses.
 */
package com.alsavo.rest;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alsavo.commons.config.DDConfig;
import com.alsavo.context.DDApplication;
import com.alsavo.http.v2.res.ArrayRCB;
import com.alsavo.http.v2.res.NetCode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

public class DDContentsRest {
	public static void getMainUISlides(ArrayRCB<JSONObject> callback) {
		// Needs DDConfig loaded; the slides URL is the server base with "/slides.json" appended.
		getArray(DDConfig.appConfig.appInfo.server + "/slides.json", callback);
	}

	// 先把上次成功的结果交给 onCache，再在后台线程请求，结果回到主线程
	private static void getArray(final String url, final ArrayRCB<JSONObject> callback) {
		final SharedPreferences cache = DDApplication.getContext().getSharedPreferences("dd_contents_cache", Context.MODE_PRIVATE);
		final Handler handler = new Handler(Looper.getMainLooper());
		// The cache key is the full request URL, so different endpoints keep separate entries.
		String kept = cache.getString(url, null);
		if (kept != null) {
			try {
				callback.onCache(toList(kept));
			} catch (JSONException e) {
				// A corrupt cached body is skipped, and the network request still runs.
				e.printStackTrace();
			}
		}
		new Thread() {
			@Override
			public void run() {
				ArrayList<JSONObject> list = null;
				NetCode error = null;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
						// Any status other than 200 becomes an error that carries that status
						// code.
						error = new NetCode(connection.getResponseCode(), "服务器繁忙，请稍后重试");
					} else {
						Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
						// An empty body yields "", and JSONArray then rejects it, so it ends as
						// code -2.
						String body = scanner.hasNext() ? scanner.next() : "";
						scanner.close();
						list = toList(body);
						// The body is stored only after it parses, so a malformed response never
						// replaces a good cache.
						cache.edit().putString(url, body).apply();
					}
				} catch (IOException e) {
					// Connection and read failures map to code -1.
					error = new NetCode(-1, "网络连接失败，请检查网络");
				} catch (JSONException e) {
					error = new NetCode(-2, "数据格式错误");
				}
				// Copied into finals so the main-thread Runnable can capture them.
				final ArrayList<JSONObject> result = list;
				final NetCode netCode = error;
				// Results are delivered on the main looper, so callbacks may update views
				// directly.
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (netCode == null) {
							callback.onSuccess(result);
						} else {
							callback.onError(netCode);
						}
					}
				});
			}
		}.start();
	}

	/**
	 * Throws JSONException if the body is not an array or if any element is not an object.
	 */
	private static ArrayList<JSONObject> toList(String body) throws JSONException {
		JSONArray array = new JSONArray(body);
		ArrayList<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getJSONObject(i));
		}
		return list;
	}
}
