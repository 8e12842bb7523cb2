/*
 * Reports whether the Play Store package is installed by asking PackageManager for its info. Only
 * NameNotFoundException counts as absent, so any other exception reaches the caller.
 */
package com.elsarix.extension.agerange.controller.google

import android.app.Activity
import android.content.pm.PackageManager

class GoogleSupport
{
    companion object
    {
        @JvmStatic
        fun isSupported( activity: Activity ): Boolean
        {
            return try
            {
                activity.packageManager.getPackageInfo( "com.android.vending", 0 )
                true
            }
            catch (e: PackageManager.NameNotFoundException)
            {
                false
            }
        }
    }
}
