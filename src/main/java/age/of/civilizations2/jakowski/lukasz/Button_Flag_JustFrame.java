/*
 * Draws the frame image in the frame colour, sized to a flag and inset by one padding, with no
 * flag inside.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** An empty flag frame. */
class Button_Flag_JustFrame extends MenuElement {
	protected Button_Flag_JustFrame(int iPosX, int iPosY, boolean bClickable) {
		// The frame is a flag plus one padding on each side: 27 + 12 by 18 + 12, which is 39 by 30
		// with the declared sizes.
		super(null, -1, iPosX, iPosY, CFG.CIV_FLAG_WIDTH + CFG.PADDING * 2, CFG.CIV_FLAG_HEIGHT + CFG.PADDING * 2, bClickable);
	}

	@Override
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bActive) {
		sb.setColor(CFG.COLOR_FLAG_FRAME);
		ImageManager.getImage(Images.flag_rect).draw(sb, getPosX() + CFG.PADDING + iTranslateX, getPosY() + CFG.PADDING - ImageManager.getImage(Images.flag_rect).getHeight() + iTranslateY, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT);
		// The batch colour is reset to white so later draws aren't tinted with the frame colour.
		sb.setColor(Color.WHITE);
	}
}
