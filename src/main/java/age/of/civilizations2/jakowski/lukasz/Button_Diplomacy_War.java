/*
 * Draws a row for two civs at war, laid out around the vertical middle of the button. Civ A's flag
 * and name sit on the left and the war icon sits in the centre. Civ B's name and flag mirror A's
 * on the right.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** Two civs face to face: flag and name of civ A, the war icon, name and flag of civ B. */
class Button_Diplomacy_War extends MenuElement {
	private final int iCivA, iCivB;

	protected Button_Diplomacy_War(int iCivA, int iCivB, int iPosX, int iPosY, int iWidth) {
		super(null, -1, iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT, true);
		this.iCivA = iCivA;
		this.iCivB = iCivB;
	}

	@Override
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bActive) {
		super.draw(sb, iTranslateX, iTranslateY, bActive);
		// iY already includes iTranslateY, so the y positions below don't add it again.
		int iY = getPosY() + getHeight() / 2 + iTranslateY;
		Image oFlagA = CFG.game.getCiv(iCivA).getFlag(), oFlagB = CFG.game.getCiv(iCivB).getFlag(), oWar = ImageManager.getImage(Images.diplo_war);
		oFlagA.draw(sb, getPosX() + CFG.PADDING * 2 + iTranslateX, iY - CFG.CIV_FLAG_HEIGHT / 2 - oFlagA.getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		CFG.drawText(sb, CFG.game.getCiv(iCivA).getCivName(), getPosX() + CFG.PADDING * 3 + CFG.CIV_FLAG_WIDTH + iTranslateX, iY - CFG.TEXT_HEIGHT / 2, CFG.COLOR_BUTTON_GAME_TEXT);
		// The war icon is centred horizontally at half the width minus half the icon's width.
		oWar.draw(sb, getPosX() + getWidth() / 2 - oWar.getWidth() / 2 + iTranslateX, iY - oWar.getHeight() / 2 - oWar.getHeight());
		String sNameB = CFG.game.getCiv(iCivB).getCivName();
		// Civ B's flag sits two paddings from the right edge. Its name ends one padding before the
		// flag, placed by subtracting the name's measured width.
		int iFlagBX = getPosX() + getWidth() - CFG.PADDING * 2 - CFG.CIV_FLAG_WIDTH + iTranslateX;
		CFG.drawText(sb, sNameB, iFlagBX - CFG.PADDING - (int) CFG.layoutText(sNameB).width, iY - CFG.TEXT_HEIGHT / 2, CFG.COLOR_BUTTON_GAME_TEXT);
		oFlagB.draw(sb, iFlagBX, iY - CFG.CIV_FLAG_HEIGHT / 2 - oFlagB.getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
	}
}
