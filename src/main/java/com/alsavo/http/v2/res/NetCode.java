/*
 * Request failure: an HTTP status code, or -1 and -2 from DDContentsRest, with a message.
 */
package com.alsavo.http.v2.res;

public class NetCode {
	public int code;
	public String msg;

	public NetCode(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}
}
