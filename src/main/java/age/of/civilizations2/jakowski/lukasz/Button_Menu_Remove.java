package age.of.civilizations2.jakowski.lukasz;

/** The remove button of a list row. */
class Button_Menu_Remove extends MenuElement {
	protected Button_Menu_Remove(int iPosX, int iPosY, int iWidth, int iHeight, boolean bClickable) {
		super("X", -1, iPosX, iPosY, iWidth, iHeight, bClickable);
	}
}
