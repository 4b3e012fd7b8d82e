package age.of.civilizations2.jakowski.lukasz;

/** The Cancel, Send and Confirm buttons of the dialogs. */
class Button_FlagActionSliderStyle extends MenuElement {
	protected Button_FlagActionSliderStyle(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, boolean bClickable) {
		super(sText, iTextPos, iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT, bClickable);
	}
}
