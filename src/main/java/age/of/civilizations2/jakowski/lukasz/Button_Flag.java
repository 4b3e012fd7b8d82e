/*
 * Draws a civ's flag inside a button, centred vertically. With the FLAG_COLOR type it also draws a
 * narrow strip just right of the flag.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** A civ's flag, with a strip of its colour beside it (FLAG_COLOR). */
class Button_Flag extends MenuElement {
	protected enum ButtonFlagType {
		FLAG_COLOR
	}

	private final int iCivID;
	private final ButtonFlagType oType;

	protected Button_Flag(int iCivID, int iPosX, int iPosY, int iWidth, int iHeight, ButtonFlagType oType) {
		super(null, -1, iPosX, iPosY, iWidth, iHeight, true);
		this.iCivID = iCivID;
		this.oType = oType;
	}

	@Override
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bActive) {
		super.draw(sb, iTranslateX, iTranslateY, bActive);
		Image oFlag = CFG.game.getCiv(iCivID).getFlag();
		int iFlagY = getPosY() + getHeight() / 2 - CFG.CIV_FLAG_HEIGHT / 2 + iTranslateY;
		oFlag.draw(sb, getPosX() + CFG.PADDING * 2 + iTranslateX, iFlagY - oFlag.getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		if (oType == ButtonFlagType.FLAG_COLOR) {
			// The strip draws the civ's flag image again, squeezed to CIV_COLOR_WIDTH × GUI_SCALE
			// pixels wide (6 at scale 1), starting one padding after the flag.
			oFlag.draw(sb, getPosX() + CFG.PADDING * 3 + CFG.CIV_FLAG_WIDTH + iTranslateX, iFlagY - oFlag.getHeight(), (int) (CFG.CIV_COLOR_WIDTH * CFG.GUI_SCALE), CFG.CIV_FLAG_HEIGHT);
		}
	}
}
