// Stand-in for the Taku (AnyThink) SDK's ATNetworkConfirmInfo (download confirmation data; never sent here).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
