/*
 * Converts Age Signals verification-status ints to and from the strings used in events, and
 * converts AgeSignalsResult to and from a JSONObject keyed installId, userStatus, ageLower,
 * ageUpper and mostRecentApprovalDate. AgeSignalsController uses the string-to-status mapping when
 * building fake results and the JSON form when reporting success.
 */
package com.elsarix.extension.agerange.controller.google

import com.elsarix.extension.agerange.utils.Errors
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.model.AgeSignalsVerificationStatus.*

import org.json.JSONObject

class AgeSignalsUtils
{
    companion object
    {
        @JvmStatic
        fun userStatusToString( userStatus: Int? ): String
        {
            // A null or unmatched value yields "unknown". DECLARED is written as "selfDeclared",
            // and the reverse mapping expects that spelling.
            return when( userStatus )
            {
                VERIFIED -> "verified"
                SUPERVISED -> "supervised"
                SUPERVISED_APPROVAL_PENDING -> "supervised_approval_pending"
                SUPERVISED_APPROVAL_DENIED -> "supervised_approval_denied"
                DECLARED -> "selfDeclared"
                else -> "unknown"
            }
        }


        @JvmStatic
        fun stringToUserStatus( status: String ): Int
        {
            // Both "unknown" and any unrecognised string map to UNKNOWN.
            return when( status )
            {
                "verified" -> VERIFIED
                "supervised" -> SUPERVISED
                "supervised_approval_pending" -> SUPERVISED_APPROVAL_PENDING
                "supervised_approval_denied" -> SUPERVISED_APPROVAL_DENIED
                "selfDeclared" -> DECLARED
                "unknown" -> UNKNOWN
                else -> UNKNOWN
            }
        }

        @JvmStatic
        fun ageSignalsResultToJson( result: AgeSignalsResult ): JSONObject
        {
            // putOpt omits null values, so absent ages or dates leave their keys out. The date is
            // stored as epoch milliseconds through Date.time. On an exception the error is passed
            // on and the partial object is returned.
            val obj = JSONObject()
            try
            {
                obj.putOpt( "installId", result.installId() )
                obj.putOpt( "userStatus", userStatusToString( result.userStatus() ) )
                obj.putOpt( "ageLower", result.ageLower() )
                obj.putOpt( "ageUpper", result.ageUpper() )
                obj.putOpt( "mostRecentApprovalDate", result.mostRecentApprovalDate()?.time )
            }
            catch (e: Exception)
            {
                Errors.handleException(e)
            }
            return obj
        }



        /**
         * Creates an [AgeSignalsResult] from the JSON object
         */
        @JvmStatic
        fun ageRangeResultFromJson(json: JSONObject): AgeSignalsResult
        {
            // Only keys that are present are set on the builder. mostRecentApprovalDate is never
            // read back, so a round trip through JSON drops it. optInt gives 0 for a value that
            // cannot be read as a number.
            val builder = AgeSignalsResult.builder()
            if ( json.has( "installId" ) )
            {
                builder.setInstallId( json.optString( "installId" ) )
            }
            if ( json.has( "userStatus" ) )
            {
                val userStatus = json.optString( "userStatus" )
                builder.setUserStatus( stringToUserStatus( userStatus ) )
            }
            if ( json.has( "ageLower" ) )
            {
                builder.setAgeLower( json.optInt( "ageLower" ) )
            }
            if ( json.has( "ageUpper" ) )
            {
                builder.setAgeUpper( json.optInt( "ageUpper" ) )
            }
            return builder.build()
        }
    }
}
