package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/** The hover of an element: rows of texts, flags and images in a dark box beside the pointer. */
class MenuElement_Hover_v2 {
	protected final List<MenuElement_Hover_v2_Element2> lRows;

	protected MenuElement_Hover_v2(List<MenuElement_Hover_v2_Element2> lRows) {
		this.lRows = new ArrayList<MenuElement_Hover_v2_Element2>(lRows);
	}

	/** Draws the box with its top-left corner at x, y (top-down), kept inside the window. */
	protected void draw(SpriteBatch sb, int iPosX, int iPosY) {
		int iWidth = 0, iHeight = CFG.PADDING;
		for (MenuElement_Hover_v2_Element2 oRow : lRows) {
			iWidth = Math.max(iWidth, oRow.getWidth());
			iHeight += oRow.getHeight() + CFG.PADDING;
		}
		iWidth += CFG.PADDING * 2;
		iPosX = Math.max(0, Math.min(iPosX, CFG.GAME_WIDTH - iWidth));
		iPosY = Math.max(0, Math.min(iPosY, CFG.GAME_HEIGHT - iHeight));
		sb.setColor(new Color(0.0f, 0.0f, 0.0f, 0.9f));
		ImageManager.getPixel().draw(sb, iPosX, iPosY - ImageManager.getPixel().getHeight(), iWidth, iHeight);
		sb.setColor(Color.WHITE);
		int iRowY = iPosY + CFG.PADDING;
		for (MenuElement_Hover_v2_Element2 oRow : lRows) {
			oRow.draw(sb, iPosX + CFG.PADDING, iRowY);
			iRowY += oRow.getHeight() + CFG.PADDING;
		}
	}
}
