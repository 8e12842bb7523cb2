/*
 * Maps status strings between the upper-case form on the left of each `when` and the lower-case
 * strings used in JSON, and turns a UserData into a JSONObject that carries the status in its
 * lower-case form. The mapping is lossy: "denied" and "supervised_approval_denied" both become
 * "CONSENT_NOT_GRANTED", and any unmatched value becomes "unknown" or "UNKNOWN".
 */
package com.elsarix.extension.agerange.controller.amazon

import com.elsarix.extension.agerange.utils.Errors

import org.json.JSONObject

class AmazonUtils
{
    companion object
    {
        @JvmStatic
        fun userStatusToString( userStatus: String? ): String
        {
            // A null status matches no branch, so it also yields "unknown".
            return when( userStatus )
            {
                "VERIFIED" -> "verified"
                "SUPERVISED" -> "supervised"
                "CONSENT_NOT_GRANTED" -> "supervised_approval_denied"
                else -> "unknown"
            }
        }


        @JvmStatic
        fun stringToUserStatus( status: String ): String
        {
            return when( status )
            {
                "verified" -> "VERIFIED"
                "supervised" -> "SUPERVISED"
                "supervised_approval_denied" -> "CONSENT_NOT_GRANTED"
                "denied" -> "CONSENT_NOT_GRANTED"
                else -> "UNKNOWN"
            }
        }

        @JvmStatic
        fun resultToJson( result: UserData ): JSONObject
        {
            // Any exception thrown while filling is passed to Errors.handleException, and the
            // partly filled object is still returned.
            val obj = JSONObject()
            try
            {
                // putOpt skips null values, so null fields are left out of the JSON rather than
                // written as null.
                obj.putOpt( "installId", result.identifier )
                obj.putOpt( "userStatus", userStatusToString(result.userStatus) )
                obj.putOpt( "ageLower", result.lower )
                obj.putOpt( "ageUpper", result.upper )
                obj.putOpt( "mostRecentApprovalDate", result.mostRecentApprovalTimestamp )
            }
            catch (e: Exception)
            {
                Errors.handleException(e)
            }
            return obj
        }
    }

}
