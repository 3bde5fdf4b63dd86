// Stand-in for the Taku (AnyThink) SDK's ATSplashAdExtraInfo (extra data of a splash dismissal).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
