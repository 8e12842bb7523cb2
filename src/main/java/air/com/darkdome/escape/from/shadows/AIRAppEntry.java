/*
 * Declares an empty subclass that inherits all behavior from AppEntry unchanged.
 */
package air.com.darkdome.escape.from.shadows;

import air.com.adobe.appentry.AppEntry;

public class AIRAppEntry
	extends AppEntry
{
}
