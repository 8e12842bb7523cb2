/*
 * Calls every function once, in order, and prints what comes back, without assertions. Each call
 * drains the main looper, then prints and clears the queued events, so every printed event belongs
 * to the call just made. The fake result is set before the first requestAgeRange and cleared
 * before the second. This shows the fake path and then the service path, and dispose runs last.
 */
package com.elsarix.extension.agerange

import air.com.darkdome.escape.from.shadows.AIRAppEntry
import android.os.Looper
import com.adobe.fre.FREObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: does the AIR runtime's part, calls each function as an AIR app would and prints what comes back. */
@RunWith( RobolectricTestRunner::class )
class AgeRangeExample
{
    @Test
    fun run()
    {
        val context = AgeRangeExtension().createContext( null )
        // The activity must be attached before the first function runs, just as AIR supplies it.
        context.activity = Robolectric.buildActivity( AIRAppEntry::class.java ).setup().get()
        val functions = context.functions
        fun call( name: String, vararg args: Any ): FREObject?
        {
            val result = functions[name]!!.call( context, args.map { FREObject.newObject( it ) }.toTypedArray() )
            shadowOf( Looper.getMainLooper() ).idle()
            context.events.forEach { println( "$name: event ${it[0]}: ${it[1]}" ) }
            context.events.clear()
            return result
        }
        println( "isSupported -> ${call( "isSupported" )!!.asBool}" )
        println( "isEligibleForAgeRange -> ${call( "isEligibleForAgeRange" )!!.asString}" )
        call( "setFakeAgeRangeResult", 13, 15, "supervised", "install-1", 1.7e12 )
        println( "requestAgeRange -> ${call( "requestAgeRange" )!!.asString}" )
        call( "clearFakeAgeRangeResult" )
        println( "requestAgeRange -> ${call( "requestAgeRange" )!!.asString}" )
        context.dispose()
    }
}
