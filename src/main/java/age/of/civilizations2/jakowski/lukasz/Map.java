package age.of.civilizations2.jakowski.lukasz;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Stand-in for the game's map renderer, which is not rebuilt: each province is a box in its
 * owner's colour with its name, army and happiness, placed around the map's centre. The active
 * province is framed.
 */
class Map {
	protected static final int BOX_WIDTH = 110, BOX_HEIGHT = 44;
	/** Screen pixels per map unit, so the scenario's map fits between the side panels. */
	protected static final float MAP_SCALE = 0.62f;
	private final MapCoordinates mapCoordinates = new MapCoordinates();

	protected MapCoordinates getMapCoordinates() {
		return mapCoordinates;
	}

	/** The box's left and top edges on the screen (top-down). */
	protected int getBoxPosX(int iProvinceID) {
		return CFG.GAME_WIDTH / 2 + (int) ((CFG.game.getProvince(iProvinceID).getPosX() - mapCoordinates.getCenterX()) * MAP_SCALE) - BOX_WIDTH / 2;
	}

	protected int getBoxPosY(int iProvinceID) {
		return CFG.GAME_HEIGHT / 2 + (int) ((CFG.game.getProvince(iProvinceID).getPosY() - mapCoordinates.getCenterY()) * MAP_SCALE) - BOX_HEIGHT / 2;
	}

	/** The province whose box lies under the point, or -1. */
	protected int getProvinceAt(int iX, int iY) {
		for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
			if (iX >= getBoxPosX(i) && iX < getBoxPosX(i) + BOX_WIDTH && iY >= getBoxPosY(i) && iY < getBoxPosY(i) + BOX_HEIGHT) {
				return i;
			}
		}
		return -1;
	}

	protected void draw(SpriteBatch sb) {
		Image oPix = ImageManager.getPixel();
		for (int i = 0; i < CFG.game.getProvincesSize(); i++) {
			Province oProvince = CFG.game.getProvince(i);
			int iX = getBoxPosX(i), iY = getBoxPosY(i);
			if (i == CFG.game.getActiveProvinceID()) {
				sb.setColor(Color.WHITE);
				oPix.draw(sb, iX - 2, iY - 2 - oPix.getHeight(), BOX_WIDTH + 4, BOX_HEIGHT + 4);
			}
			Image oFlag = CFG.game.getCiv(oProvince.getCivID()).getFlag();
			oFlag.draw(sb, iX, iY - oFlag.getHeight(), BOX_WIDTH, BOX_HEIGHT);
			sb.setColor(0.0f, 0.0f, 0.0f, 0.3f);
			oPix.draw(sb, iX, iY - oPix.getHeight(), BOX_WIDTH, BOX_HEIGHT);
			sb.setColor(Color.WHITE);
			CFG.drawText(sb, oProvince.getName(), iX + CFG.PADDING, iY + CFG.PADDING, Color.WHITE);
			CFG.drawText(sb, oProvince.getArmy() + "   " + (int) oProvince.getHappiness() + "%", iX + CFG.PADDING, iY + BOX_HEIGHT / 2 + CFG.PADDING, CFG.COLOR_BUTTON_GAME_TEXT_ACTIVE);
		}
	}
}
