/*
 * Placeholder drawable ids shown while an image loads and when it fails.
 */
package com.alsavo.image;

public class DDImageConfig {
	public int loadingRes;
	public int failRes;

	public DDImageConfig(int loadingRes, int failRes) {
		this.loadingRes = loadingRes;
		this.failRes = failRes;
	}
}
