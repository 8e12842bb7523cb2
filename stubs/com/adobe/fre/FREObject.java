// Stand-in for the Adobe AIR runtime's native extension API: one ActionScript value.
package com.adobe.fre;

public class FREObject
{
    private final Object value;

    private FREObject( Object value )
    {
        this.value = value;
    }

    /**
     * This stub stores any Java object, while AIR offers separate overloads for int, double,
     * boolean and String.
     */
    public static FREObject newObject( Object value )
    {
        return new FREObject( value );
    }

    public int getAsInt()
    {
        // A wrong-typed value throws ClassCastException here, whereas AIR throws
        // FRETypeMismatchException.
        return ((Number) value).intValue();
    }

    public double getAsDouble()
    {
        return ((Number) value).doubleValue();
    }

    public boolean getAsBool()
    {
        return (Boolean) value;
    }

    public String getAsString()
    {
        return (String) value;
    }
}
