/*
 * Writes one debug-level line through android.util.Log under the caller's tag.
 */
package com.elsarix.extension.agerange.utils

import android.util.Log

class Logger
{
    companion object
    {
        @JvmStatic
        fun d( tag: String, message: String )
        {
            Log.d( tag, message )
        }
    }
}
