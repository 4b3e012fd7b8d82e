package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.MissingResourceException;

/** The language bundle; a key with no entry comes back as the key itself (null as null). */
class LanguageManager {
	private final I18NBundle oBundle;

	protected LanguageManager(FileHandle oBaseFile) {
		oBundle = I18NBundle.createBundle(oBaseFile);
	}

	protected String get(String sKey) {
		if (sKey == null) {
			return null;
		}
		try {
			return oBundle.get(sKey);
		} catch (MissingResourceException ex) {
			return sKey;
		}
	}

	/** The text of the key with {0} filled by the value. */
	protected String get(String sKey, Object oValue) {
		try {
			return oBundle.format(sKey, oValue);
		} catch (MissingResourceException ex) {
			return sKey;
		}
	}
}
