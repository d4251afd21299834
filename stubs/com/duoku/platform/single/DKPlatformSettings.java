// Stand-in for the Duoku payment SDK's settings: the SDK modes that DKPlatform.init takes.
package com.duoku.platform.single;

public final class DKPlatformSettings {
	public enum SdkMode {
		SDK_BASIC, SDK_PAY
	}
}
