package com.brabeza.search;

/**
 * Shows the first mode's icon name in the options dialog's icon label.
 */
public class FirstModeListener extends NoneModeListener {
	public FirstModeListener(OptionsDialog dialog) {
		super(dialog);
	}

	@Override
	String iconName() {
		return OptionsDialog.getFirstIconName();
	}
}
