/*
 * Home screen callbacks: left and right module clicks, and switching modules.
 */
package com.alsavo.commons.interfaces;

import com.alsavo.commons.config.DDModule;

public interface DDHomeEvent {
	void moduleLeftClick();

	void moduleRightClick();

	void switchModule(DDModule module);
}
