package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** An item of a hover row: a text, a flag or an image, with extra space on its left and right. */
abstract class MenuElement_Hover_v2_Element_Type_Abstract {
	protected abstract int getWidth();

	protected abstract int getHeight();

	/** Draws the item with its top-left corner at x, y (top-down). */
	protected abstract void draw(SpriteBatch sb, int iPosX, int iPosY);
}
