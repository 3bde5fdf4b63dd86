/*
 * Only one platform exists; EarnIntent maps DEFAULT to its single adapter.
 */
package adconfig

/**
 * 广告平台
 */
enum class AdProvider {
    DEFAULT
}
