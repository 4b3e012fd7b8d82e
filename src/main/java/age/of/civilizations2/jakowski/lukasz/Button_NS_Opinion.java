/*
 * Draws the opinion row of a proposal. Civ A's flag, the A–B relation and civ B's flag go on the
 * left. The action's icon and its negative cost go on the right. The cost text is built and
 * measured once in the constructor, and the relation is read again on every draw.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The opinion row of a proposal: both flags, their relation, the action's icon and its cost in
 * diplomacy points (iCost in tenths). A width of 0 makes it an invisible spacer.
 */
class Button_NS_Opinion extends MenuElement {
	private final int iCivA, iCivB, iImageID;
	private final String sCost;
	private final GlyphLayout oCost;

	/**
	 * iUnused is accepted but not stored.
	 */
	protected Button_NS_Opinion(int iCivA, int iCivB, int iImageID, int iUnused, int iCost, int iPosX, int iPosY, int iWidth) {
		super(null, -1, iPosX, iPosY, iWidth, CFG.BUTTON_HEIGHT, false);
		this.iCivA = iCivA;
		this.iCivB = iCivB;
		this.iImageID = iImageID;
		// A cost of 8 tenths becomes "-0.8".
		sCost = "-" + DiplomacyManager.getPointsText(iCost);
		oCost = CFG.layoutText(sCost);
	}

	@Override
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bActive) {
		// It returns before super.draw, so a zero-width row draws nothing, not even its
		// background.
		if (getWidth() <= 0) {
			return;
		}
		super.draw(sb, iTranslateX, iTranslateY, bActive);
		int iX = getPosX() + CFG.PADDING * 2 + iTranslateX, iY = getPosY() + getHeight() / 2 + iTranslateY;
		Image oFlagA = CFG.game.getCiv(iCivA).getFlag(), oFlagB = CFG.game.getCiv(iCivB).getFlag();
		oFlagA.draw(sb, iX, iY - CFG.CIV_FLAG_HEIGHT / 2 - oFlagA.getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		// The cast to int truncates: a relation of -12.7 is shown as "-12". Its colour is negative
		// only below 0.
		String sRelation = "" + (int) CFG.game.getCivRelation_OfCivB(iCivA, iCivB);
		int iTextX = iX + CFG.CIV_FLAG_WIDTH + CFG.PADDING;
		GlyphLayout oRelation = CFG.layoutText(sRelation);
		CFG.drawText(sb, sRelation, iTextX, iY - (int) oRelation.height / 2, CFG.game.getCivRelation_OfCivB(iCivA, iCivB) < 0 ? CFG.COLOR_TEXT_MODIFIER_NEGATIVE : CFG.COLOR_TEXT_MODIFIER_POSITIVE);
		// Civ B's flag follows the relation text, so its x depends on how wide that number is.
		iX = iTextX + (int) oRelation.width + CFG.PADDING;
		oFlagB.draw(sb, iX, iY - CFG.CIV_FLAG_HEIGHT / 2 - oFlagB.getHeight(), CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		Image oIcon = ImageManager.getImage(iImageID);
		// The icon is right-aligned at two paddings from the edge, and the cost text ends one
		// padding left of the icon.
		int iRight = getPosX() + getWidth() - CFG.PADDING * 2 + iTranslateX;
		oIcon.draw(sb, iRight - oIcon.getWidth(), iY - oIcon.getHeight() / 2 - oIcon.getHeight());
		CFG.drawText(sb, sCost, iRight - oIcon.getWidth() - CFG.PADDING - (int) oCost.width, iY - (int) oCost.height / 2, CFG.COLOR_TEXT_MODIFIER_NEGATIVE2);
	}
}
