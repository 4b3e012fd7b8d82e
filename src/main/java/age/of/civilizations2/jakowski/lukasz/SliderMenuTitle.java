/*
 * A title band drawn above a menu's body. It measures its text each time the text is set, so each
 * draw can centre it without laying it out again.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** The title band above a menu's body: from posY - getHeight() to posY. */
class SliderMenuTitle {
	private String sText;
	private int iTextWidth, iTextHeight;
	private final int iHeight;

	/** The two flags (movable, resizable) are kept for the callers; menus here stay in place. */
	protected SliderMenuTitle(String sText, int iHeight, boolean bMoveable, boolean bResizable) {
		this.iHeight = iHeight;
		setText(sText);
	}

	protected void draw(SpriteBatch sb, int iTranslateX, int iPosX, int iPosY, int iWidth, boolean bActive) {
		sb.setColor(CFG.COLOR_BUTTON_BACKGROUND);
		ImageManager.getPixel().draw(sb, iPosX + iTranslateX, iPosY - getHeight() - ImageManager.getPixel().getHeight(), iWidth, getHeight());
		sb.setColor(Color.WHITE);
		// The text is centred across the width: a band 200 wide and text 80 wide start the text 60
		// from the left edge.
		CFG.drawText(sb, getText(), iPosX + iWidth / 2 - getTextWidth() / 2 + iTranslateX, iPosY - getHeight() / 2 - getTextHeight() / 2, CFG.COLOR_TEXT_MODIFIER_NEUTRAL);
	}

	protected int getHeight() {
		return iHeight;
	}

	protected String getText() {
		return sText;
	}

	protected void setText(String sText) {
		this.sText = sText;
		// The width and height are cached here, and draw uses only these cached values.
		GlyphLayout oLayout = CFG.layoutText(sText);
		iTextWidth = (int) oLayout.width;
		iTextHeight = (int) oLayout.height;
	}

	protected int getTextWidth() {
		return iTextWidth;
	}

	protected int getTextHeight() {
		return iTextHeight;
	}
}
