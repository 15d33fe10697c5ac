// Stand-in for the AID SDK's ad controller: only a field's type.
package jp.live_aid.aid;

public class AdController {
}
