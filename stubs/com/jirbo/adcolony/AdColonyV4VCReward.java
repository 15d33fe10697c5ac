// Stand-in for AdColony's reward report.
package com.jirbo.adcolony;

public class AdColonyV4VCReward {
	private final int amount;

	AdColonyV4VCReward(int amount) {
		this.amount = amount;
	}

	public boolean success() {
		return amount > 0;
	}

	public int amount() {
		return amount;
	}
}
