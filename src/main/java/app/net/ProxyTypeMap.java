/*
 * Maps Proxy.Type ordinals to switch case numbers: DIRECT gives 1, HTTP gives 2, and others such
 * as SOCKS stay 0.
 */
package app.net;

import java.net.Proxy;

/**
 * Switch lookup table for {@link Proxy.Type}.
 */
public abstract class ProxyTypeMap {
	public static final int[] $SwitchMap$java$net$Proxy$Type;

	static {
		int[] is = new int[Proxy.Type.values().length];
		try {
			is[Proxy.Type.DIRECT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			is[Proxy.Type.HTTP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$java$net$Proxy$Type = is;
	}
}
