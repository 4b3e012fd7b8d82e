package age.of.civilizations2.jakowski.lukasz;

/** Keeps the id of the active view of the map. */
class ViewsManager {
	protected static final int VIEW_MAIN = 0;
	protected static final int VIEW_DIPLOMACY_MODE = 1;
	private int iActiveViewID = VIEW_MAIN;

	protected int getActiveViewID() {
		return iActiveViewID;
	}

	protected void setActiveViewID(int iActiveViewID) {
		this.iActiveViewID = iActiveViewID;
	}
}
