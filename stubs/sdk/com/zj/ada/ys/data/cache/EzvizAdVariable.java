package com.zj.ada.ys.data.cache;

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): the values the SDK keeps between launches, and the addresses built from them. */
public final class EzvizAdVariable {
    public static final EzvizAdCacheData<Boolean> disableFreqCache = new EzvizAdCacheData<>("disable_freq", Boolean.class);
    public static final EzvizAdCacheData<Boolean> intlCache = new EzvizAdCacheData<>("intl", Boolean.class);
    public static final EzvizAdCacheData<Integer> testAddrCache = new EzvizAdCacheData<>("test_addr", Integer.class);
    public static final EzvizAdCacheData<String> adUrlCache = new EzvizAdCacheData<>("ad_url", String.class);
    public static final EzvizAdCacheData<String> mediaIdCache = new EzvizAdCacheData<>("media_id", String.class);
    public static final EzvizAdCacheData<String> oaidCertCache = new EzvizAdCacheData<>("oaid_cert", String.class);
    public static final EzvizAdCacheData<String> wxAppIdCache = new EzvizAdCacheData<>("wx_app_id", String.class);
    public static final RedirectUrlBuilder redirectUrlBuilder = new RedirectUrlBuilder();
    public static final WxConfig wxConfig = new WxConfig();

    private EzvizAdVariable() {
    }

    /** The ad endpoint with a trailing slash; backup gives the same one, as there is no second endpoint. */
    public static String serverUrl(boolean backup) {
        String url = adUrlCache.get(null);
        if (url == null || url.isEmpty()) {
            return "";
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static final class RedirectUrlBuilder {
        public String build(Object owner) {
            return serverUrl(false) + "ad/redirect";
        }
    }

    public static final class WxConfig {
        public String wxAppId(Object owner) {
            return wxAppIdCache.get(owner);
        }
    }
}
