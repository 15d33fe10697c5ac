// Stand-in for AdColony's ad: it tells whether it was shown.
package com.jirbo.adcolony;

public class AdColonyAd {
	boolean shown;

	public boolean shown() {
		return shown;
	}
}
