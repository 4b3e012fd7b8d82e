/*
 * Draws one row of the abandon dialog. The label and value start to the right of the civ's flag,
 * and the province name is drawn at the right edge.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** The info row of the abandon dialog: the civ's flag, the label and value, and the province. */
class Button_Diplomacy_Abadon extends MenuElement {
	private final int iCivID, iProvinceID;

	protected Button_Diplomacy_Abadon(String sLabel, String sValue, int iCivID, int iProvinceID, int iPosX, int iPosY, int iWidth) {
		// The text starts after the flag: 3 × 6 + 27 = 45 pixels in with the declared sizes.
		super(sLabel + sValue, CFG.PADDING * 3 + CFG.CIV_FLAG_WIDTH, iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT, true);
		this.iCivID = iCivID;
		this.iProvinceID = iProvinceID;
	}

	@Override
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bActive) {
		super.draw(sb, iTranslateX, iTranslateY, bActive);
		Image oFlag = CFG.game.getCiv(iCivID).getFlag();
		oFlag.draw(sb, getPosX() + CFG.PADDING * 2 + iTranslateX, getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 - oFlag.getHeight() + iTranslateY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		String sProvince = CFG.game.getProvince(iProvinceID).getName();
		// Right-aligns the province name: its left x is the right edge minus two paddings minus
		// the name's measured width.
		CFG.drawText(sb, sProvince, getPosX() + getWidth() - CFG.PADDING * 2 - (int) CFG.layoutText(sProvince).width + iTranslateX, getPosY() + getHeight() / 2 - getTextHeight() / 2 + iTranslateY, CFG.COLOR_TEXT_MODIFIER_NEUTRAL);
	}
}
