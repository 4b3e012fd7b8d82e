/*
 * Holds a civ's diplomacy inbox, which proposals fill and turnOrders empties.
 */
package age.of.civilizations2.jakowski.lukasz;

class Civilization_Diplomacy_GameData {
	protected Civilization_Diplomacy_MessageBox messageBox = new Civilization_Diplomacy_MessageBox();
}
