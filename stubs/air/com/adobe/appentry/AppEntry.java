// Stand-in for the Adobe AIR runtime's launcher activity: a plain Activity, the runtime is not rebuilt.
package air.com.adobe.appentry;

public class AppEntry extends android.app.Activity
{
}
