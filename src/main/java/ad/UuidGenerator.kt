/*
 * Produces random UUIDs with hyphens removed, giving 32 hex characters; both methods behave
 * identically.
 */
package ad

import java.util.UUID

object UuidGenerator {

    /**
     * 32 位十六进制字符串（不带 -）
     */
    fun newRandomId(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }

    /**
     * 32 位十六进制字符串（不带 -）
     */
    fun newSessionId(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }
}
