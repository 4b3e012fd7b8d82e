/*
 * Holds the ID of the civ a player controls, fixed at creation.
 */
package age.of.civilizations2.jakowski.lukasz;

class Player {
	private final int iCivID;

	protected Player(int iCivID) {
		this.iCivID = iCivID;
	}

	protected int getCivID() {
		return iCivID;
	}
}
