/*
 * Backend contract behind AgeRangeContext; the tests read each String result as a request id that
 * a later event repeats.
 */
package com.elsarix.extension.agerange.controller

interface IAgeRangeController
{
    fun isSupported(): Boolean

    fun isEligibleForAgeRange(): String

    fun setFakeAgeRangeResult( lower: Int, upper: Int, status: String, identifier: String, mostRecentApprovalTimestamp: Long? )

    fun clearFakeAgeRangeResult()

    fun requestAgeRange(): String

    fun dispose()
}
