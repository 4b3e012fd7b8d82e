/*
 * A drawable slider element holding an int within iMin..iMax. Every write goes through the
 * clamping setCurrent, including the write by pointer position. draw paints the full bar, then the
 * filled part up to the value, then the text; subclasses change the fill colour and the text.
 */
package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A slider: its current value stays within min..max. Dragging on it sets the value from the
 * pointer's position across its width.
 */
class Slider extends MenuElement {
	private final int iMin, iMax;

	protected Slider(String sText, int iPosX, int iPosY, int iWidth, int iHeight, int iMin, int iMax, int iCurrent) {
		super(sText, -1, iPosX, iPosY, iWidth, iHeight, true);
		this.iMin = iMin;
		this.iMax = iMax;
		// Called after iMin and iMax are set, so the first value is clamped against the real
		// range.
		setCurrent(iCurrent);
	}

	@Override
	protected void setCurrent(int iCurrent) {
		// Out-of-range values are pinned: with 0..10, 15 becomes 10 and -3 becomes 0.
		super.setCurrent(Math.max(iMin, Math.min(iMax, iCurrent)));
	}

	/** Sets the value from a pointer at iPosX pixels from the slider's left edge. */
	protected void setCurrent_ByPosX(int iPosX) {
		// The pointer is clamped to the width first. With width 200 and range 0..10, a pointer at
		// 150 gives round(7.5) = 8, and one at 250 gives 10.
		setCurrent(iMin + Math.round((iMax - iMin) * Math.max(0, Math.min(iPosX, getWidth())) / (float) getWidth()));
	}

	protected Color getColorLEFT() {
		return new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, 0.65f);
	}

	protected int getSliderHeight() {
		return CFG.PADDING;
	}

	/** The text drawn above the bar. */
	protected String getSliderText() {
		return (getText() == null ? "" : getText() + ": ") + getCurrent();
	}

	@Override
	protected void draw(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bActive) {
		int iBarY = getPosY() + getHeight() - getSliderHeight() - CFG.PADDING + iTranslateY;
		// The filled width is in proportion to the value: width 200 and value 5 of 0..10 give 100.
		// The max with 1 avoids dividing by zero when min equals max.
		int iLeft = (int) ((getWidth()) * (getCurrent() - iMin) / (float) Math.max(1, iMax - iMin));
		sb.setColor(CFG.COLOR_BUTTON_BACKGROUND);
		ImageManager.getPixel().draw(sb, getPosX() + iTranslateX, iBarY - ImageManager.getPixel().getHeight(), getWidth(), getSliderHeight());
		sb.setColor(getColorLEFT());
		ImageManager.getPixel().draw(sb, getPosX() + iTranslateX, iBarY - ImageManager.getPixel().getHeight(), iLeft, getSliderHeight());
		// Reset to white so later drawing is not tinted.
		sb.setColor(Color.WHITE);
		drawText(sb, iTranslateX, iTranslateY, bActive);
	}

	@Override
	protected void drawText(SpriteBatch sb, int iTranslateX, int iTranslateY, boolean bActive) {
		CFG.drawText(sb, getSliderText(), getPosX() + CFG.PADDING + iTranslateX, getPosY() + CFG.PADDING + iTranslateY, bActive ? CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE : CFG.COLOR_BUTTON_GAME_TEXT);
	}
}
