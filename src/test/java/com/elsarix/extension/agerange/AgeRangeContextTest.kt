/*
 * Robolectric tests that drive the context only through its function map, as AIR would, and check
 * the status events it queues. call wraps each argument as an FREObject, then drains the main
 * looper so posted work finishes before events are read. event takes the oldest queued event,
 * checks its code, and checks that its requestId equals the string the call returned.
 */
package com.elsarix.extension.agerange

import air.com.darkdome.escape.from.shadows.AIRAppEntry
import android.content.pm.PackageInfo
import android.os.Looper
import com.adobe.fre.FREContext
import com.adobe.fre.FREObject
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith( RobolectricTestRunner::class )
class AgeRangeContextTest
{
    // Fills the stub's public activity field, which getActivity returns, taking the AIR runtime's
    // place.
    private val context: FREContext = AgeRangeExtension().createContext( null )
            .apply { activity = Robolectric.buildActivity( AIRAppEntry::class.java ).setup().get() }

    private fun call( name: String, vararg args: Any ): FREObject? =
            context.functions[name]!!.call( context, args.map { FREObject.newObject( it ) }.toTypedArray() )
                    .also { shadowOf( Looper.getMainLooper() ).idle() }

    private fun event( code: String, requestId: FREObject? ): JSONObject
    {
        // Events are consumed oldest first, so each check reads the next one. An empty queue
        // throws here.
        val (eventCode, data) = context.events.removeAt( 0 )
        assertEquals( code, eventCode )
        return JSONObject( data ).apply { assertEquals( requestId!!.asString, getString( "requestId" ) ) }
    }

    @Test
    fun isSupportedWhenPlayStoreInstalled()
    {
        // Robolectric starts without the Play Store package, so false is expected until
        // com.android.vending is installed.
        assertFalse( call( "isSupported" )!!.asBool )
        shadowOf( context.activity.packageManager ).installPackage( PackageInfo().apply { packageName = "com.android.vending" } )
        assertTrue( call( "isSupported" )!!.asBool )
    }

    @Test
    fun requestAgeRangeAnswersFakeResultThenService()
    {
        // 1.7e12 is passed as a Double and truncated to 1700000000000 ms, which appears unchanged
        // as mostRecentApprovalDate.
        call( "setFakeAgeRangeResult", 13, 15, "supervised", "install-1", 1.7e12 )
        var result = event( "requestagerange_success", call( "requestAgeRange" ) ).getJSONObject( "result" )
        assertEquals( """{"installId":"install-1","userStatus":"supervised","ageLower":13,"ageUpper":15,"mostRecentApprovalDate":1700000000000}""",
                result.toString() )
        // A zero timestamp is expected to leave mostRecentApprovalDate out of the result entirely.
        call( "setFakeAgeRangeResult", 13, 15, "supervised", "install-1", 0 )
        result = event( "requestagerange_success", call( "requestAgeRange" ) ).getJSONObject( "result" )
        assertFalse( result.has( "mostRecentApprovalDate" ) )
        call( "clearFakeAgeRangeResult" )
        // With the fake cleared, the request is expected to go to the service and fail with code
        // -2, with that code repeated in the message.
        val error = event( "requestagerange_error", call( "requestAgeRange" ) )
        assertEquals( -2, error.getInt( "errorCode" ) )
        assertEquals( "-2: Age Signals Error: -2", error.getString( "error" ) )
    }

    @Test
    fun isEligibleForAgeRangeIsNotSupported()
    {
        // Eligibility is expected to arrive as an error event with code -1 rather than as a
        // success.
        val error = event( "iseligibleforagerange_error", call( "isEligibleForAgeRange" ) )
        assertEquals( -1, error.getInt( "errorCode" ) )
        assertEquals( "Not supported", error.getString( "error" ) )
        // The eligibility call must queue exactly one event, so nothing remains after it is
        // consumed.
        assertTrue( context.events.isEmpty() )
    }
}
