/*
 * Checks AmazonUtils conversions between status strings and status names, and from UserData to
 * JSON.
 */
package com.elsarix.extension.agerange.controller.amazon

import org.junit.Assert.assertEquals
import org.junit.Test

class AmazonUtilsTest
{
    @Test
    fun convertsStatusesAndUserData()
    {
        listOf( "verified", "supervised", "supervised_approval_denied", "unknown" )
                .forEach { assertEquals( it, AmazonUtils.userStatusToString( AmazonUtils.stringToUserStatus( it ) ) ) }
        // "denied" is an extra input name with no round trip back to itself.
        assertEquals( "CONSENT_NOT_GRANTED", AmazonUtils.stringToUserStatus( "denied" ) )
        val json = AmazonUtils.resultToJson( UserData( "i", "SUPERVISED", 13, 15, 5L ) )
        assertEquals( """{"installId":"i","userStatus":"supervised","ageLower":13,"ageUpper":15,"mostRecentApprovalDate":5}""",
                json.toString() )
        // An empty UserData is expected to write only userStatus, as unknown, and to drop every
        // null field.
        assertEquals( """{"userStatus":"unknown"}""", AmazonUtils.resultToJson( UserData() ).toString() )
    }
}
