package age.of.civilizations2.jakowski.lukasz;

/** The AI styles; an ideology names its style by TAG. */
class AI {
	private final AI_Style[] oStyles = { new AI_Style(), new AI_Style_Anarchism(), new AI_Style_Tribal2() };

	protected AI_Style getAI_Style(int iStyleID) {
		return oStyles[iStyleID];
	}

	/** An unknown TAG gets the base style 0. */
	protected int getAI_StyleID(String sTag) {
		for (int i = 0; i < oStyles.length; ++i) {
			if (oStyles[i].TAG.equals(sTag)) {
				return i;
			}
		}
		return 0;
	}
}
