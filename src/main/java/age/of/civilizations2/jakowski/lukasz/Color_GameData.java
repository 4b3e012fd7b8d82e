package age.of.civilizations2.jakowski.lukasz;

/** A colour of the diplomacy views, each channel in 0..1. */
class Color_GameData {
	private final float fR, fG, fB;

	protected Color_GameData(float fR, float fG, float fB) {
		this.fR = fR;
		this.fG = fG;
		this.fB = fB;
	}

	protected float getR() {
		return fR;
	}

	protected float getG() {
		return fG;
	}

	protected float getB() {
		return fB;
	}
}
