/*
 * Lays out one row of hover items from left to right. The row is as wide as its items together and
 * as tall as its tallest item.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/** One row of a hover; the items are copied, since the callers clear and refill their list. */
class MenuElement_Hover_v2_Element2 {
	private final List<MenuElement_Hover_v2_Element_Type_Abstract> lItems;

	protected MenuElement_Hover_v2_Element2(List<? extends MenuElement_Hover_v2_Element_Type_Abstract> lItems) {
		this.lItems = new ArrayList<MenuElement_Hover_v2_Element_Type_Abstract>(lItems);
	}

	protected int getWidth() {
		int iWidth = 0;
		for (MenuElement_Hover_v2_Element_Type_Abstract oItem : lItems) {
			// Extra space on the left and right of each item counts toward the width.
			iWidth += oItem.getWidth();
		}
		return iWidth;
	}

	protected int getHeight() {
		int iHeight = 0;
		for (MenuElement_Hover_v2_Element_Type_Abstract oItem : lItems) {
			iHeight = Math.max(iHeight, oItem.getHeight());
		}
		return iHeight;
	}

	protected void draw(SpriteBatch sb, int iPosX, int iPosY) {
		for (MenuElement_Hover_v2_Element_Type_Abstract oItem : lItems) {
			// Each item is centred vertically in the row. In a row 20 high, an item 12 high is
			// drawn 4 pixels lower. getHeight is recomputed for every item.
			oItem.draw(sb, iPosX, iPosY + getHeight() / 2 - oItem.getHeight() / 2);
			iPosX += oItem.getWidth();
		}
	}
}
