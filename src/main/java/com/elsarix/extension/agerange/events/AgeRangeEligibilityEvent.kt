/*
 * Builds eligibility error payloads by delegating to AgeRangeEvent, so both kinds share one
 * requestId, errorCode, error shape.
 */
package com.elsarix.extension.agerange.events

class AgeRangeEligibilityEvent
{
    companion object
    {
        @JvmStatic
        fun formatForErrorEvent( requestId: String, errorCode: Int, error: String ): String
        {
            return AgeRangeEvent.formatForErrorEvent( requestId, errorCode, error )
        }
    }
}
