package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's art: every Images id gets a blank placeholder image of a fixed small
 * size (a translucent white square, so tinted frames stay see-through), and flags are blank opaque
 * images tinted with their civ's colour.
 */
class ImageManager {
	protected static final int PLACEHOLDER_SIZE = 8;
	private static final List<Image> lImages = new ArrayList<Image>();
	private static Texture oBlank, oOpaque;
	private static Image oPixel;

	/** Gives every field of Images an id and a blank placeholder image. */
	protected static void loadImages() {
		oBlank = createTexture(new Color(1.0f, 1.0f, 1.0f, 0.35f));
		oOpaque = createTexture(Color.WHITE);
		oPixel = new Image(oOpaque, PLACEHOLDER_SIZE, PLACEHOLDER_SIZE, null);
		lImages.clear();
		for (Field oField : Images.class.getDeclaredFields()) {
			if (oField.getType() == int.class) {
				try {
					oField.setInt(null, lImages.size());
				} catch (IllegalAccessException ex) {
					throw new IllegalStateException(ex);
				}
				lImages.add(new Image(oBlank, PLACEHOLDER_SIZE, PLACEHOLDER_SIZE, null));
			}
		}
	}

	/** An opaque white pixel image for the backgrounds drawn in the batch's colour. */
	protected static Image getPixel() {
		return oPixel;
	}

	protected static Image getImage(int imageID) {
		return lImages.get(imageID);
	}

	/** A blank flag of the flag size, drawn in the given colour. */
	protected static Image createFlag(Color oColor) {
		return new Image(oOpaque, CFG.CIV_FLAG_WIDTH, CFG.CIV_FLAG_HEIGHT, new Color(oColor));
	}

	private static Texture createTexture(Color oColor) {
		Pixmap oPixmap = new Pixmap(PLACEHOLDER_SIZE, PLACEHOLDER_SIZE, Pixmap.Format.RGBA8888);
		oPixmap.setColor(oColor);
		oPixmap.fill();
		Texture oTexture = new Texture(oPixmap);
		oPixmap.dispose();
		return oTexture;
	}
}
