package com.brabeza.search;

/**
 * Shows the second mode's icon name in the options dialog's icon label.
 */
public class SecondModeListener extends NoneModeListener {
	public SecondModeListener(OptionsDialog dialog) {
		super(dialog);
	}

	@Override
	String iconName() {
		return OptionsDialog.getSecondIconName();
	}
}
