package age.of.civilizations2.jakowski.lukasz;

/** The reveal clock that the in-game dialogs share; no alliance dialog is written here. */
class Menu_InGame_OfferAlliance {
	protected static long lTime = 0;
}
