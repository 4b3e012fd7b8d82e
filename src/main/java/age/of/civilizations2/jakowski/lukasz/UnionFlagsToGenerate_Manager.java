package age.of.civilizations2.jakowski.lukasz;

import java.util.ArrayList;
import java.util.List;

/** Civs whose flag is made again on the next frame. */
class UnionFlagsToGenerate_Manager {
	private final List<Integer> lFlagsToLoad = new ArrayList<Integer>();

	protected void addFlagToLoad(int iCivID) {
		lFlagsToLoad.add(iCivID);
	}

	protected void update() {
		for (int iCivID : lFlagsToLoad) {
			CFG.game.getCiv(iCivID).setFlag(ImageManager.createFlag(CFG.game.getCiv(iCivID).getColor()));
		}
		lFlagsToLoad.clear();
	}
}
