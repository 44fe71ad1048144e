/* Stand-in for MPAndroidChart, which no reachable registry serves: only what this app calls. */
package com.github.mikephil.charting.components;

/**
 * No members here; MPAndroidChart's Legend holds entries and form settings.
 */
public class Legend extends ComponentBase {
}
