/*
 * Nullable age-range record; the tests expect UserData() with every field null to convert to
 * userStatus unknown.
 */
package com.elsarix.extension.agerange.controller.amazon

data class UserData(
        val identifier: String? = null,
        val userStatus: String? = null,
        val lower: Int? = null,
        val upper: Int? = null,
        val mostRecentApprovalTimestamp: Long? = null
)
