// Stand-in for the Guopan channel SDK (not served by any registry): a result code.
package com.flamingo.sdk.access;

public class GPExitResult {
	public int mResultCode;
}
