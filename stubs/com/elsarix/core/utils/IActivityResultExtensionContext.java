// Stand-in for the elsarix core library's extension context.
package com.elsarix.core.utils;

import android.app.Activity;

public interface IActivityResultExtensionContext
{
    Activity getActivity();

    void dispatchEvent( String code, String data );
}
