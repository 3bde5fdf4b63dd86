/*
 * Shares one in-memory map from tab key to menu id across all injections.
 */
package app.tabs

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TabMenuStore @Inject constructor() {
    private val menuIds = mutableMapOf<String, Int>()

    /**
     * Null until putMenuId stores that key; a later put overwrites the earlier id.
     */
    fun findMenuId(tabKey: String): Int? = menuIds[tabKey]

    fun putMenuId(tabKey: String, menuId: Int) {
        menuIds[tabKey] = menuId
    }
}
