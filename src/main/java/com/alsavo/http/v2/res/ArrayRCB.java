package com.alsavo.http.v2.res;

import java.util.ArrayList;

// 列表请求的回调，都在主线程调用
public interface ArrayRCB<T> {
	void onSuccess(ArrayList<T> t);

	void onError(NetCode netCode);

	// 上次成功的结果，在网络返回之前调用
	void onCache(ArrayList<T> t);
}
