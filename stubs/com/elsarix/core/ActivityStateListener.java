// Stand-in for the elsarix core library's activity state listener.
package com.elsarix.core;

public abstract class ActivityStateListener
{
}
