/*
 * Serialises status-event payloads as JSON strings: a success nests the result object under
 * requestId, and an error carries requestId, errorCode and error. Keys keep insertion order, e.g.
 * {"requestId":"r","errorCode":-2,"error":"x"}.
 */
package com.elsarix.extension.agerange.events

import org.json.JSONObject

class AgeRangeEvent
{
    companion object
    {
        @JvmStatic
        fun formatForEvent( requestId: String, result: JSONObject ): String
        {
            return JSONObject().put( "requestId", requestId ).put( "result", result ).toString()
        }

        @JvmStatic
        fun formatForErrorEvent( requestId: String, errorCode: Int, error: String ): String
        {
            return JSONObject().put( "requestId", requestId ).put( "errorCode", errorCode ).put( "error", error ).toString()
        }
    }
}
