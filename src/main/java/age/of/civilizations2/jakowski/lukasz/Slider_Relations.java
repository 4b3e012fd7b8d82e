package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

/** The relation slider of the relations editor, green above zero and red below. */
class Slider_Relations extends Slider {
	protected Slider_Relations(int iPosX, int iPosY, int iWidth, int iHeight, int iMin, int iMax, int iCurrent) {
		super(null, iPosX, iPosY, iWidth, iHeight, iMin, iMax, iCurrent);
	}

	@Override
	protected Color getColorLEFT() {
		return getCurrent() < 0 ? CFG.COLOR_TEXT_MODIFIER_NEGATIVE : CFG.COLOR_TEXT_MODIFIER_POSITIVE;
	}
}
