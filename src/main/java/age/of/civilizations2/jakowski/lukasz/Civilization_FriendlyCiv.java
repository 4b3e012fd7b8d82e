/*
 * Wraps the ID of a civ whose relation with the owner is at least FRIENDLY_RELATION.
 */
package age.of.civilizations2.jakowski.lukasz;

class Civilization_FriendlyCiv {
	protected int iCivID;

	protected Civilization_FriendlyCiv(int iCivID) {
		this.iCivID = iCivID;
	}
}
