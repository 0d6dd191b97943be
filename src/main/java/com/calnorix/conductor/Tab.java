/*
 * A one-method callback interface. Implementers receive onTabReSelected, which has no arguments.
 */
package com.calnorix.conductor;

public interface Tab {

	void onTabReSelected();
}
