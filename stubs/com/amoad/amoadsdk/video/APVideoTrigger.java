// Stand-in for AMoAd's video trigger, the handle of a loaded video ad.
package com.amoad.amoadsdk.video;

public class APVideoTrigger {
}
