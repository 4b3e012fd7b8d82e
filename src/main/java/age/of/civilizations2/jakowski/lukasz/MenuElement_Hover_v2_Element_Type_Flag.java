/*
 * Draws the flag of a civ in a hover row, looking the flag up at draw time so that it shows the
 * civ's current flag.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** A civ's flag in a hover row, with extra space on its left and right. */
class MenuElement_Hover_v2_Element_Type_Flag extends MenuElement_Hover_v2_Element_Type {
	private final int iCivID, iExtraLeft, iExtraRight;

	protected MenuElement_Hover_v2_Element_Type_Flag(int iCivID) {
		this(iCivID, 0, 0);
	}

	protected MenuElement_Hover_v2_Element_Type_Flag(int iCivID, int iExtraLeft, int iExtraRight) {
		this.iCivID = iCivID;
		this.iExtraLeft = iExtraLeft;
		this.iExtraRight = iExtraRight;
	}

	@Override
	protected int getWidth() {
		// The extra space widens the row but not the flag, which is drawn after iExtraLeft.
		return iExtraLeft + CFG.CIV_FLAG_WIDTH + iExtraRight;
	}

	@Override
	protected int getHeight() {
		return CFG.CIV_FLAG_HEIGHT;
	}

	@Override
	protected void draw(SpriteBatch sb, int iPosX, int iPosY) {
		Image oFlag = CFG.game.getCiv(iCivID).getFlag();
		// Image.draw subtracts the image's own height again, so this puts the flag's top edge at
		// iPosY.
		oFlag.draw(sb, iPosX + iExtraLeft, iPosY - oFlag.getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
	}
}
