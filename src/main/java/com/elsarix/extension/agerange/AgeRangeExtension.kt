/*
 * AIR entry point: each createContext call ignores its type and returns a new AgeRangeContext,
 * while initialize and dispose do nothing.
 */
package com.elsarix.extension.agerange

import com.adobe.fre.FREContext
import com.adobe.fre.FREExtension

class AgeRangeExtension : FREExtension
{
    override fun initialize()
    {
    }

    override fun createContext( type: String? ): FREContext
    {
        return AgeRangeContext()
    }

    override fun dispose()
    {
    }
}
