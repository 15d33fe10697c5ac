// Stand-in for AMoAd's reward judgement.
package com.amoad.amoadsdk.video;

public class APVideoReward {
}
