// Stand-in for the Adobe AIR runtime's native extension API; the host sets activity and reads events.
package com.adobe.fre;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
    public Activity activity;
    public final List<String[]> events = new ArrayList<>();

    public Activity getActivity()
    {
        return activity;
    }

    public void dispatchStatusEventAsync( String code, String level )
    {
        events.add( new String[] { code, level } );
    }

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();
}
