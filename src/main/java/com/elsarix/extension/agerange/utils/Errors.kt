/*
 * Logs an exception with its stack trace at error level under the AgeRange tag.
 */
package com.elsarix.extension.agerange.utils

import android.util.Log

class Errors
{
    companion object
    {
        @JvmStatic
        fun handleException( e: Exception )
        {
            Log.e( "AgeRange", e.message, e )
        }
    }
}
