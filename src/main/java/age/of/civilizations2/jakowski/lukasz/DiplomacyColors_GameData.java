/*
 * Holds the fixed colours of the diplomacy views, one per relation kind, each an RGB triple with
 * every channel in 0..1.
 */
package age.of.civilizations2.jakowski.lukasz;

class DiplomacyColors_GameData {
	protected Color_GameData COLOR_DIPLOMACY_DEFENSIVE_PACT = new Color_GameData(0.302f, 0.592f, 0.839f);
	protected Color_GameData COLOR_DIPLOMACY_MILITARY_ACCESS = new Color_GameData(0.776f, 0.627f, 0.322f);
	protected Color_GameData COLOR_DIPLOMACY_PACT_MAX = new Color_GameData(0.353f, 0.769f, 0.431f);
	protected Color_GameData COLOR_DIPLOMACY_INDEPENDENCE = new Color_GameData(0.851f, 0.753f, 0.388f);
	// the insult dialog uses the last, strongest one
	protected Color_GameData[] COLOR_DIPLOMACY_NEGATIVE = { new Color_GameData(0.824f, 0.188f, 0.188f) };
}
