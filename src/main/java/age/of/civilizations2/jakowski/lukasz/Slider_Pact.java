package age.of.civilizations2.jakowski.lukasz;

/** The turns left of the pact between civ A and civ B, shown with civ A's name. */
class Slider_Pact extends Slider {
	protected Slider_Pact(int iCivA, int iCivB, int iPosX, int iPosY, int iWidth, int iHeight, int iMin, int iMax, int iCurrent) {
		super(CFG.game.getCiv(iCivA).getCivName(), iPosX, iPosY, iWidth, iHeight, iMin, iMax, iCurrent);
	}
}
