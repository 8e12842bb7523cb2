/*
 * Exposes an age-range controller to the AIR runtime as named functions and forwards the
 * controller's events back to AIR as status events. The context builds one AgeSignalsController,
 * passing itself, and each function calls that controller and wraps its return as an FREObject.
 * The two fake-result functions return null instead. dispose leaves teardown to the controller.
 */
package com.elsarix.extension.agerange

import com.adobe.fre.FREContext
import com.adobe.fre.FREFunction
import com.adobe.fre.FREObject
import com.elsarix.core.utils.IActivityResultExtensionContext
import com.elsarix.extension.agerange.controller.IAgeRangeController
import com.elsarix.extension.agerange.controller.google.AgeSignalsController

class AgeRangeContext : FREContext(), IActivityResultExtensionContext
{
    private val _controller: IAgeRangeController = AgeSignalsController( this )

    override fun dispatchEvent( code: String, data: String )
    {
        // The event payload travels in the level argument of the status event, so AIR reads it
        // from the event's level.
        dispatchStatusEventAsync( code, data )
    }

    override fun getFunctions(): Map<String, FREFunction>
    {
        return mapOf(
                "isSupported" to FREFunction { _, _ -> FREObject.newObject( _controller.isSupported() ) },
                "isEligibleForAgeRange" to FREFunction { _, _ -> FREObject.newObject( _controller.isEligibleForAgeRange() ) },
                "requestAgeRange" to FREFunction { _, _ -> FREObject.newObject( _controller.requestAgeRange() ) },
                "setFakeAgeRangeResult" to FREFunction { _, args ->
                    _controller.setFakeAgeRangeResult( args[0].asInt, args[1].asInt, args[2].asString, args[3].asString,
                            args[4].asDouble.toLong() )
                    null
                },
                "clearFakeAgeRangeResult" to FREFunction { _, _ ->
                    _controller.clearFakeAgeRangeResult()
                    null
                }
        )
    }

    override fun dispose()
    {
        _controller.dispose()
    }
}
