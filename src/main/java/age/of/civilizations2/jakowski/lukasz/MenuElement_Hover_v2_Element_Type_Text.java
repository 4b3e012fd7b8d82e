/*
 * Draws a coloured text in a hover row. The text is measured once, in the constructor, and the
 * stored size places it in the row.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** A text of a hover row; a null text takes no room and draws nothing. */
class MenuElement_Hover_v2_Element_Type_Text extends MenuElement_Hover_v2_Element_Type {
	private final String sText;
	private final Color oColor;
	private final int iWidth, iHeight;

	protected MenuElement_Hover_v2_Element_Type_Text(String sText) {
		// Uses the normal button text colour.
		this(sText, CFG.COLOR_BUTTON_GAME_TEXT);
	}

	protected MenuElement_Hover_v2_Element_Type_Text(String sText, Color oColor) {
		this.sText = sText;
		this.oColor = oColor;
		GlyphLayout oLayout = CFG.layoutText(sText);
		iWidth = (int) oLayout.width;
		iHeight = (int) oLayout.height;
	}

	@Override
	protected int getWidth() {
		return iWidth;
	}

	@Override
	protected int getHeight() {
		return iHeight;
	}

	@Override
	protected void draw(SpriteBatch sb, int iPosX, int iPosY) {
		// iPosY is passed unchanged, unlike the flag and image items, which subtract their height
		// for Image.draw.
		CFG.drawText(sb, sText, iPosX, iPosY, oColor);
	}
}
