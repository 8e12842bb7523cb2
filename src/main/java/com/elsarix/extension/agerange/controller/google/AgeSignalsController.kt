/*
 * Implements the age-range controller on Google Play's Age Signals API. Each request method
 * returns a random request id at once and reports its outcome later as an event carrying that id.
 * requestAgeRange uses either a FakeAgeSignalsManager primed with the result stored by
 * setFakeAgeRangeResult or a real manager created from the activity. It then dispatches
 * "requestagerange_success" with the JSON form of the result, or "requestagerange_error" through
 * handleException. A stored fake result stays until clearFakeAgeRangeResult, so every request made
 * in between uses it.
 */
package com.elsarix.extension.agerange.controller.google

import com.elsarix.core.ActivityStateListener
import com.elsarix.core.utils.IActivityResultExtensionContext
import com.elsarix.extension.agerange.controller.IAgeRangeController
import com.elsarix.extension.agerange.events.AgeRangeEligibilityEvent
import com.elsarix.extension.agerange.events.AgeRangeEvent
import com.elsarix.extension.agerange.utils.Errors
import com.elsarix.extension.agerange.utils.Logger
import com.google.android.play.agesignals.AgeSignalsException
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.model.AgeSignalsErrorCode.API_NOT_AVAILABLE
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager

import java.util.Date
import java.util.UUID

class AgeSignalsController(private val _extContext: IActivityResultExtensionContext)
    : ActivityStateListener(), IAgeRangeController
{
    companion object
    {
        const val TAG = "AgeSignalsController"
    }

    override fun isSupported(): Boolean
    {
        return GoogleSupport.isSupported( _extContext.activity )
    }

    // Never queries Play: it dispatches "iseligibleforagerange_error" with API_NOT_AVAILABLE and
    // returns the id that the event carries.
    override fun isEligibleForAgeRange(): String
    {
        val requestId = UUID.randomUUID().toString()
        try
        {
            _extContext.dispatchEvent( "iseligibleforagerange_error",
                    AgeRangeEligibilityEvent.formatForErrorEvent( requestId, API_NOT_AVAILABLE, "Not supported" ) )
        }
        catch (e: Exception)
        {
            Errors.handleException(e)
        }
        return requestId
    }

    // When non-null, this replaces the real Play manager for every requestAgeRange until it is
    // cleared.
    private var fakeAgeRangeResult: AgeSignalsResult? = null
    override fun setFakeAgeRangeResult(
            lower: Int,
            upper: Int,
            status: String,
            identifier: String,
            mostRecentApprovalTimestamp: Long?
    )
    {
        Logger.d( TAG, "setFakeAgeRangeResult( lower: $lower, upper: $upper, status: $status, identifier: $identifier )" )
        // The status string goes through AgeSignalsUtils.stringToUserStatus, so an unrecognised
        // string is stored as UNKNOWN.
        var builder = AgeSignalsResult.builder()
                .setUserStatus( AgeSignalsUtils.stringToUserStatus( status ) )
                .setAgeLower( lower )
                .setAgeUpper( upper )
                .setInstallId( identifier )
        // A null, zero or negative timestamp leaves the approval date unset. A positive value is
        // read as epoch milliseconds.
        if (mostRecentApprovalTimestamp != null && mostRecentApprovalTimestamp > 0L)
        {
            builder = builder.setMostRecentApprovalDate( Date(mostRecentApprovalTimestamp) )
        }
        fakeAgeRangeResult = builder.build()
    }

    override fun clearFakeAgeRangeResult()
    {
        Logger.d( TAG, "clearFakeAgeRangeResult()" )
        fakeAgeRangeResult = null
    }

    override fun requestAgeRange(): String
    {
        Logger.d( TAG, "requestAgeRange()" )
        val requestId = UUID.randomUUID().toString()

        try
        {
            val ageSignalsManager: AgeSignalsManager
            if ( fakeAgeRangeResult != null )
            {
                // A new fake manager is built for each request and primed from the stored result,
                // so the stored result is reused, not used up.
                ageSignalsManager = FakeAgeSignalsManager()
                ageSignalsManager.setNextAgeSignalsResult(fakeAgeRangeResult!!)
            }
            else
            {
                ageSignalsManager = AgeSignalsManagerFactory.create( _extContext.activity )
            }

            // A default request with no options set.
            val request = AgeSignalsRequest.builder().build()

            // The listeners run when the task completes. The id is returned before either of them
            // fires.
            ageSignalsManager.checkAgeSignals( request )
                    .addOnSuccessListener { ageInfo ->
                        Logger.d( TAG, "requestAgeRange() - success" )
                        _extContext.dispatchEvent( "requestagerange_success",
                                AgeRangeEvent.formatForEvent( requestId, AgeSignalsUtils.ageSignalsResultToJson( ageInfo ) ) )
                    }
                    .addOnFailureListener { e ->
                        Logger.d( TAG, "requestAgeRange() - error: ${e.message}" )
                        handleException( e, requestId, "requestagerange_error" )
                    }
        }
        catch (e:Exception)
        {
            // Catches synchronous failures, such as manager creation throwing, and reports them
            // through the same error event as asynchronous failures.
            handleException( e, requestId, "requestagerange_error" )
        }

        return requestId
    }


    // Passes the exception to Errors.handleException, then dispatches an error event for the given
    // id. An AgeSignalsException supplies its own errorCode; any other exception gets code 1. A
    // null message becomes "Unknown error".
    fun handleException( exception: Exception, identifier: String, eventType: String )
    {
        Errors.handleException( exception )
        if( exception is AgeSignalsException )
        {
            _extContext.dispatchEvent(eventType,
                    AgeRangeEvent.formatForErrorEvent(
                            identifier,
                            exception.errorCode,
                            exception.message ?: "Unknown error"
                    )
            )
        }
        else
        {
            _extContext.dispatchEvent(eventType,
                    AgeRangeEvent.formatForErrorEvent(
                            identifier,
                            1,
                            exception.message ?: "Unknown error"
                    )
            )
        }
    }


    // Holds nothing that needs releasing, so this is a no-op.
    override fun dispose()
    {
    }

}
