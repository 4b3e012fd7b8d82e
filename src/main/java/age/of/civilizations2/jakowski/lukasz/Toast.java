/*
 * Keeps one message, its colour and the time it was set, and paints it only while that start time
 * plus the duration from setTimeInView has not passed. setInView restarts the clock but keeps the
 * duration, and draw asks getText first, so an expired toast draws nothing.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/** A short message at the bottom of the window, shown for a while. */
class Toast {
	private String sText = null;
	private Color oColor = Color.WHITE;
	private long lTimeStart = 0;
	private int iTimeInView = 0;

	protected void setInView(String sText, Color oColor) {
		this.sText = sText;
		this.oColor = oColor;
		lTimeStart = System.currentTimeMillis();
	}

	protected void setTimeInView(int iTimeInView) {
		this.iTimeInView = iTimeInView;
	}

	/** The text in view, or null once its time is over. */
	protected String getText() {
		// The bound is inclusive: set at 1000 ms with 2000 in view, the text shows up to 3000 ms
		// and is null from 3001 on.
		return lTimeStart + iTimeInView >= System.currentTimeMillis() ? sText : null;
	}

	protected void draw(SpriteBatch sb) {
		if (getText() != null) {
			int iWidth = (int) CFG.layoutText(sText).width + CFG.PADDING * 4;
			sb.setColor(new Color(0.0f, 0.0f, 0.0f, 0.85f));
			ImageManager.getPixel().draw(sb, CFG.GAME_WIDTH / 2 - iWidth / 2, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 2 - ImageManager.getPixel().getHeight(), iWidth, CFG.BUTTON_HEIGHT);
			sb.setColor(Color.WHITE);
			CFG.drawText(sb, sText, CFG.GAME_WIDTH / 2 - iWidth / 2 + CFG.PADDING * 2, CFG.GAME_HEIGHT - CFG.BUTTON_HEIGHT * 2 + CFG.BUTTON_HEIGHT / 2 - CFG.TEXT_HEIGHT / 2, oColor);
			CFG.setRender_3(true);
		}
	}
}
