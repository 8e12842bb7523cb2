/*
 * Checks AgeSignalsUtils conversions: every status name survives a round trip through its int, and
 * a result converts to JSON and back.
 */
package com.elsarix.extension.agerange.controller.google

import com.google.android.play.agesignals.AgeSignalsResult
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class AgeSignalsUtilsTest
{
    @Test
    fun convertsStatusesAndResults()
    {
        listOf( "verified", "supervised", "supervised_approval_pending", "supervised_approval_denied", "selfDeclared", "unknown" )
                .forEach { assertEquals( it, AgeSignalsUtils.userStatusToString( AgeSignalsUtils.stringToUserStatus( it ) ) ) }
        // A name outside the list is expected to map to the int 4.
        assertEquals( 4, AgeSignalsUtils.stringToUserStatus( "other" ) )
        val result = AgeSignalsResult.builder().setInstallId( "i" ).setUserStatus( 1 ).setAgeLower( 13 ).setAgeUpper( 15 )
                .setMostRecentApprovalDate( Date( 5L ) ).build()
        val json = AgeSignalsUtils.ageSignalsResultToJson( result )
        assertEquals( """{"installId":"i","userStatus":"supervised","ageLower":13,"ageUpper":15,"mostRecentApprovalDate":5}""",
                json.toString() )
        // Parsing the JSON back restores id, status 1 and both bounds. The approval date is not
        // compared.
        val back = AgeSignalsUtils.ageRangeResultFromJson( JSONObject( json.toString() ) )
        assertEquals( listOf( "i", 1, 13, 15 ), listOf( back.installId(), back.userStatus(), back.ageLower(), back.ageUpper() ) )
    }
}
