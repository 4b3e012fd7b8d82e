package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;

/** The turns slider of a proposal: the turns and the date the agreement would end on. */
class Slider_FlagAction_Date extends Slider {
	private final float fAlpha;

	protected Slider_FlagAction_Date(String sText, int iPosX, int iPosY, int iWidth, int iHeight, int iMin, int iMax, int iCurrent, float fAlpha) {
		super(sText, iPosX, iPosY, iWidth, iHeight, iMin, iMax, iCurrent);
		this.fAlpha = fAlpha;
	}

	@Override
	protected Color getColorLEFT() {
		return new Color(CFG.COLOR_FLAG_FRAME.r, CFG.COLOR_FLAG_FRAME.g, CFG.COLOR_FLAG_FRAME.b, fAlpha);
	}

	@Override
	protected String getSliderText() {
		return super.getSliderText() + "  (" + Game_Calendar.getDate_ByTurnID(Game_Calendar.TURN_ID + getCurrent()) + ")";
	}
}
