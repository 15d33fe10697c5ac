// Stand-in for the PlayHaven SDK's set-up: a blank token or secret is refused.
package com.playhaven.android;

import android.content.Context;

public class PlayHaven {
	public static void configure(Context context, String token, String secret) throws PlayHavenException {
		if (token == null || token.trim().isEmpty() || secret == null || secret.trim().isEmpty())
			throw new PlayHavenException("a token and a secret are needed");
	}
}
