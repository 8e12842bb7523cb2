package com.elsarix.extension.agerange.controller.google

import com.elsarix.extension.agerange.utils.Errors
import com.google.android.play.agesignals.AgeSignalsResult

import org.json.JSONObject

class AgeSignalsUtils
{
    companion object
    {
        @JvmStatic
        fun userStatusToString( userStatus: Int? ): String
        {
            return when( userStatus )
            {
                0 -> "verified"
                1 -> "supervised"
                2 -> "supervised_approval_pending"
                3 -> "supervised_approval_denied"
                5 -> "selfDeclared"
                else -> "unknown"
            }
        }


        @JvmStatic
        fun stringToUserStatus( status: String ): Int
        {
            return when( status )
            {
                "verified" -> 0
                "supervised" -> 1
                "supervised_approval_pending" -> 2
                "supervised_approval_denied" -> 3
                "selfDeclared" -> 5
                "unknown" -> 4
                else -> 4
            }
        }

        @JvmStatic
        fun ageSignalsResultToJson( result: AgeSignalsResult ): JSONObject
        {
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
