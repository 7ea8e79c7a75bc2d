/*
 * Models one error entry as four strings and exposes its code as an enum when the code is
 * recognised.
 */
package sqip.internal.verification.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConnectErrorCodes(val code: String, val detail: String, val field: String, val category: String) {
    /**
     * Returns null for any code not listed in Code, because valueOf would otherwise throw
     * IllegalArgumentException.
     */
    fun codeAsEnum(): Code? = if (Code.values().map { it.name }.contains(code)) Code.valueOf(code) else null
    internal enum class Code {
        MISSING_REQUIRED_PARAMETER,
        NOT_AUTHORIZED,
        UNSUPPORTED_CLIENT_VERSION
    }


}
