/*
 * List request callback: the fresh list, an error, or the last cached list.
 */
package com.alsavo.http.v2.res;

import java.util.ArrayList;

public interface ArrayRCB<T> {
	void onSuccess(ArrayList<T> t);

	void onError(NetCode netCode);

	// 上次成功的结果，先于网络结果
	void onCache(ArrayList<T> t);
}
