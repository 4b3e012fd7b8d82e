/*
 * A text button that uses the base MenuElement behaviour with any size.
 */
package age.of.civilizations2.jakowski.lukasz;

/** A plain text button. */
class Button_Menu_Classic extends MenuElement {
	protected Button_Menu_Classic(String sText, int iTextPos, int iPosX, int iPosY, int iWidth, int iHeight, boolean bClickable) {
		super(sText, iTextPos, iPosX, iPosY, iWidth, iHeight, bClickable);
	}
}
