/*
 * Holds the splash pre-ad page's settings as read-only values. Each constructor argument is copied
 * unchanged into its Alt-suffixed property, and buttonCooldown goes into buttonCooldownMs with no
 * unit conversion. Every argument has a default (null, 0 or false), so callers name only what the
 * config supplies.
 */
package ad2

/**
 * 开屏预广告页数据（SplashFragment 展示用）
 * 构造参数沿用广告配置接口的字段名，SplashFragment 读取对应的 *Alt 属性。
 */
class SplashAdData(
    numberOfAds: Int = 0,
    imageJson: List<String>? = null,
    progressImageJson: List<String>? = null,
    titleOfAds: String? = null,
    buttonCooldown: Long = 0,
    imageAdCountJson: List<String>? = null,
    jumpIcon: String? = null,
    jumpUrl: String? = null,
    r18Tip: String? = null,
    show18Tip: Boolean = false
) {
    val numberOfAdsAlt: Int = numberOfAds
    val imageJsonAlt: List<String>? = imageJson
    val progressImageJsonAlt: List<String>? = progressImageJson
    val titleOfAdsAlt: String? = titleOfAds
    /** 按钮冷却时长（秒），SplashFragment 乘以 1000 换算为毫秒 */
    val buttonCooldownMs: Long = buttonCooldown
    val imageAdCountJsonAlt: List<String>? = imageAdCountJson
    val jumpIconAlt: String? = jumpIcon
    val jumpUrlAlt: String? = jumpUrl
    val r18TipAlt: String? = r18Tip
    val show18TipAlt: Boolean = show18Tip
}
