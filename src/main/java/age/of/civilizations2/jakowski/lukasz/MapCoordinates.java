package age.of.civilizations2.jakowski.lukasz;

/** Part of the map stand-in: the point of the map, in map units, drawn at the centre of the window. */
class MapCoordinates {
	private int iCenterX = 500, iCenterY = 300;

	protected void centerToProvinceID(int iProvinceID) {
		iCenterX = CFG.game.getProvince(iProvinceID).getPosX();
		iCenterY = CFG.game.getProvince(iProvinceID).getPosY();
	}

	protected int getCenterX() {
		return iCenterX;
	}

	protected int getCenterY() {
		return iCenterY;
	}
}
