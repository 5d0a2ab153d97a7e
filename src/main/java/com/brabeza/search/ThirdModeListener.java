package com.brabeza.search;

/**
 * Shows the third mode's icon name in the options dialog's icon label.
 */
public class ThirdModeListener extends NoneModeListener {
	public ThirdModeListener(OptionsDialog dialog) {
		super(dialog);
	}

	@Override
	String iconName() {
		return OptionsDialog.getThirdIconName();
	}
}
