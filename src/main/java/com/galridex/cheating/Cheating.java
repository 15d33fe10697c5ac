/*
 * Starts the game and passes each of its lifecycle events, activity results and saved-state calls
 * on to CommonFunction's static methods, each after the superclass has handled it.
 */
package com.galridex.cheating;

import android.content.Intent;
import android.os.Bundle;

import com.galridex.gameengine.CommonFunction;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's Activity: it hands its lifecycle and results on to CommonFunction.
 */
public class Cheating extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// CommonFunction.init receives this activity before onCreate is forwarded, so it is the
		// first call CommonFunction gets.
		CommonFunction.init(this);
		CommonFunction.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		CommonFunction.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		CommonFunction.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CommonFunction.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		CommonFunction.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CommonFunction.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results of activities this one started for a result reach CommonFunction only through
		// this forward.
		CommonFunction.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		CommonFunction.onSaveInstanceState(outState);
	}
}
